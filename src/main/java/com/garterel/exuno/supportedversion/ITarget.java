package com.garterel.exuno.supportedversion;

import com.garterel.exuno.common.SupportLevel;

import java.util.List;

/**
 * This class represents a Target, and the IDs/Names for which versions are supported
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public interface ITarget {

    /**
     * Returns the type for this target. Typically PDN2.0 Type
     *
     * @return PDN2.0 Type
     */
    public String getType();

    /**
     * Returns the type label for this target. Typically A PDN2.0 Type label
     *
     * @return PDN 2.0 Type Label
     */
    public String getTypeLabel();

    /**
     * Retrieves the SupportLevel for the given version for this Target
     *
     * @param version The version to get the SupportLevel for
     * @return The SupportLevel for the given Target, {@link SupportLevel#UNKNOWN} if not found
     */
    public SupportLevel getVersionSupportLevel(IVersion version);

    /**
     * Returns the VersionSets that are supported for this Target
     *
     * @return the VersionSets that are supported for this Target
     */
    public List<VersionSet> getVersions();

    /**
     * Checks a version with the SupportLevel for this Target
     *
     * @param version The version to look for
     * @return {@code true} if this Target contains the given version, {@code false} otherwise
     */
    public boolean hasVersion(IVersion version);

    /**
     * Target prints with no indentation.
     */
    public String toString();

    /**
     * numSpaces sets the indentation of the rendered block.
     */
    public String toString(int numSpaces);
}
