package com.garterel.exuno.definition;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.List;

/**
 * Describes the connection info fields of a collector and validates a connection info against
 * them.
 */
public interface IConnectionInfoDefinition {

    /**
     * Problems are reported in the result, one failed result per field, never thrown.
     */
    ITestConnectionResult validate(ConnectionInfo connectionInfo);

    /**
     * The parameters that are not in a group, in the order they were added.
     */
    List<ParameterDefinition> getParameters();

    /**
     * Groups in the order they were added; a group's parameters are only checked when the group is
     * relevant.
     */
    List<GroupDefinition> getGroups();
}
