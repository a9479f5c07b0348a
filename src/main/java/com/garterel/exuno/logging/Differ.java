package com.garterel.exuno.logging;

import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.IResourceEvent;

/**
 * Compares Expected and Simulated results and logs where exactly the differences lie.
 */
@Deprecated
@kotlin.Deprecated(message = "This class is not supported and not used in practice; please do not use it")
public class Differ {

    /**
     * Logs out the difference between the expected result and the simulated result. Will attempt to aid the developer in figuring out why a test is failing
     * @param expectedResult The correct result
     * @param simulatedResult The test result
     */
    public static void logDifference(ICollectionResult expectedResult, ICollectionResult simulatedResult) {
        // The id variable is reused across all loops, and no value is carried between them.
        String id;
        IResource simulatedResource;
        // Find out what is missing
        for (IResource resource : expectedResult.getResources()) {
            id = resource.getUniqueId();
            if (!simulatedResult.hasResource(id)) {
                ExUnoLogger.debug("Simulated Result is missing Resource: ", id);
            }
        }
        // Find out what is extra
        for (IResource resource : simulatedResult.getResources()) {
            id = resource.getUniqueId();
            if (!expectedResult.hasResource(id)) {
                ExUnoLogger.debug("Simulated Result has extra Resource: ", id);
            }
        }
        // Find out what has been altered
        for (IResource expectedResource : expectedResult.getResources()) {
            id = expectedResource.getUniqueId();
            if (simulatedResult.hasResource(id)) {
                simulatedResource = simulatedResult.getResourceById(id);
                if (!expectedResource.equals(simulatedResource)) {
                    ExUnoLogger.debug("Simulated Result has altered Resource: ", id);
                    logDifference(expectedResource, simulatedResource);
                }
            }
        }
        // Compare the Relationships
        for (IRelationship expectedRelationship : expectedResult.getRelationships()) {
            if (!simulatedResult.hasRelationship(expectedRelationship)) {
                ExUnoLogger.debug("Simulated Result is missing Relationship: ", expectedRelationship);
            }
        }
        for (IRelationship simulatedRelationship : simulatedResult.getRelationships()) {
            if (!expectedResult.hasRelationship(simulatedRelationship)) {
                ExUnoLogger.debug("Simulated Result has extra Relationship: ", simulatedRelationship);
            }
        }
    }

    /**
     * Logs out the difference between the expected resource and the simulated resource. Will attempt to aid the developer in figuring out why a test is failing
     *
     * @param expectedResource The correct resource
     * @param simulatedResource The test resource
     */
    public static void logDifference(IResource expectedResource, IResource simulatedResource) {
        // Compares the type label and name first, then metrics by type, then events. getTypeLabel
        // and getName must not return null on the expected side, because equals is called on them.
        String type;
        IMetric simulatedMetric;

        if (!expectedResource.getTypeLabel().equals(simulatedResource.getTypeLabel())) {
            ExUnoLogger.debug("Expected Type Label: ", expectedResource.getTypeLabel());
            ExUnoLogger.debug("Simulated Type Label: ", simulatedResource.getTypeLabel());
        }

        if (!expectedResource.getName().equals(simulatedResource.getName())) {
            ExUnoLogger.debug("Expected Name: ", expectedResource.getName());
            ExUnoLogger.debug("Simulated Name: ", simulatedResource.getName());
        }

        // Find out what is missing
        for (IMetric metric : expectedResource.getMetrics()) {
            type = metric.getType();
            if (!simulatedResource.hasMetric(type)) {
                ExUnoLogger.debug("Simulated Resource is missing Metric: ", type);
            }
        }
        // Find out what is extra
        for (IMetric metric : simulatedResource.getMetrics()) {
            type = metric.getType();
            if (!expectedResource.hasMetric(type)) {
                ExUnoLogger.debug("Simulated Resource has extra Metric: ", type);
            }
        }
        // Find out what has been altered
        for (IMetric expectedMetric : expectedResource.getMetrics()) {
            type = expectedMetric.getType();
            if (simulatedResource.hasMetric(type)) {
                simulatedMetric = simulatedResource.getMetric(type);
                if (!expectedMetric.equals(simulatedMetric)) {
                    ExUnoLogger.debug("Simulated Resource has altered Metric: ", type);
                    logDifference(expectedMetric, simulatedMetric);
                }
            }
        }
        // Compare the ResourceEvents
        for (IResourceEvent expectedEvent : expectedResource.getEvents()) {
            if (!simulatedResource.hasEvent(expectedEvent)) {
                ExUnoLogger.debug("Simulated Resource is missing ResourceEvent: ", expectedEvent);
            }
        }
        for (IResourceEvent simulatedEvent : simulatedResource.getEvents()) {
            if (!expectedResource.hasEvent(simulatedEvent)) {
                ExUnoLogger.debug("Simulated Resource has extra ResourceEvent: ", simulatedEvent);
            }
        }
    }

