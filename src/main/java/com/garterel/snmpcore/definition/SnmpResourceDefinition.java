package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.IEventDefinition;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Child of {@link ResourceDefinition} with additional info to assist in discovery, scheduling, and collection
 * based around SNMP information.
 *
 */
public class SnmpResourceDefinition extends ResourceDefinition {

    /**
     * Keyed by metric type, so adding a second metric with the same type replaces the earlier
     * entry here; any duplicate check comes only from the base class call that follows each put.
     */
    Map<String,SnmpMetricDefinition> snmpMetricDefinitions = new HashMap<>();
    /**
     * Insertion-ordered, so getSnmpKeyMetricDefinitions returns key metrics in the order they were
     * added.
     */
    Map<String,SnmpKeyMetricDefinition> snmpKeyMetricDefinitions = new LinkedHashMap<>();
    /**
     * Filled by withSnmpMetric, both overloads of withSnmpMetrics and withModels.
     */
    Set<String> models = new HashSet<>();
    /**
     * Stays null until withPrimaryResourceIdentifier is called, and that method refuses to set it
     * a second time.
     */
    SnmpMetricDefinition primaryResourceIdentifer = null;
    /**
     * Every entry here is also registered through withSnmpMetric, so each discovery metric appears
     * in snmpMetricDefinitions as well.
     */
    Map<String,SnmpMetricDefinition> discoveryMetrics = new HashMap<>();
    /**
     * Like discoveryMetrics, every entry is also added to snmpMetricDefinitions through
     * withSnmpMetric.
     */
    Map<String,SnmpMetricDefinition> contextMetrics = new HashMap<>();
    Map<String,SnmpRollupMetricDefinition> rollupMetrics = new HashMap<>();
    /**
     * Defaults to "walk" unless withWalkType replaces it; withWalkType accepts null without a
     * check.
     */
    private String walkType = "walk";



//*****************************************************************************
// Constructor
//*****************************************************************************

    public SnmpResourceDefinition(String type, String typeLabel) {
        super(type, typeLabel);
    }

//*****************************************************************************
// Getters
//*****************************************************************************

    public Collection<SnmpMetricDefinition> getSnmpMetricDefinitions() {
        // Returns a live view of the map values, so later builder calls show through and removing
        // from the view removes from the map.
        return snmpMetricDefinitions.values();
    }

    public Collection<SnmpKeyMetricDefinition> getSnmpKeyMetricDefinitions() {
        return snmpKeyMetricDefinitions.values();
    }

    public Set<String> getModels() {
        // Returns the backing set itself, so changes made by the caller change this definition.
        return models;
    }

    public Collection<SnmpMetricDefinition> getDiscoveryMetrics() {
        return discoveryMetrics.values();
    }

    public Collection<SnmpMetricDefinition> getContextMetrics() {
        return contextMetrics.values();
    }

    public String getWalkType() {
        return walkType;
    }

//*****************************************************************************
// Builders - SnmpMetricDefinitions
//*****************************************************************************
    /**
     * Add a snmp metric definition to this resource
     * @param metric The metric to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a snmp metric with the same type already exists
     */
    public SnmpResourceDefinition withSnmpMetric(SnmpMetricDefinition metric) throws DuplicateEntryException {
        if(metric != null) {
            // The local map is updated before super.with, so if the base class throws
            // DuplicateEntryException this map and models already hold the new metric.
            snmpMetricDefinitions.put(metric.getType(), metric);
            // Collects the metric's models so the resource's model set covers every model of every
            // metric added this way.
            models.addAll(metric.getModels());
            super.with(metric);
        }
        return this;
    }

    /**
     * Add a list of snmp metric definition to this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a snmp metric with the same type already exists
     */
    public SnmpResourceDefinition withSnmpMetrics(SnmpMetricDefinition... metrics) throws DuplicateEntryException {
        // Like withSnmpMetric, this loop merges metric models into models. A null array
        // element is skipped; a null array itself fails when iterated.
        for(SnmpMetricDefinition metric : metrics) {
            if(metric != null) {
                snmpMetricDefinitions.put(metric.getType(),metric);
                models.addAll(metric.getModels());
                // A DuplicateEntryException here stops the loop, so metrics earlier in the array
                // stay registered and later ones are not added.
                super.with(metric);
            }
        }
        return this;
    }

