package com.garterel.exuno.supportedversion;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.SupportLevel;
import com.garterel.exuno.common.ToStringUtils;
import com.garterel.exuno.logging.ExUnoLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a list of Targets to their various supported versions and support statuses
 */
@Deprecated
@kotlin.Deprecated(message = "Supported Versions infrastructure has been deprecated and will be removed in Ex Uno 7")
public class Targets implements ITargets {
    /**
     * Holds at most one target per type, which is enforced in with().
     */
    private List<ITarget> targets;

    public Targets() {
        this.targets = new ArrayList<>();
    }

    /**
     * Returns the List of {@link Target} associated with this ExUno
     *
     * @return The List of {@link Target} associated with this ExUno
     */
    @Override
    public List<ITarget> getTargets() {
        // Returns the live list, so additions made through it bypass the duplicate-type check.
        return targets;
    }

    /**
     * Adds the given Target to this ExUno.
     *
     * @param target The Target to be added to this ExUno
     * @return this
     */
    public Targets with(ITarget target) {
        // Types are matched with exact, case-sensitive equals, and getType must not return null.
        for (ITarget supportedTarget : targets) {
            if (supportedTarget.getType().equals(target.getType())) {
                String error = "Duplicate target found with type " + target.getType();
                ExUnoLogger.error(error);
                throw new DuplicateEntryException(error);
            }
        }

        targets.add(target);

        return this;
    }

    /**
     * Checks if this ExUno supports the given type
     *
     * @param targetType The type to check support for
     * @return {@code true} if the given type is supported for this ExUno, {@code false} otherwise
     */
    @Override
    public boolean supportsTarget(String targetType) {
        for (ITarget target : targets) {
            if (target.getType().equals(targetType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the Support Level for version of the Targets type
     * @param targetType PDN 2.0 Type
     * @param version A version in the "correct" format
     * @return A SupportLevel representing the ExUno's status for the given version
     */
    @Override
    public SupportLevel getSupportLevel(String targetType, IVersion version) {
        // The first target with a matching type answers, which is the only one because with()
        // rejects duplicate types.
        for (ITarget target : targets) {
            if (target.getType().equals(targetType)) {
                return target.getVersionSupportLevel(version);
            }
        }

        // Returned both when no target has this type and, via the Target, when the version is not
        // found.
        return SupportLevel.UNKNOWN;
    }

    @Override
    public String toString() {
        StringBuilder versionsString = new StringBuilder(ToStringUtils.fullHeader("Supported Target Versions"));

        for (ITarget target : targets) {
            versionsString.append("\n\n").append(target.toString(4));
        }

        return versionsString.toString();
    }
}