    /**
     * Logs out the difference between the expected metric and the simulated metric. Will attempt to aid the developer in figuring out why a test is failing
     *
     * @param expectedMetric The correct metric
     * @param simulatedMetric The test metric
     */
    public static void logDifference(IMetric expectedMetric, IMetric simulatedMetric) {
        // Units and data type are dereferenced on the expected metric, so they must not return
        // null.
        if (!expectedMetric.getTypeLabel().equals(simulatedMetric.getTypeLabel())) {
            ExUnoLogger.debug("Expected Type Label: ", expectedMetric.getTypeLabel());
            ExUnoLogger.debug("Simulated Type Label: ", simulatedMetric.getTypeLabel());
        }

        if (!expectedMetric.getUnits().equals(simulatedMetric.getUnits())) {
            ExUnoLogger.debug("Expected Units: ", expectedMetric.getUnits());
            ExUnoLogger.debug("Simulated Units: ", simulatedMetric.getUnits());
        }

        // Values are compared only when the data types agree. When the types differ, only the type
        // mismatch is logged.
        if (!expectedMetric.getDataType().equals(simulatedMetric.getDataType())) {
            ExUnoLogger.debug("Expected Data Type: ", expectedMetric.getDataType());
            ExUnoLogger.debug("Simulated Data Type: ", simulatedMetric.getDataType());
        } else {
            if (expectedMetric.getDataType().isString() && !expectedMetric.getStringValue().equals(simulatedMetric.getStringValue())) {
                ExUnoLogger.debug("Expected Value: ", expectedMetric.getStringValue());
                ExUnoLogger.debug("Simulated Value: ", simulatedMetric.getStringValue());
            }
            else if (expectedMetric.getDataType().isNumeric() && !expectedMetric.getNumberValue().equals(simulatedMetric.getNumberValue())) {
                ExUnoLogger.debug("Expected Value: ", expectedMetric.getNumberValue());
                ExUnoLogger.debug("Simulated Value: ", simulatedMetric.getNumberValue());
            }
            else if (expectedMetric.getDataType().isBoolean() && expectedMetric.getBooleanValue() != simulatedMetric.getBooleanValue()) {
                ExUnoLogger.debug("Expected Value: ", expectedMetric.getBooleanValue());
                ExUnoLogger.debug("Simulated Value: ", simulatedMetric.getBooleanValue());
            }
        }

        // Find out what is missing
        for (String tag : expectedMetric.getTags()) {
            if (!simulatedMetric.hasTag(tag)) {
                ExUnoLogger.debug("Simulated Metric is missing tag: ", tag);
            }
        }
        // Find out what is extra
        for (String tag : simulatedMetric.getTags()) {
            if (!expectedMetric.hasTag(tag)) {
                ExUnoLogger.debug("Simulated Metric has extra tag: ", tag);
            }
        }
    }
}
