package com.garterel.exuno.supportedversion;

import java.util.regex.Pattern;

/**
 * This class represents a version made of parts separated by a delimiter
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public class DelimitedVersion implements IVersion {

    private String version;
    private String delimiter;

    /**
     * Represents a version number delimited by the input delimiter.
     * @param version A String representation of the version. Split by delimiter and compare each part independently by lexicographic ordering
     * @param delimiter The literal delimiter between each part of the version.
     */
    public DelimitedVersion(String version, String delimiter) {
        this.version = version;
        this.delimiter = delimiter;
    }

    /**
     * Ordering rule: a version with more parts is always greater, whatever the parts hold. For
     * example, "1.0.0" is greater than "9.9".
     */
    @Override
    public int compareTo(IVersion otherVersion) {
        // Versions with more parts are greater; otherwise compare part by part
        String otherVersionParts[] = otherVersion.toString().split(Pattern.quote(delimiter));
        String versionParts[] = version.split(Pattern.quote(delimiter));
        String versionPart, otherPart;
        
        int compareResult;

        if (versionParts.length > otherVersionParts.length) {
            return 1;
        } else if (versionParts.length < otherVersionParts.length) {
            return -1;
        }

        for (int ii = 0; ii < versionParts.length; ii++) {
            versionPart = versionParts[ii];
            otherPart = otherVersionParts[ii];

            // Each part is compared as a string, not as a number, so "10" sorts before "9" and
            // "1.10" sorts before "1.9".
            compareResult = versionPart.compareTo(otherPart);

            if (compareResult != 0) {
                return compareResult;
            }
        }

        return 0;
    }

    @Override
    public String toString() {
        return version;
    }
}
