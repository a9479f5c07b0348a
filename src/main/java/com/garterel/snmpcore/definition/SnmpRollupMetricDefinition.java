package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;

/**
 * Metric whose value is computed from one metric type, rollupMetricType, read from every child
 * resource of type childType in a collection result.
 */
public class SnmpRollupMetricDefinition extends MetricDefinition {

    /**
     * The toString values are display labels. JOIN is the only operation that produces a string;
     * the rest produce numbers.
     */
    public enum Operation {
        COUNT {
            @Override
            public String toString(){
                return "Count";
            }
        },
        TOTAL {
            @Override
            public String toString(){
                return "Total";
            }
        },
        AVERAGE {
            @Override
            public String toString(){
                return "Average";
            }
        },
        MINIMUM {
            @Override
            public String toString(){
                return "Minimum";
            }
        },
        MAXIMUM {
            @Override
            public String toString(){
                return "Maximum";
            }
        },
        JOIN {
            @Override
            public String toString(){
                return "Join";
            }
        }

    }

    private String childType;
    private String rollupMetricType;
    private Operation operation;

    //*****************************************************************************
// Constructor
//*****************************************************************************

    /**
     * Create a new rollup metric definition
     *
     * @param type raw name of the metric being rolled up
     * @param typeLabel proper label of the metric being rolled up
     * @param childResourceType type of child resource objects that represent the metric being rolled up
     * @param metricType type of metric that is being rolled up
     * @param operation operation to use when rolling up the metric
     * @throws ExUnoException if any of childResourceType, metricType or operation is null
     */
    public SnmpRollupMetricDefinition(String type, String typeLabel, String childResourceType, String metricType, Operation operation) throws ExUnoException {
        super(type, typeLabel);
        // All three are required, because rollup reads the child type, the metric type and the
        // operation with no further null checks.
        if(childResourceType == null || metricType == null || operation == null) {
            throw new ExUnoException("Cannot create rollup metric definition without all parameters");
        }
        this.childType = childResourceType;
        this.rollupMetricType = metricType;
        this.operation = operation;

        // The declared value type must match what rollup produces: JOIN gives a string, COUNT
        // gives an int, and the others give doubles.
        switch (operation) {
            case JOIN:
                asString();
                break;
            case TOTAL:
                asFloat();
                break;
            case AVERAGE:
                asFloat();
                break;
            case COUNT:
                asInteger();
                break;
            case MINIMUM:
                asFloat();
                break;
            case MAXIMUM:
                asFloat();
                break;
            default:
                break;
        }
    }

//*****************************************************************************
// Public Methods
//*****************************************************************************

    /**
     * Roll up this metric from other metrics
     *
     * @param result first layer collection result to use to for rollup metrics
     * @return Rolled up Metric object if successfully rolled up, otherwise throw an exception
     * @throws ExUnoException
     */
    public ExUnoMetric rollup(ICollectionResult result) throws ExUnoException, NoSuchElementException {
        // Throws NoSuchElementException when no child resource of childType has the source metric,
        // so callers must handle the case of no children.
        ExUnoLogger.debug("Rolling up Metrics of type '"+rollupMetricType+"' from Resource type '"+childType+"'");
        ArrayList<IMetric> metricsToRollup = getMatchingMetrics(result);
        ExUnoMetric rollupMetric;

        //If its a join rollup, the values are strings and should be rolled up as such.
        if(operation.equals(Operation.JOIN)){
            ArrayList<String> rollupValues = getStringRollupValues(metricsToRollup);
            String rolledUpValue = getRolledUpValueString(rollupValues);
            rollupMetric = toMetric(rolledUpValue);
        }
        //Else; its a number value. Will always result in a number.
        else{
            ArrayList<Number> rollupValues = getNumberRollupValues(metricsToRollup);
            Number rolledUpValue = getRolledUpValue(rollupValues);
            rollupMetric = toMetric(rolledUpValue);
        }

        return rollupMetric;
    }

//*****************************************************************************
// Private Methods
//*****************************************************************************

