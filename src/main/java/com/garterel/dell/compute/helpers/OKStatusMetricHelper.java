package com.garterel.dell.compute.helpers;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.dell.compute.definition.DellComputeCollectionDefinition;
import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.IResourceEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This helper class contains a method for adding a descendant status rollup metric to an ExUnoResource instance.
 * */
public class OKStatusMetricHelper
{
    /**
     * This method looks for metadata on the metricDefinition specifying that a status rollup should be added to the resource.
     * If the metadata is found it will roll up the status of its descendants
     *
     * @param exUnoResource     The resource to add the metric to.
     * @param collectionResult  The CollectionResult that contains all discovered resources/metrics for context.
     * @param metricDefinition  The metric definition that may or may not contain the metadata signalling a status metric.
     *
     */
    static void add(ExUnoResource exUnoResource, ExUnoCollectionResult collectionResult, IMetricDefinition metricDefinition)
    {
        // Verify the metric should be identified or not
        if(metricDefinition.getMetadata("status_metric") == null) { return; }

        // Grab the target name associated with the metric
        String statusMetricTargetName = metricDefinition.getMetadata("rollup_metric");

        // If we cannot retrieve the target metric type, we cannot specify type to rollup
        if( statusMetricTargetName == null)
        {
            // Without "rollup_metric" there is no child metric whose status can be read.
            return;
        }

        // Find the child or companion type to roll up from
        String targetChild = metricDefinition.getMetadata("rollup_child");
        // When both keys are set, "rollup_child" takes precedence.
        String targetCompanion = metricDefinition.getMetadata("rollup_companion");

        // Ensure that we have a metric type of a child or companion resource to roll up from
        ArrayList<IResource> resourceList;
        String targetResource;

        if(targetChild != null)
        {
            targetResource = targetChild;
            resourceList = collectionResult.getChildrenOf(exUnoResource.getUniqueId(), targetResource);
        }
        else if (targetCompanion != null)
        {
            targetResource = targetCompanion;
            resourceList = collectionResult.getCompanionsOf(exUnoResource.getUniqueId(),targetResource);
        }
        else
        {
            // Do nothing
            return;
        }

        // Grab the key to check the Enum Map and ensure that we can determine the type of status values were dealing with.
        String enumConversionKey = findChildStatusEnumConversionKey(targetResource, statusMetricTargetName);
        // A null key means the target type or its status definition was not found. That case has
        // already been logged.
        if (enumConversionKey == null)
        {
            // Do nothing
            return;
        }

        // Grab the status severity map.
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> statusSeverityMap = DellSnmpMetricConstants.ENUM_CONVERSION_MAP.get(enumConversionKey);
        if (statusSeverityMap == null)
        {
            // Do nothing
            String warnMsg = "An entry with key [" + enumConversionKey + "] was not found in DellSnmpMetricConstants.ENUM_CONVERSION_MAP";
            ExUnoLogger.warn(warnMsg);
            return;
        }

        // Build our own map to simplify checking whether a value does or does not indicate OK status
        HashMap<String, IResourceEvent.Severity> statusMap = new HashMap<>();
        // Re-keys the conversion map by status label. Duplicate labels keep whichever entry is
        // iterated last.
        for ( Map.Entry<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> entry : statusSeverityMap.entrySet() )
        {
            String statusString = entry.getValue().getKey();
            IResourceEvent.Severity statusSeverity = entry.getValue().getValue();
            statusMap.put(statusString, statusSeverity);
        }

        // Counts resources whose status maps to a null severity, which is treated as OK.
        int theseKidsAreAlright = 0;
        int childrenWithStatusMetric = 0;

        for(IResource resource : resourceList)
        {
            IMetric statusMetric = resource.getMetric(statusMetricTargetName);

            if(statusMetric == null)
            {
                // Resources without the status metric are excluded from the denominator.
                continue;
            }

            childrenWithStatusMetric++;
            String statusValue = statusMetric.getStringValue();

            if (!statusMap.containsKey(statusValue))
            {
                String warnMsg = "Unexpected status value of [" + statusValue + "] was encountered for resource of type " + targetResource;
                ExUnoLogger.warn(warnMsg);
                // Unknown values still count in the denominator, so they lower the OK percentage.
                continue;
            }

            if (statusMap.get(statusValue) == null)
            {
                theseKidsAreAlright++;
            }
        }

        //Check for 0 to prevent divide by 0 errors.
        if (childrenWithStatusMetric == 0)
        {
            // Do nothing
            return;
        }

        // Example: 3 OK out of 4 with status gives 75.0.
        Double okPercent = ((float)theseKidsAreAlright / (float)childrenWithStatusMetric) * 100.0;

        ExUnoMetric rollupMetric;
        try
        {
            rollupMetric = metricDefinition.toMetric(okPercent);
        }
        catch (InvalidValueException e)
        {
            // The value was rejected, so no metric is added
            return;
        }

        exUnoResource.addMetric(rollupMetric);
    }



    /** Returns the key for a MetricDefinition metadata Map of a child resource's status MetricDefinition. */
    private static String findChildStatusEnumConversionKey(String childResourceType, String childStatusMetricType)
    {
        // Attempting to find the target resource definition
        IResourceDefinition resourceDefinitionForChild;
        try
        {
            // Looks up the target type in the static collection definition, not in what was
            // discovered.
            resourceDefinitionForChild = DellComputeCollectionDefinition.COLLECTION_RESULT_DEFINITION.getResourceDefinition(childResourceType);
        }
        catch (DefinitionNotFoundException e)
        {
            ExUnoLogger.warn(e.getMessage(), e);

            return null;
        }

        // Attempting to find the metric definition of the target statusMetric
        IMetricDefinition childStatusMetricDefinition;
        try
        {
            childStatusMetricDefinition = resourceDefinitionForChild.getMetricDefinition(childStatusMetricType);
        }
        catch (DefinitionNotFoundException e)
        {
            ExUnoLogger.warn(e.getMessage(), e);

            return null;
        }

        // If we do not have the correct type of Metric Definition targeted then we simply return
        String childStatusEnumConversionKey = childStatusMetricDefinition.getMetadata("enum_conversion");
        if (childStatusEnumConversionKey == null)
        {
            // The enum conversion key is what links the child status values to severities.
            ExUnoLogger.warn("The target MetricDefinition, of type [" + childStatusMetricType + "] is missing an entry in their metadata map with key " + DellSnmpMetricConstants.ENUM_CONVERSION);
            return null;
        }

        return childStatusEnumConversionKey;
    }

}