    /**
     * Add a list of snmp metric definition to this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a snmp metric with the same type already exists
     */
    public SnmpResourceDefinition withSnmpMetrics(Collection<SnmpMetricDefinition> metrics) throws DuplicateEntryException {
        // Same behaviour as the varargs form: nulls are skipped, models are merged, and a
        // duplicate stops the loop partway.
        for(SnmpMetricDefinition metric : metrics) {
            if(metric != null) {
                snmpMetricDefinitions.put(metric.getType(),metric);
                models.addAll(metric.getModels());
                super.with(metric);
            }
        }
        return this;
    }

    /**
     * Add a rollup metric definition to this resource
     * @param metric The metric to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withRollupMetric(SnmpRollupMetricDefinition metric) throws DuplicateEntryException {
        if(metric != null) {
            // The put happens before super.with, so a rejected duplicate still replaces the entry
            // in rollupMetrics.
            rollupMetrics.put(metric.getType(),metric);
            super.with(metric);
        }
        return this;
    }

    /**
     * Add a list of rollup metric definitions to this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withRollupMetrics(Collection<SnmpRollupMetricDefinition> metrics) throws DuplicateEntryException {
        // A null element is skipped, a null collection fails, and the first duplicate ends the
        // loop with earlier rollups still registered.
        for(SnmpRollupMetricDefinition metric : metrics) {
            if(metric != null) {
                rollupMetrics.put(metric.getType(),metric);
                super.with(metric);
            }
        }
        return this;
    }

    /**
     * Add a list of rollup metric definitions to this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withRollupMetrics(SnmpRollupMetricDefinition... metrics) throws DuplicateEntryException {
        for(SnmpRollupMetricDefinition metric : metrics) {
            if(metric != null) {
                rollupMetrics.put(metric.getType(),metric);
                super.with(metric);
            }
        }
        return this;
    }


    /**
     * Add a SnmpMetricDefinition as a discovery metric
     * @param metric The metric to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withDiscoveryMetric(SnmpMetricDefinition metric) throws DuplicateEntryException {
        if(metric != null) {
            // The entry goes into discoveryMetrics before withSnmpMetric runs, so a duplicate type
            // is still recorded here even when that call throws.
            discoveryMetrics.put(metric.getType(), metric);
            withSnmpMetric(metric);
        }
        return this;
    }

    /**
     * Add a list of SnmpMetricDefinitions as discovery metrics
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withDiscoveryMetrics(SnmpMetricDefinition... metrics) throws DuplicateEntryException {
        // Each element goes through the same steps as withDiscoveryMetric; a duplicate stops the
        // loop after the earlier elements are fully added.
        for(SnmpMetricDefinition metric : metrics) {
            if(metric != null) {
                discoveryMetrics.put(metric.getType(), metric);
                withSnmpMetric(metric);
            }
        }
        return this;
    }

    /**
     * Add a list of SnmpMetricDefinitions as discovery metrics
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withDiscoveryMetrics(Collection<SnmpMetricDefinition> metrics) throws DuplicateEntryException {
        for(SnmpMetricDefinition metric : metrics) {
            if(metric != null) {
                discoveryMetrics.put(metric.getType(), metric);
                withSnmpMetric(metric);
            }
        }
        return this;
    }

    /**
     * Add a SnmpMetricDefinition as a context metric for this resource
     * @param metric The metric to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withContextMetric(SnmpMetricDefinition metric) throws DuplicateEntryException {
        if(metric != null) {
            // The entry goes into contextMetrics before withSnmpMetric runs, so a duplicate type
            // is still recorded here even when that call throws.
            contextMetrics.put(metric.getType(), metric);
            withSnmpMetric(metric);
        }
        return this;
    }

    /**
     * Add a list of SnmpMetricDefinitions as context metrics for this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withContextMetrics(SnmpMetricDefinition... metrics) throws DuplicateEntryException {
        // Each element goes through the same steps as withContextMetric, stopping at the first
        // duplicate.
        for(SnmpMetricDefinition metric : metrics) {
            if(metric != null) {
                contextMetrics.put(metric.getType(), metric);
                withSnmpMetric(metric);
            }
        }
        return this;
    }

    /**
     * Add a list of SnmpMetricDefinitions as context metrics for this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withContextMetrics(Collection<SnmpMetricDefinition> metrics) throws DuplicateEntryException {
        for(SnmpMetricDefinition metric : metrics) {
            if(metric != null) {
                contextMetrics.put(metric.getType(), metric);
                withSnmpMetric(metric);
            }
        }
        return this;
    }

//*****************************************************************************
// Builders - SnmpKeyMetricDefinitions
//*****************************************************************************

    /**
     * Add a snmp key metric definition to this resource
     * @param metric The metric to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withSnmpKeyMetric(SnmpKeyMetricDefinition metric) throws DuplicateEntryException {

        // Add key metric
        if(metric != null) {
            // LinkedHashMap keeps the first insertion position when a type is re-put, so replacing
            // a key metric does not change its place in the order.
            snmpKeyMetricDefinitions.put(metric.getType(), metric);
            super.with(metric);
        }
        return this;
    }

    /**
     * Add a list of snmp key metric definition to this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withSnmpKeyMetrics(SnmpKeyMetricDefinition... metrics) throws DuplicateEntryException {
        // Nulls are skipped; the first duplicate ends the loop with earlier key metrics kept.
        for(SnmpKeyMetricDefinition metric : metrics) {
            if(metric != null) {
                snmpKeyMetricDefinitions.put(metric.getType(), metric);
                super.with(metric);
            }
        }
        return this;
    }

    /**
     * Add a list of snmp key metric definition to this resource
     * @param metrics The metrics to add
     * @return The resource that is being built
     * @throws DuplicateEntryException thrown if a metric with the same type already exists
     */
    public SnmpResourceDefinition withSnmpKeyMetrics(List<SnmpKeyMetricDefinition> metrics) throws DuplicateEntryException {
        for(SnmpKeyMetricDefinition metric : metrics) {
            if(metric != null) {
                snmpKeyMetricDefinitions.put(metric.getType(), metric);
                super.with(metric);
            }
        }
        return this;
    }

//*****************************************************************************
// Getters
//*****************************************************************************

