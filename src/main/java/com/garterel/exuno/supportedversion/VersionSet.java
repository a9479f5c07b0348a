package com.garterel.exuno.supportedversion;

import com.garterel.exuno.common.IndentKt;
import com.garterel.exuno.common.SupportLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Version Set represents the SupportLevel as well as the versions that are included in the given SupportLevel
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public class VersionSet {

    /**
     * Single versions are stored as ranges whose min equals max.
     */
    private List<Range> versions;
    private SupportLevel supportLevel;

    /**
     * Creates a VersionSet with the given SupportLevel
     *
     * @param supportLevel The SupportLevel that this VersionSet is in
     */
    public VersionSet(SupportLevel supportLevel) {
        versions = new ArrayList<>();
        this.supportLevel = supportLevel;
    }

    /**
     * Adds single version points to this VersionSet
     *
     * @param versions The versions to add to this VersionSet
     * @return this
     */
    public VersionSet withVersions(IVersion... versions) {
        for (IVersion version : versions) {
            // A single version becomes a degenerate range, so the same containment and overlap
            // checks apply.
            this.versions.add(new Range(version, version));
        }

        return this;
    }

    /**
     * Adds a range of versions that should be included in this VersionSet
     *
     * @param min The minimum version to start the range at
     * @param max The maximum version to end the range at
     * @return this
     */
    public VersionSet withVersionRange(IVersion min, IVersion max) {
        versions.add(new Range(min, max));

        return this;
    }

    /**
     * Checks if a version is contained within this VersionSet
     *
     * @param version The version to search for
     * @return {@code true} if this VersionSet contains the given version, {@code false} otherwise
     */
    public boolean hasVersion(IVersion version) {
        for (Range range : versions) {
            if (range.hasVersion(version)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if two VersionSets contain overlapping versions
     *
     * @param other The other VersionSet to check against
     * @return {@code true} if the two VersionSets contain any overlapping versions, {@code false} otherwise
     */
    boolean intersects(VersionSet other) {
        // Any pair of overlapping ranges makes the two sets intersect. An empty set never
        // intersects anything.
        for (Range otherRange : other.versions) {
            for (Range range : versions) {
                if (range.intersects(otherRange)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Retrieves all versions contained within this VersionSet as a list of Strings
     *
     * @return All versions contained within this VersionSet
     */
    public List<String> getVersions() {
        List<String> versionList = new ArrayList<>();

        for (Range range : versions) {
            versionList.add(range.toString());
        }

        return versionList;
    }

    /**
     * Retrieves the SupportLevel
     *
     * @return the SupportLevel for this VersionSet
     */
    public SupportLevel getSupportLevel() {
        return supportLevel;
    }

    @Override
    public String toString() {
        return toString(0);
    }

    public String toString(int spaces) {
        String indent = IndentKt.indent(spaces);
        StringBuilder versionSetBuilder = new StringBuilder();

        versionSetBuilder.append(indent).append("  Support Level:  ").append(supportLevel);
        versionSetBuilder.append("\n").append(indent).append("  Versions:       ");

        for (Iterator<Range> iter = versions.iterator(); iter.hasNext(); ) {
            versionSetBuilder.append(iter.next());

            if (iter.hasNext()) {
                versionSetBuilder.append(", ");
            }
        }

        return versionSetBuilder.toString();
    }

    /**
     * This class represents a range of versions that are included in a VersionSet
     */
    private class Range {
        /**
         * Invariant: min <= max under IVersion.compareTo.
         */
        private IVersion min;
        private IVersion max;

        Range(IVersion min, IVersion max) {
            // Compare the two versions
            if (max.compareTo(min) < 0) {
                throw new IllegalArgumentException("max version must be greater than min");
            }

            this.min = min;
            this.max = max;
        }

        /**
         * Checks if the given version is contained within this Range
         *
         * @param version The version to search for
         * @return {@code true} if the version is contained within this range, {@code false} other wise
         */
        boolean hasVersion(IVersion version) {
            // Only 1 version, compare with that
            if (isSinglePoint()) {
                // A single point matches only a version that compares as equal, not one that
                // merely has the same string.
                return min.compareTo(version) == 0;
            }

            // Compare against both min and max
            if (min.compareTo(version) <= 0 && max.compareTo(version) >= 0) {
                return true;
            }

            return false;
        }

        /**
         * Checks if this Range intersects another Range
         *
         * @param other Other range to check the intersection with
         * @return {@code true} if the Ranges intersect, {@code false} otherwise
         */
        boolean intersects(Range other) {
            // In this graphic the other range is |-|, and this range is {-}
            // |-{-}-|
            // {|-|}
            // {|-}-|
            return (lessThanEq(min, other.max) && lessThanEq(other.max, max)) ||
                    (lessThanEq(min, other.min) && lessThanEq(other.min, max)) ||
                    (lessThanEq(other.min, max) && lessThanEq(max, other.max)) ||
                    (lessThanEq(other.min, min) && lessThanEq(min, other.max));
        }

        private boolean lessThanEq(IVersion v1, IVersion v2) {
            return v1.compareTo(v2) <= 0;
        }

        @Override
        public String toString() {
            if (!isSinglePoint()) {
                return min + " - " + max;
            }

            return min.toString();
        }

        /**
         * Uses compareTo, so versions that are distinct objects but compare equal still form a
         * point.
         */
        private boolean isSinglePoint() {
            return min.compareTo(max) == 0;
        }
    }

}