    /**
     * Get the metrics that need to be rolled up
     *
     * @param result first layer collection result
     * @return List of metrics that match the rollup definition
     */
    private ArrayList<IMetric> getMatchingMetrics(ICollectionResult result) {
        ExUnoLogger.debug("Getting Metrics of type '"+rollupMetricType+"' from Resource type '"+childType+"' for type: "+getType());
        ArrayList<IMetric> metricsToRollup = new ArrayList<>();
        //For each matching resource, store the metric to roll up for later processing.
        for(IResource childResource : result.getResourcesOfType(childType)) {
            // A child without the source metric is skipped and logged, so COUNT counts only
            // children that have the metric, not all children.
            IMetric metric = childResource.getMetric(rollupMetricType);

            if(metric == null) {
                ExUnoLogger.debug("Unable to rollup metric: "+getType()+" for resource "+childResource.getType()+": "+childResource.getUniqueId()+" due to no source metric found");
                continue;
            }

            //Otherwise add the metric.
            metricsToRollup.add(metric);
        }

        return metricsToRollup;
    }

    /**
     * Extracts the number values from the list of metrics.
     *
     * @param metricsToRollup a list of metrics containing number values to be rolled up. Should be properly filtered metrics.
     * @return ArrayList of the metric number values.
     */
    private ArrayList<Number> getNumberRollupValues(ArrayList<IMetric> metricsToRollup){
        ExUnoLogger.debug("Getting Values for type: " + this.getType());
        ArrayList<Number> rollupValues = new ArrayList<>();
        //For each metric, store the value as a number in the rollup values to perform the rollup on.
        for(IMetric metric : metricsToRollup) {
            // The value comes from getNumberValue on the metric; no null check is made here, so a
            // null causes a NullPointerException in any later doubleValue call.
            rollupValues.add(metric.getNumberValue());
        }
        return rollupValues;
    }

    /**
     * Extracts values from the list of metrics that contain string values to be rolled up
     *
     * @param metricsToRollup a list of metrics containing String values to be rolled up. Should be properly filtered metrics.
     * @return ArrayList of metric values
     */
    private ArrayList<String> getStringRollupValues(ArrayList<IMetric> metricsToRollup){
        ExUnoLogger.debug("Getting Values for type: "+this.getType());
        ArrayList<String> rollupValues = new ArrayList<>();
        //For each metric, store the value as a string in the rollup values to perform the rollup on.
        for(IMetric metric : metricsToRollup) {
            rollupValues.add(metric.getStringValue());
        }
        return rollupValues;
    }

    /**
     * Do the calculations to roll a list of number values up into a single number value. Throws exceptions if it fails to do so.
     *
     * @param rollupValues ArrayList of number values to perform rollup on
     * @return The number result of doing a roll up on the passed in values
     * @throws ExUnoException
     */
    private Number getRolledUpValue(ArrayList<Number> rollupValues) throws ExUnoException, NoSuchElementException {
        ExUnoLogger.debug("Calculating rollup value for: "+getType());
        //If rollup values is zero, throw exception as there are no values to do rollups on
        if(rollupValues.size() == 0) {
            throw new NoSuchElementException("No values to roll up for: "+getType());
        }

        switch (operation) {
            case MINIMUM:
                return minimum(rollupValues);
            case MAXIMUM:
                return maximum(rollupValues);
            case AVERAGE:
                return average(rollupValues);
            case TOTAL:
                return total(rollupValues);
            case COUNT:
                return count(rollupValues);
            default:
                // Reached only for JOIN, which rollup sends down the string path instead.
                throw new ExUnoException("Unexpected rollup operation for: "+getType());
        }
    }

    /**
     * Do the calculations to roll a list of string values up into a single string value. Throws exceptions if it fails to do so.
     *
     * @param rollupValues list of string values to perform rollup on
     * @return string result of doing a roll up on the passed in values
     * @throws ExUnoException
     */
    private String getRolledUpValueString(ArrayList<String> rollupValues) throws ExUnoException, NoSuchElementException {

        ExUnoLogger.debug("Calculating rollup value for: "+getType());
        //If rollup values is zero, throw exception as there are no values to do rollups on
        if(rollupValues.size() == 0) {
            throw new NoSuchElementException("No values to roll up for: "+getType());
        }

        switch (operation) {
            case JOIN:
                return join(rollupValues);
            default:
                // Every non-JOIN operation goes to getRolledUpValue, so only JOIN reaches this
                // method.
                throw new ExUnoException("Unexpected rollup operation for: "+getType());
        }
    }

    /**
     * Calculates the total of a list of number values.
     *
     * @param rollupValues the list of numbers to get the total of
     * @return double total of numbers in list
     */
    private double numericTotal(ArrayList<Number> rollupValues){
        ExUnoLogger.debug("Calculating total for: "+getType());
        // Summing as double loses precision for long values above 2^53.
        double total = 0;
        for(Number number: rollupValues) {
            total+=number.doubleValue();
        }
        return total;
    }