    public Collection<SnmpRollupMetricDefinition> getRollupMetrics() {
        // Live view of the rollup map values, as with the other collection getters.
        return rollupMetrics.values();
    }

    public SnmpMetricDefinition getSnmpMetric(String type) {
        // Returns null when no SNMP metric of this type was added; hasSnmpMetric tells a missing
        // entry from a stored value.
        return snmpMetricDefinitions.get(type);
    }

    public SnmpMetricDefinition getSnmpContextMetric(String type) {
        return contextMetrics.get(type);
    }

    public SnmpMetricDefinition getSnmpDiscoveryMetric(String type) {
        return discoveryMetrics.get(type);
    }

    public SnmpKeyMetricDefinition getSnmpKeyMetric(String type) {
        return snmpKeyMetricDefinitions.get(type);
    }

    public SnmpRollupMetricDefinition getRollupMetric(String type) {
        return rollupMetrics.get(type);
    }

    public boolean hasSnmpMetric(String type) {
        return snmpMetricDefinitions.containsKey(type);
    }

    public boolean hasSnmpContextMetric(String type) {
        return contextMetrics.containsKey(type);
    }

    public boolean hasSnmpDiscoveryMetric(String type) {
        return discoveryMetrics.containsKey(type);
    }

    public boolean hasSnmpKeyMetric(String type) {
        return snmpKeyMetricDefinitions.containsKey(type);
    }

    public boolean hasRollupMetric(String type) {
        return rollupMetrics.containsKey(type);
    }

//*****************************************************************************
// Builders - Other
//*****************************************************************************

    /**
     * Determines the type of snmpWalk that should be used when collected against this resource
     * @param walkType the type of snmpWalk that should be used when collected against this resource
     * @return The resource that is being configured
     */
    public SnmpResourceDefinition withWalkType(String walkType) {
        // Overwrites the previous walk type without any checks.
        this.walkType = walkType;
        return this;
    }

    /**
     * Adds a list of models to this resource
     * @param models the models to add to the resource
     * @return The resource that is being configured
     */
    SnmpResourceDefinition withModels(Collection<String> models) {
        // Package-private. Adds models without linking them to any metric; a null collection
        // throws.
        this.models.addAll(models);
        return this;
    }

    /**
     * Set's the primary resource identifier for this resource
     * @param primaryResourceIdentifier the metric definition to use as the primary resource identifier for this resource
     * @return The resource that is being configured
     * @throws DuplicateEntryException thrown if a primary resource identifier is already set or a metric with the same name has already been added to the resource
     */
    public SnmpResourceDefinition withPrimaryResourceIdentifier(SnmpMetricDefinition primaryResourceIdentifier) throws DuplicateEntryException {
        // Allowed only once per resource, so a second call fails before anything changes.
        if(this.primaryResourceIdentifer != null) {
            throw new DuplicateEntryException("Primary Resource Identifier already set for "+getType()+".  Cannot reset.");
        }
        // A null argument passes the guard and then fails on the asKey call below, leaving the
        // field set to null.
        this.primaryResourceIdentifer = primaryResourceIdentifier;
        // The identifier is marked as a key before being registered, so it is already a key when
        // the base class stores it.
        this.primaryResourceIdentifer.asKey();
        // Registered only through with, not withSnmpMetric, so it is not added to
        // snmpMetricDefinitions or models. A duplicate type throws after the field is already set,
        // and later calls then fail with "already set".
        with(primaryResourceIdentifier);
        return this;
    }

