/*
 * Checks that Targets looks up a support level by target id and version, across both version
 * ranges and single versions.
 */
package com.garterel.exuno.supportedversion;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.SupportLevel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SuppressWarnings("deprecation")
class TargetsTest {

    /**
     * Each version is a DelimitedVersion on ".", so "2.5" lies within the range from "2.0" to
     * "2.9" and "3.0" lies beyond it.
     */
    private static IVersion version(String version) {
        return new DelimitedVersion(version, ".");
    }

    @Test
    void supportLevelIsLookedUpByTargetAndVersion() {
        Target idrac = new Target("idrac", "iDRAC")
                .withVersionRange(SupportLevel.SUPPORTED, version("2.0"), version("2.9"))
                .withVersions(SupportLevel.UNSUPPORTED, version("1.0"));
        Targets targets = new Targets().with(idrac);

        assertEquals(SupportLevel.SUPPORTED, targets.getSupportLevel("idrac", version("2.5")));
        assertEquals(SupportLevel.UNSUPPORTED, targets.getSupportLevel("idrac", version("1.0")));
        // A version outside every registered range or list, and a target never added, both give
        // UNKNOWN rather than an exception.
        assertEquals(SupportLevel.UNKNOWN, targets.getSupportLevel("idrac", version("3.0")));
        assertEquals(SupportLevel.UNKNOWN, targets.getSupportLevel("cmc", version("2.5")));
        // A new range from 2.8 to 3.1 overlaps the SUPPORTED range at 2.8 and 2.9 and is rejected
        // with DuplicateEntryException, even with a different support level.
        assertThrows(DuplicateEntryException.class,
                () -> idrac.withVersionRange(SupportLevel.UNSUPPORTED, version("2.8"), version("3.1")));
    }
}
