package com.garterel.dell.compute.helpers;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.dell.compute.definition.resources.data_provider.AmperageProbeDefinition;
import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.ExUnoDate;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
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
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.definition.SnmpRollupMetricDefinition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Static helpers that reshape raw SNMP metrics on a resource into the units, types and names its
 * definitions expect. Most converters return quietly when the metric is absent.
 */
public class MetricHelper
{

    //*********************************************************************************************************
    // Helper Methods
    //*********************************************************************************************************

    /**
     * This method will return the IMetricDefinition with the corresponding metricType from the
     * provided IResourceDefinition. If no such IMetricDefinition is found a null value will be
     * returned instead
     *
     * @param resourceDefinition    The ResourceDefinition
     * @param metricType            The Type of Metric to get.
     * @return returns the IMetricDefinition with the corresponding metricType from the
     * provided IResourceDefinition. If no such IMetricDefinition is found a null value will be
     * returned instead
     */
    public static IMetricDefinition getMetricDefinition(IResourceDefinition resourceDefinition, String metricType)
    {
        // Stays null when the type is not defined, so callers must accept a null definition.
        IMetricDefinition metricDefinition = null;

        try
        {
            // A missing definition is expected for some types and is only logged at debug level
            // rather than propagated.
            metricDefinition = resourceDefinition.getMetricDefinition(metricType);
        }
        catch (DefinitionNotFoundException e)
        {
            // We do nothing or set the metricDefinition to null
            ExUnoLogger.debug(e.getMessage(), e);
        }

        return metricDefinition;
    }

    /**
     * This method will add the metric to the given IResource.
     *
     * @param exUnoResource     The IResource to add the metric to.
     * @param metricDefinition  The definition for the metric. Can be null.
     * @param value             The value of the metric.
     */
    private static void addMetric(ExUnoResource exUnoResource, IMetricDefinition metricDefinition, Number value)
    {
        // Without a definition no metric can be built, so the resource simply lacks this metric.
        if (metricDefinition == null)
        {
            return;
        }
        try
        {
            // A value the definition rejects is logged and skipped, so the resource simply lacks
            // this metric.
            exUnoResource.addMetric(metricDefinition.toMetric(value));
        }
        catch (InvalidValueException e)
        {
            ExUnoLogger.debug(e.getMessage(), e);
        }
    }

    /**
     * This method will add the metric to the given IResource.
     *
     * @param exUnoResource     The IResource to add the metric to.
     * @param metricDefinition  The definition for the metric. Can be null.
     * @param value             The value of the metric.
     */
    public static void addMetric(ExUnoResource exUnoResource, IMetricDefinition metricDefinition, String value)
    {
        if (metricDefinition == null)
        {
            return;
        }
        try
        {
            exUnoResource.addMetric(metricDefinition.toMetric(value));
        }
        catch (InvalidValueException e)
        {
            ExUnoLogger.debug(e.getMessage(), e);
        }
    }

    /**
     *  This helper method populates any missing metrics for the resource based off it's metric
     *  definitions.
     *
     * @param collectionResult  The CollectionResult containing all discovered resources/metrics for context
     * @param exUnoResource     The resource to check for missing metrics
     * @param resourceDefinition The definition to pull defaults from
     */
    public static void populateMissingMetrics(ExUnoCollectionResult collectionResult, ExUnoResource exUnoResource, IResourceDefinition resourceDefinition)
    {
        // Each definition may carry status-rollup metadata, count metadata, both or neither. Each
        // helper checks its own keys and ignores the rest.
        for (IMetricDefinition metricDefinition : resourceDefinition.getMetricDefinitions())
        {
            OKStatusMetricHelper.add(exUnoResource, collectionResult, metricDefinition);
            addDescendantCountMetrics(collectionResult, exUnoResource, metricDefinition);
        }
    }


    /**
     * This helper method simply looks for child_count and companion_count metadata on the given metricDefinition.
     * If it finds the metadata it will count the appropriate children/companions and add that count to the metric.
     *
     * @param collectionResult  The CollectionResult that contains all discovered resources/metrics for context.
     * @param exUnoResource     The resource to add the metric to.
     * @param metricDefinition  The metric definition to check for value.
     */
    private static void addDescendantCountMetrics(ExUnoCollectionResult collectionResult, ExUnoResource exUnoResource, IMetricDefinition metricDefinition)
    {
        long count;
        // If "child_count" is present it wins, and "companion_count" is ignored.
        String countType = metricDefinition.getMetadata("child_count");
        String companionType = metricDefinition.getMetadata("companion_count");

        // Return early if we have any blank entries to look for.
        if (countType != null)
        {
            // We passed our null check and we are going to add a descendant count metric to our resource
            count = collectionResult.getChildrenOf(exUnoResource.getUniqueId(), countType).size();
        }
        else if (companionType != null)
        {
            // We passed our null check and we are going to add a descendant count metric to our resource
            count = collectionResult.getCompanionsOf(exUnoResource.getUniqueId(), companionType).size();
        }
        else
        {
            return;
        }

        try
        {
            // The count is the number of matching children or companions. Zero is still added as a
            // metric, unlike the status rollup, which skips an empty set.
            exUnoResource.addMetric(metricDefinition.toMetric(count));
        }
        catch (InvalidValueException e)
        {
            ExUnoLogger.debug(e.getMessage(), e);
        }
    }