    /**
     * Returns the Primary Resource Identifier metric definition.  All resources must have a primary resource identifier.
     * @throws ExUnoException thrown if no primary identifier has been set
     * @return The primary resource identifier that is being used for this resource
     */
    public SnmpMetricDefinition getPrimaryResourceIdentifier() throws ExUnoException {
        // Fails rather than returning null, because every resource is expected to have an
        // identifier.
        if(primaryResourceIdentifer == null) {
            throw new ExUnoException("Primary Resource Identifier is undefined. Every resource should");
        }
        return this.primaryResourceIdentifer;
    }


//*****************************************************************************
// Builders - ResourceDefinition
//*****************************************************************************

    /**
     * Add a {@link IMetricDefinition}.
     *
     * @param metricDefinition the {@link IMetricDefinition} to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if metricDefinition has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition with(IMetricDefinition metricDefinition) throws DuplicateEntryException {
        // Each override below only forwards to the base class and returns this typed as
        // SnmpResourceDefinition, so chained builder calls keep access to the SNMP methods.
        super.with(metricDefinition);
        return this;
    }

    /**
     * Add a {@link IMetricDefinition}.
     *
     * @param metricDefinition the {@link IMetricDefinition} to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if metricDefinition has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition withMetricDefinition(IMetricDefinition metricDefinition) throws DuplicateEntryException {
        super.withMetricDefinition(metricDefinition);
        return this;
    }

    /**
     * Add multiple {@link IMetricDefinition}.
     *
     * @param metricDefinitions a varargs of {@link IMetricDefinition}s to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if any {@link IMetricDefinition} has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition withMetricDefinitions(IMetricDefinition... metricDefinitions) throws DuplicateEntryException {
        super.withMetricDefinitions(metricDefinitions);
        return this;
    }

    /**
     * Add a collection of {@link IMetricDefinition}s.
     *
     * @param metricDefinitions a collection of {@link IMetricDefinition}s to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if any {@link IMetricDefinition} has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition withMetricDefinitions(Collection<IMetricDefinition> metricDefinitions) throws DuplicateEntryException {
        super.withMetricDefinitions(metricDefinitions);
        return this;
    }

    /**
     * Add a {@link IEventDefinition}
     *
     * @param eventDefinition the {@link IEventDefinition} to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if eventDefinition has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition with(IEventDefinition eventDefinition) throws DuplicateEntryException {
        super.with(eventDefinition);
        return this;
    }

    /**
     * Add a {@link IEventDefinition}
     *
     * @param eventDefinition the {@link IEventDefinition} to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if eventDefinition has a type that is already in use
     */
    @Override

    public SnmpResourceDefinition withEventDefinition(IEventDefinition eventDefinition) throws DuplicateEntryException {
        super.withEventDefinition(eventDefinition);
        return this;
    }


    /**
     * Add multiple {@link IEventDefinition}.
     *
     * @param eventDefinitions a varargs of {@link IEventDefinition}s to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if any {@link IEventDefinition} has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition withEventDefinitions(IEventDefinition... eventDefinitions) throws DuplicateEntryException {
        super.withEventDefinitions(eventDefinitions);
        return this;
    }

    /**
     * Add a collection of {@link IEventDefinition}s.
     *
     * @param eventDefinitions a collection of {@link IEventDefinition}s to be added to this ResourceDefinition
     * @return this ResourceDefinition
     * @throws DuplicateEntryException if any {@link IEventDefinition} has a type that is already in use
     */
    @Override
    public SnmpResourceDefinition withEventDefinitions(Collection<IEventDefinition> eventDefinitions) throws DuplicateEntryException {
        super.withEventDefinitions(eventDefinitions);
        return this;
    }

    /**
     * Add a metadata piece to this ResourceDefinition.
     *
     * @param key metadata key
     * @param value metadata value
     * @return this ResourceDefinition
     */
    @Override
    public SnmpResourceDefinition withMetadata(String key, String value) {
        super.withMetadata(key, value);
        return this;
    }

    /**
     * Add a metadata map to this ResourceDefinition.
     *
     * @param map map of metadata
     * @return this ResourceDefinition
     */
    @Override
    public SnmpResourceDefinition withMetadata(Map<String, String> map) {
        super.withMetadata(map);
        return this;
    }
}
