/*
 * Builds the SNMP collection definition from one primary resource, child resources keyed by type
 * and model definitions keyed by type, all added through chained with-methods that return this.
 * The primary and the children can be added in either order. Whichever of the two arrives second
 * links them: each child gets the primary's resource identifier, and a primary-to-child
 * relationship is registered. The getters hand out the live maps or views of them, so changes made
 * through them reach this definition.
 */
package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.CollectionResultDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.RelationshipDefinition;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SnmpCollectionResultDefinition extends CollectionResultDefinition
{   
    /**
     * Stays null until withPrimaryResourceDefinition succeeds. Once it is set, a second primary is
     * refused, and withChildResourceDefinition links each new child at once.
     */
    SnmpResourceDefinition primaryResource = null;
    
    /**
     * Keyed by resource type, so adding a second child with the same type replaces the earlier map
     * entry.
     */
    Map<String, SnmpResourceDefinition> childResources = new HashMap<String, SnmpResourceDefinition>();
    
    // During SNMP processing, we keep track of models separately for ease of use
    Map<String, SnmpModelDefinition> models = new HashMap<String, SnmpModelDefinition>();
    
    public SnmpResourceDefinition getPrimaryResource()
    {
        return primaryResource;
    }
     
    public Collection<SnmpResourceDefinition> getChildResources()
    {
        return childResources.values();
    }
    
    public SnmpResourceDefinition getChildResource(String type)
    {
        return childResources.get(type);
    }
    
    public boolean hasChildResource(String type)
    {
        return childResources.containsKey(type);
    }
    
    /**
     * Keyed by the model's type, so a later model with the same type overwrites the earlier one;
     * both withModelsDefinitions overloads behave the same way.
     */
    public SnmpCollectionResultDefinition withModelDefinition(SnmpModelDefinition model)
    {
        models.put(model.getType(), model);
        
        return this;
    }
    
    public SnmpCollectionResultDefinition withModelsDefinitions(SnmpModelDefinition... models)
    {
        for (SnmpModelDefinition model : models)
            this.models.put(model.getType(), model);
        
        return this;
    }
    
    public SnmpCollectionResultDefinition withModelsDefinitions(Collection<SnmpModelDefinition> models)
    {
        for (SnmpModelDefinition model : models)
            this.models.put(model.getType(), model);
        
        return this;
    }
    
    public Map<String, SnmpModelDefinition> getModelDefinitions()
    {
        return models;
    }
    
    /**
     * Rejects a second primary before anything is changed. The definition needs its primary
     * resource identifier set beforehand, because that identifier's models are read and copied
     * onto the resource.
     */
    public SnmpCollectionResultDefinition withPrimaryResourceDefinition(SnmpResourceDefinition definition) throws ExUnoException
    {
        if (this.primaryResource != null)
        {
            throw new DuplicateEntryException("Multiple primary resources specified. This is not allowed.");
        }
        
        super.withResourceDefinition(definition);
        
        // Implicit in Snmp requirements - we perform a find based on Management IP to resolve a model and this is added/set
        primaryResource = definition.withMetricDefinition(new MetricDefinition("management_ip", "Management IP")
                                                .asString()
                                                .withUnits(ExUnoUnit.UNITLESS)
                                                .asProperty()
                                                .withCategory(ExUnoCategory.DETAILS));
        
        // No need to differentiate (primary = parent) here - assume that a primary resource has its identifier defined within the resource itself
        definition.withModels(definition.getPrimaryResourceIdentifier().getModels());
        
        // Links children that were added before the primary: each gets the primary's identifier
        // and a primary-to-child relationship, matching what withChildResourceDefinition does for
        // children added later.
        for (SnmpResourceDefinition childDefinition : childResources.values())
        {
            childDefinition.withPrimaryResourceIdentifier(primaryResource.getPrimaryResourceIdentifier());
            
            withRelationshipDefinition(new RelationshipDefinition(primaryResource.getType(), childDefinition.getType()));
        }
        
        return this;
    }
    
    /**
     * Registers the child with the base definition through super.with, then stores it by type. It
     * is linked here only when a primary already exists; otherwise withPrimaryResourceDefinition
     * links it later.
     */
    public SnmpCollectionResultDefinition withChildResourceDefinition(SnmpResourceDefinition definition) throws ExUnoException
    {
        super.with(definition);
        
        childResources.put(definition.getType(), definition);
        
        if (primaryResource != null)
        {
            definition.withPrimaryResourceIdentifier(primaryResource.getPrimaryResourceIdentifier());
            
            withRelationshipDefinition(new RelationshipDefinition(primaryResource.getType(), definition.getType()));
        }
        
        return this;
    }
    
    /**
     * Adds the children one at a time; if one call throws, the children before it stay added and
     * the rest are skipped.
     */
    public SnmpCollectionResultDefinition withChildResourceDefinitions(Collection<SnmpResourceDefinition> definitions) throws ExUnoException
    {
        for (SnmpResourceDefinition definition : definitions)
            withChildResourceDefinition(definition);
        
        return this;
    }
    
    public SnmpCollectionResultDefinition withChildResourceDefinitions(SnmpResourceDefinition ... definitions) throws ExUnoException
    {
        for (SnmpResourceDefinition definition : definitions)
            withChildResourceDefinition(definition);
        
        return this;
    }
    
    public SnmpModelDefinition getModel(String type)
    {
        return models.get(type);
    }
    
    public boolean hasModel(String type)
    {
        return models.containsKey(type);
    }
    
    public Set<String> getModelIds()
    {
        return models.keySet();
    }
}
