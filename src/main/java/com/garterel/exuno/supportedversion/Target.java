package com.garterel.exuno.supportedversion;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.IndentKt;
import com.garterel.exuno.common.SupportLevel;
import com.garterel.exuno.logging.ExUnoLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a Target, and the IDs/Names for which versions are supported
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public class Target implements ITarget {

    private String type;
    private String typeLabel;
    private List<VersionSet> versionSets;

    /**
     * Creates a new Target with the given type and label
     *
     * @param type    The type for this Target.  Typically PDN 2.0 Type
     * @param typeLabel The type label for this Target.  Typically PDN 2.0 Type Label
     */
    public Target(String type, String typeLabel) {
        this.type = type;
        this.typeLabel = typeLabel;

        versionSets = new ArrayList<>();
    }

    /**
     * Adds the given versions at the given SupportLevel for this Target
     *
     * @param supportLevel The SupportLevel to add the versions at
     * @param versions     The versions to add to this Target
     * @return this
     */
    public Target withVersions(SupportLevel supportLevel, IVersion... versions) {
        // UNKNOWN is reserved for reporting a version that was not found, so it cannot be
        // assigned.
        if (supportLevel == SupportLevel.UNKNOWN) {
            String error = "Can not set support level as '" + SupportLevel.UNKNOWN + "' for target " + getType();
            ExUnoLogger.error(error);
            throw new IllegalArgumentException(error);
        }

        // Every version is checked before any is added, so a duplicate leaves this Target
        // unchanged.
        for (IVersion version : versions) {
            // Duplicates within the same varargs call are not compared against each other, only
            // against sets already added.
            if (hasVersion(version)) {
                String error = "Duplicate version '" + version + "' found for target " + getType();
                ExUnoLogger.error(error);
                throw new DuplicateEntryException(error);
            }
        }

        versionSets.add(new VersionSet(supportLevel).withVersions(versions));

        return this;
    }

    /**
     * Adds the given version range at the given SupportLevel for this Target
     *
     * @param supportLevel SupportLevel to set for the given range
     * @param minVersion   The lowest version to support range on
     * @param maxVersion   The greatest version to support up to
     * @return this
     */
    public Target withVersionRange(SupportLevel supportLevel, IVersion minVersion, IVersion maxVersion) {
        if (supportLevel == SupportLevel.UNKNOWN) {
            String error = "Can not set support level as '" + SupportLevel.UNKNOWN + "' for target " + getType();
            ExUnoLogger.error(error);
            throw new IllegalArgumentException(error);
        }

        // Building the range first makes Range reject max < min before any overlap check runs.
        VersionSet versionSet = new VersionSet(supportLevel).withVersionRange(minVersion, maxVersion);

        // Overlap with any existing set, single versions or ranges, is rejected. Sets are
        // therefore disjoint, and lookup order does not matter.
        for (VersionSet otherVersionSet : versionSets) {
            if (versionSet.intersects(otherVersionSet)) {
                String error = "Some or all of the range '" + minVersion + " - " + maxVersion + "' found for target " + getType();
                ExUnoLogger.error(error);
                throw new DuplicateEntryException(error);
            }
        }

        versionSets.add(versionSet);

        return this;
    }

    /**
     * Returns the type for this target. Typically PDN2.0 Type
     *
     * @return PDN2.0 Type
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * Returns the type label for this target. Typically A PDN2.0 Type label
     *
     * @return PDN 2.0 Type Label
     */
    @Override
    public String getTypeLabel() {
        return typeLabel;
    }

    /**
     * Retrieves the SupportLevel for the given version for this Target
     *
     * @param version The version to get the SupportLevel for
     * @return The SupportLevel for the given Target, {@link SupportLevel#UNKNOWN} if not found
     */
    @Override
    public SupportLevel getVersionSupportLevel(IVersion version) {
        // The first matching set wins. Because sets are disjoint, at most one set matches.
        for (VersionSet versionSet : versionSets) {
            if (versionSet.hasVersion(version)) {
                return versionSet.getSupportLevel();
            }
        }

        return SupportLevel.UNKNOWN;
    }

    /**
     * Checks a version with the SupportLevel for this Target
     *
     * @param version The version to look for
     * @return {@code true} if this Target contains the given version, {@code false} otherwise
     */
    @Override
    public boolean hasVersion(IVersion version) {
        for (VersionSet versionSet : versionSets) {
            if (versionSet.hasVersion(version)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the VersionSets that are supported for this Target
     *
     * @return the VersionSets that are supported for this Target
     */
    @Override
    public List<VersionSet> getVersions() {
        // Returns the live list, so changes made through it bypass the duplicate checks.
        return versionSets;
    }

    @Override
    public String toString() {
        return toString(0);
    }

    @Override
    public String toString(int spaces) {
        String indent = IndentKt.indent(spaces);
        StringBuilder targetString = new StringBuilder(indent).append(typeLabel);

        targetString.append("\n").append(indent).append("  Type:          ").append(type);
        targetString.append("\n").append(indent).append("  Version Sets:  ");

        for (VersionSet versionSet : versionSets) {
            // Version sets are indented four spaces deeper than the target.
            targetString.append("\n").append(versionSet.toString(spaces + 4));
        }

        return targetString.toString();
    }
}