    /**
     * Get the number of number values in a list of numbers
     *
     * @param rollupValues the list of numbers to get a count of
     * @return number of values in the list
     */
    private int count(ArrayList<Number> rollupValues) {
        ExUnoLogger.debug("Calculating count for "+getType());
        return rollupValues.size();
    }

    /**
     * Get the total of a list of numbers
     *
     * @param rollupValues list of numbers to get the total of
     * @return the total of adding all numbers in the list
     */
    private double total(ArrayList<Number> rollupValues) {
        return numericTotal(rollupValues);
    }

    /**
     * Get the average of a list of numbers
     *
     * @param rollupValues list of numbers to get an average of
     * @return the calculated average of the list of numbers
     */
    private double average(ArrayList<Number> rollupValues) {
        ExUnoLogger.debug("Calculating average for: "+getType());
        // This branch does not run from rollup, because getRolledUpValue already rejects an empty
        // list.
        if(rollupValues.size() == 0) {
            ExUnoLogger.error("Rollup metric got empty list of values for average. Returning '0'");
            return 0;
        }
        // For example, the values 2, 3 and 7 give 12 / 3 = 4.0.
        return numericTotal(rollupValues)/rollupValues.size();
    }

    /**
     * Get the minimum of a list of numbers
     *
     * @param rollupValues list of values to get the minimum of
     * @return the minimum number from the list of numbers
     */
    private Number minimum(ArrayList<Number> rollupValues) {
        ExUnoLogger.debug("Calculating minimum for: "+getType());
        // Converting to Double first lets mixed Number subtypes be compared, since Number is not
        // Comparable.
        ArrayList<Double> numbers = getDoubleArray(rollupValues);
        // For example, the values 5, 2.5 and 9 give 2.5, returned as a Double.
        return Collections.min(numbers);
    }

    /**
     * Get the maximum of a list of numbers
     *
     * @param rollupValues list of numbers to calculate the maximium of
     * @return the maximum number from the list of numbers
     */
    private Number maximum(ArrayList<Number> rollupValues) {
        ExUnoLogger.debug("Calculating maximum for: "+getType());
        ArrayList<Double> numbers = getDoubleArray(rollupValues);
        return Collections.max(numbers);
    }

    /**
     * Join a list of strings together into a single comma delimited list
     *
     * @param rollupValues list of strings to join together
     * @return the joined strings as a comma delimited list
     */
    private String join(ArrayList<String> rollupValues) {
        ExUnoLogger.debug("Calculating join for: "+getType());
        // Builds the result as "a,b,c" by adding a comma after each value and then removing the
        // last one.
        String rollup = "";
        for(String s : rollupValues) {
            rollup+=s+",";
        }
        // The list passed in always has at least one element, so the trailing comma is always
        // present. A null value is written as "null".
        return rollup.substring(0, rollup.length()-1);
    }

    /**
     * Convert a list of numbers to a list of double numbers for processing.
     * @param rollupValues ArrayList of any type of numbers
     * @return ArrayList of equivalent double representation values
     */
    private ArrayList<Double> getDoubleArray(ArrayList<Number> rollupValues) {
        ArrayList<Double> numbers = new ArrayList<>();
        for(Number number : rollupValues){
            numbers.add(number.doubleValue());
        }
        return numbers;
    }

    //*****************************************************************************
// Builder Methods
//*****************************************************************************

    /**
     * Default builder method for adding {@link ExUnoUnit}s to MetricDefinitions
     *
     * @param units {@link ExUnoUnit} this metric is reported as
     * @return this rollup metric definition
     */
    @Override
    public SnmpRollupMetricDefinition withUnits(ExUnoUnit units) {
        super.withUnits(units);
        return this;
    }

    /**
     * Sets the metric's category to the specified {@link ExUnoCategory}
     *
     * @param category the ExUnoCategory that this metric should appear under when diagramming the hierarchy
     * @return the {@link MetricDefinition}
     */
    @Override
    public SnmpRollupMetricDefinition withCategory(ExUnoCategory category){
        super.withCategory(category);
        return this;
    }

    /**
     * Sets the metric's category to the specified custom category name
     *
     * @param category the category name that this metric should appear under when diagramming the hierarchy
     * @return the {@link MetricDefinition}
     */
    @Override
    public SnmpRollupMetricDefinition withCustomCategory(String category){
        super.withCustomCategory(category);
        return this;
    }
}
