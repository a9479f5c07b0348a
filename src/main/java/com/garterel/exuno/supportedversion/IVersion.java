package com.garterel.exuno.supportedversion;

/**
 * This interface represents a Version. It only knows how to compare to itself
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public interface IVersion extends Comparable<IVersion> {

    /**
     * Version comparison relies on toString, which DelimitedVersion splits.
     */
    public String toString();
}
