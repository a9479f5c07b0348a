package com.garterel.exuno.supportedversion;

import com.garterel.exuno.common.SupportLevel;

import java.util.List;

/**
 * This class represents a list of Targets to their various supported versions and support statuses
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public interface ITargets {

    /**
     * Returns the List of {@link Target} associated with this ExUno
     *
     * @return The List of {@link Target} associated with this ExUno
     */
    List<ITarget> getTargets();

    /**
     * Checks if these Targets support the given type
     *
     * @param targetType The type to check support for
     * @return {@code true} if the given type is supported, {@code false} otherwise
     */
    public boolean supportsTarget(String targetType);

    /**
     * Gets the Support Level for version of the Targets type
     * @param targetType PDN 2.0 Type
     * @param version A version in the "correct" format
     * @return A SupportLevel representing the ExUno's status for the given version
     */
    SupportLevel getSupportLevel(String targetType, IVersion version);

    /**
     * Targets renders a header followed by each target.
     */
    public String toString();
}