    /**
     * This helper method populates the missing rollup metrics for the resource.
     *
     * @param collectionResult  The CollectionResult containing all discovered resources/metrics for context
     * @param exUnoResource     The resource to check for missing metrics
     * @param snmpDefinition    The definition to pull defaults from
     */
    public static void populateMissingSnmpRollups(ExUnoCollectionResult collectionResult, ExUnoResource exUnoResource, SnmpResourceDefinition snmpDefinition)
    {
        // Get all of the children
        ArrayList<IResource> children = collectionResult.getChildrenOf(exUnoResource.getUniqueId());

        // If there are not children we cannot roll up anything so we just return
        if(children.isEmpty())
        {
            return;
        }

        // Create a CollectionResult with only a resource and it's rollup children.
        // There is no need to keep track of anything else.
        ExUnoCollectionResult smallCollection = new ExUnoCollectionResult().withResource(exUnoResource).withResources(children);

        // Loop through all of the defined rollups for this resource
        for(SnmpRollupMetricDefinition definition : snmpDefinition.getRollupMetrics())
        {
            // If the resource already has the specified metric we do nothing
            if(exUnoResource.hasMetric(definition.getType()))
            {
                // A metric already collected from the device takes precedence over any rolled-up
                // value.
                continue;
            }

            // Otherwise we try and roll up a metric from the smallCollection
            try
            {
                // NoSuchElementException is caught because a rollup over children that lack the
                // metric has no elements to aggregate.
                exUnoResource.addMetric(definition.rollup(smallCollection));
            }
            catch (NoSuchElementException | ExUnoException e)
            {
                // No metrics of type were found on the children of the resource so the rollup failed
                ExUnoLogger.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * This method will split the metric values into 2 new metrics and remove the old metric.
     * for example  is_turned_on and speed
     *
     * @param exUnoResource         The resource that will have metrics swapped out.
     * @param coolingDeviceDefinition      The resource definition that is used to get new metric definitions.
     */
    public static void convertCoolingDeviceReading(ExUnoResource exUnoResource, IResourceDefinition coolingDeviceDefinition)
    {
        if (!exUnoResource.hasMetric("reading"))
        {
            return;
        }

        // The raw reading is encoded as 0 for off, 1 for on with no speed, and any other value for
        // on at that speed.
        long value = exUnoResource.getMetricNumberValue("reading").longValue();

        IMetricDefinition isTurnedOnDefinition = getMetricDefinition(coolingDeviceDefinition, "is_turned_on");
        IMetricDefinition speedDefinition = getMetricDefinition(coolingDeviceDefinition, "speed");

        // Example: 0 gives "No" and speed 0, 1 gives "Yes" and speed 0, and 2500 gives "Yes" and
        // speed 2500.
        addMetric(exUnoResource, isTurnedOnDefinition, value == 0 ? "No" : "Yes");
        // The ternary widens to long, so this resolves to the Number overload.
        addMetric(exUnoResource, speedDefinition, value != 0 && value != 1 ? value : 0);

        // The original reading is removed only after both derived metrics have been attempted.
        exUnoResource.removeMetric("reading");
    }


    /**
     * This method will divide any give metric value by 10.0
     *
     * @param exUnoResource The resource that is to contain the metric.
     * @param metricType    The type of metric to convert.
     */
    public static void convertDeciwattToWatt(ExUnoResource exUnoResource, String metricType)
    {
        if (!exUnoResource.hasMetric(metricType))
        {
            return;
        }

        ExUnoMetric metric = (ExUnoMetric) exUnoResource.getMetric(metricType);
        // The metric is removed first and re-added only when it holds a plain decimal number, so a
        // non-numeric value is dropped entirely.
        exUnoResource.removeMetric(metricType);

        if (isOctetString(metric.getStringValue()))
        {
            // Example: 1234 becomes 123.4.
            metric.setValue(metric.getDoubleValue() / 10.0);
            exUnoResource.addMetric(metric);
        }
    }

    /**
     * This method will swap the ram metric from kilobytes to gigabytes
     *
     * @param exUnoResource         The resource that will have metrics swapped out.
     * @param metricType            The type of metric to convert.
     */
    public static void convertMetricFromKbToGb(ExUnoResource exUnoResource, String metricType)
    {
        if (!exUnoResource.hasMetric(metricType))
        {
            return;
        }

        ExUnoMetric metric = (ExUnoMetric) exUnoResource.getMetric(metricType);
        // Integer division truncates. For example, 16777216 KB becomes 16 GiB, and 1572864 KB
        // becomes 1 rather than 1.5.
        metric.setValue(metric.getLongValue() / 1024 / 1024);
        // The metric is changed in place and is not removed and re-added.
        metric.setUnits(ExUnoUnit.GIBIBYTES);
    }

    /**
     * This method will divide any give metric value by 10.0
     *
     * @param exUnoResource The resource that is to contain the metric.
     * @param metricType    The type of metric to convert.
     */
    public static void divideMetricValueByTen(ExUnoResource exUnoResource, String metricType)
    {
        if (!exUnoResource.hasMetric(metricType))
        {
            return;
        }

        ExUnoMetric metric = (ExUnoMetric) exUnoResource.getMetric(metricType);
        // Changed in place; the metric is never dropped, unlike convertDeciwattToWatt.
        metric.setValue(metric.getDoubleValue() / 10.0);
    }

    /**
     * This method will transform a metric value into a float.
     *
     * @param exUnoResource     The resource that has the metric to convert to a float.
     * @param metricType        The metric type to change to a float.
     */
    public static void metricStringToFloat(ExUnoResource exUnoResource, String metricType)
    {
        if (!exUnoResource.hasMetric(metricType))
        {
            return;
        }

        IMetric metric = exUnoResource.getMetric(metricType);
        // A copy is edited so the stored instance is not changed before removal.
        ExUnoMetric newMetric = new ExUnoMetric(metric);
        // If the value is not numeric or fails to parse, the metric stays removed.
        exUnoResource.removeMetric(metricType);

        if (isOctetString(newMetric.getStringValue()))
        {
            try
            {
                newMetric.setValue(Double.parseDouble(newMetric.getStringValue()));
                exUnoResource.addMetric(newMetric);
            }
            catch (NullPointerException | NumberFormatException e)
            {
                ExUnoLogger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * This method will transform the metric value from a dell readable timestamp into a standard UTC timestamp with time zone offset
     *
     * @param exUnoResource     The resource that has the metric to convert to a timestamp.
     * @param metricType        The metric type to change to a timestamp.
     */
    public static void metricStringToTimestamp(ExUnoResource exUnoResource, String metricType)
    {
        if (!exUnoResource.hasMetric(metricType))
        {
            return;
        }

        ExUnoMetric metric = (ExUnoMetric) exUnoResource.getMetric(metricType);
        // A value not in Dell timestamp form is dropped and not re-added.
        exUnoResource.removeMetric(metricType);

        if (isDellTimestamp(metric.getStringValue()))
        {
            metric.setValue(convertDellTimestampToDateString(metric.getStringValue()));
            exUnoResource.addMetric(metric);
        }
    }

    /**
     * Renames the generic probe "reading" to a type-specific metric, chosen by the "type" value.
     * Types "23" and "25" are scaled by 1/10, types "24" and "26" are truncated to whole numbers,
     * and any other type keeps the raw value as "probe_current".
     */
    public static void clarifyProbeReading (ExUnoResource exUnoResource)
    {
        if(!exUnoResource.hasMetric("reading") || !exUnoResource.hasMetric("type"))
        {
            return;
        }

        Number value = exUnoResource.getMetricNumberValue("reading");
        IMetricDefinition correctMetric;

        switch (exUnoResource.getMetricStringValue("type"))
        {
            case "23" :
                correctMetric = getMetricDefinition(AmperageProbeDefinition.DEFINITION, "power_supply");
                value = value.doubleValue()/10.0;
                break;

            case "24" :
                correctMetric = getMetricDefinition(AmperageProbeDefinition.DEFINITION, "power_supply_power");
                value = value.longValue();
                break;

            case "25" :
                correctMetric = getMetricDefinition(AmperageProbeDefinition.DEFINITION, "server_current");
                value = value.doubleValue()/10.0;
                break;

            case "26" :
                correctMetric = getMetricDefinition(AmperageProbeDefinition.DEFINITION, "server_power");
                value = value.longValue();
                break;

            default:
                correctMetric = getMetricDefinition(AmperageProbeDefinition.DEFINITION, "probe_current");
                value = value.doubleValue();
                break;
        }

        try
        {
            exUnoResource.addMetric(correctMetric.toMetric(value));
            // "reading" is removed only after the replacement is added, so a rejected value leaves
            // the original in place.
            exUnoResource.removeMetric("reading");
        }
        catch (InvalidValueException e)
        {
            ExUnoLogger.debug(e.getMessage(), e);
        }
    }

    /**
     * This method will transform the value of the specified metric into a specified enum value.
     *
     * @param exUnoResource  The resource that will have metrics swapped out.
     * @param value             The value of the metric.
     */
    public static void convertEnumMetric(ExUnoResource exUnoResource, IMetricDefinition metricDefinition, Integer value)
    {
        // Metric definitions without a known "enum_conversion" key are left untouched. So are
        // codes missing from the map.
        String enumConversionValue = metricDefinition.getMetadata("enum_conversion");

        if (!DellSnmpMetricConstants.ENUM_CONVERSION_MAP.containsKey(enumConversionValue))
        {
            return;
        }

        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> enumMap = DellSnmpMetricConstants.ENUM_CONVERSION_MAP.get(enumConversionValue);

        if (!enumMap.containsKey(value))
        {
            return;
        }

        try
        {
            // First we remove the metric
            exUnoResource.removeMetric(metricDefinition.getType());

            // Then we swap them out.
            AbstractMap.SimpleEntry<String, IResourceEvent.Severity> newValue = enumMap.get(value);

            // Create the Metric
            IMetric newMetric = metricDefinition.toMetric(newValue.getKey());

            // Add the Metric
            exUnoResource.addMetric(newMetric);
        }
        catch (InvalidValueException e)
        {
            ExUnoLogger.debug(e.getMessage(), e);
        }
    }

    /**
     * This method will get a UTC time stamp from the dell time stamp.
     *
     * @param timestamp The timestamp to convert to UTC time.
     * @return returns a UTC time stamp from the dell time stamp.
     */
    public static String convertDellTimestampToDateString(String timestamp)
    {
        return ExUnoDate.getTimestamp(convertDellTimestampToDate(timestamp));
    }

    /**
     * This method simply converts DellTimestamp to Java Date.
     *
     * @param timestamp The timestamp to convert to UTC time.
     * @return Returns the converted date from Dell Timestamp to a Java Date.
     */
    public static Date convertDellTimestampToDate(String timestamp)
    {
        try
        {

            // The date part contains no sign, so index 1 is the offset in minutes after the + or
            // -. Example: "+060" gives 60.
            Integer offset = Integer.valueOf(timestamp.split("(\\-)|(\\+)")[1]);
            // Builds a two-digit hours and minutes pair. Example: 60 gives "01" and "00", and 330
            // gives "05" and "30".
            String offsetHours = String.valueOf(offset / 60);
            offsetHours = offsetHours.length() == 1 ? "0" + offsetHours : offsetHours;
            String offsetMinutes = String.valueOf(offset % 60);
            offsetMinutes = offsetMinutes.length() == 1 ? "0" + offsetMinutes : offsetMinutes;
            // Drops the three offset digits but keeps the sign, then strips the fractional
            // seconds. Example: "yyyyMMddHHmmss.ffffff+060" becomes "yyyyMMddHHmmss+01:00".
            String withoutMillisAndCorrectOffset = timestamp.substring(0, timestamp.length() - 3).replaceFirst("\\.\\d*", "") + offsetHours + ":" + offsetMinutes;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssXXX");
            return dateFormat.parse(withoutMillisAndCorrectOffset);
        }
        catch (ParseException e)
        {
            ExUnoLogger.error(e.getMessage(), e);
        }

        // On a parse failure, the current time is returned instead of null.
        return new Date();
    }

    //*************************************************************************************************************
    // Private Helper Methods
    //*************************************************************************************************************

    /**
     * This method checks to see if the value of the string is an OctetString.
     *
     * @param value The string to check to see if it is an octet string.
     * @return returns true if the values seem to be an OctetString.
     */
    private static boolean isOctetString(String value)
    {
        // Accepts unsigned decimals such as "12", "12.5" and ".5". It rejects signs, exponents and
        // a trailing dot such as "12.".
        return value.matches("(\\A\\d+\\.\\d+$)|(\\A\\d+$)|(\\A\\.\\d+$)");
    }

    /**
     * This method checks if the value is a dell timestamp.
     *
     * @param value The value to check if it is a dell timestamp.
     * @return returns true if the value seems to be a dell timestamp.
     */
    public static boolean isDellTimestamp(String value)
    {
        // Exactly 14 digits, a dot, 6 digits, then + or - and 3 offset digits.
        return value.matches("(\\A\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\.\\d\\d\\d\\d\\d\\d\\-\\d\\d\\d$)|(\\A\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\.\\d\\d\\d\\d\\d\\d\\+\\d\\d\\d$)");
    }

}
