package com.garterel.dell.compute;

import com.garterel.exuno.common.ExUnoException;

/**
 * Thrown when a server resource is invalid
 */
public class ServerInvalidException extends ExUnoException
{
    public ServerInvalidException(String message)
    {
        // Only a message is stored, with no cause attached.
        super(message);
    }
}
