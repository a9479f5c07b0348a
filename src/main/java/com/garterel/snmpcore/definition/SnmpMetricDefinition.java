/*
 * Metric definition that records, for each model type, the OID its value is read from, so one
 * metric can be collected from several models at different OIDs. Every constructor needs at least
 * one model-to-OID pair and throws ExUnoException otherwise. withModel and withModels add more
 * pairs but refuse a model that is already mapped. getOid throws for an unknown model instead of
 * returning null, and the remaining setters delegate to MetricDefinition and return this to keep
 * the chain typed.
 */
package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.snmp4j.smi.OID;

/**
 * Metric definition that maps each supported model to the OID
 * the metric is collected from.
 */
public class SnmpMetricDefinition extends MetricDefinition
{
    // Maps each model to its OID, allowing multiple models per metric definition
    private Map<String, OID> modelToOid = new HashMap<String, OID>();
    
    /**
     * Rejects a null model or OID up front, so this form always leaves exactly one pair.
     */
    public SnmpMetricDefinition(String type, String typeLabel, String model, OID oid) throws ExUnoException
    {
        super(type, typeLabel);
        
        if (model == null || oid == null)
        {
            throw new ExUnoException("Cannot create metric definition with null model or oid");
        }
        
        this.modelToOid.put(model, oid);
    }
    
    /**
     * Only the map itself is checked for null or empty; its keys and values are copied as given.
     */
    public SnmpMetricDefinition(String type, String typeLabel, Map<String, OID> modelMap) throws ExUnoException
    {
        super(type, typeLabel);
        
        if (modelMap == null || modelMap.isEmpty())
        {
            throw new ExUnoException("Cannot create metric definition with null model or oid");
        }
        
        modelToOid.putAll(modelMap);
    }
    
    /**
     * Maps every model in the collection to the same OID. For example, models a and b with OID x
     * give a→x and b→x, and a model listed twice is stored once.
     */
    public SnmpMetricDefinition(String type, String typeLabel, Collection<String> models, OID oid) throws ExUnoException
    {
        super(type, typeLabel);
        
        if (models == null || models.isEmpty() || oid == null)
        {
            throw new ExUnoException("Cannot create metric definition with null model or oid");
        }
        
        for (String model : models)
        {
            this.modelToOid.put(model, oid);
        }
    }
    
    public boolean hasModel(String model)
    {
        return modelToOid.containsKey(model);
    }
    
    /**
     * Unlike the constructors, this does not check model or oid for null; it only refuses a model
     * that is already mapped.
     */
    public SnmpMetricDefinition withModel(String model, OID oid) throws DuplicateEntryException
    {
        if (modelToOid.containsKey(model))
            throw new DuplicateEntryException("Model " + model + " has already been defined for metric " + getType());
        
        modelToOid.put(model, oid);
        
        return this;
    }
    
    /**
     * Pairs are added in the map's iteration order. If a key is already mapped,
     * DuplicateEntryException is thrown after the earlier keys were stored, so the metric may end
     * up partly updated.
     */
    public SnmpMetricDefinition withModels(Map<String, OID> modelMap) throws ExUnoException
    {
        if (modelMap == null || modelMap.isEmpty())
        {
            throw new ExUnoException("Cannot create metric definition with null model or oid");
        }
        
        for (String model : modelMap.keySet())
        {
            if (modelToOid.containsKey(model))
                throw new DuplicateEntryException("Model " + model + " has already been defined for metric " + getType());
            
            modelToOid.put(model, modelMap.get(model));
        }
        
        return this;
    }
    
    /**
     * Same null and empty checks as the collection constructor, plus the duplicate check. Example:
     * with a→x already present, withModels on the list [b, a] with y stores b→y, then throws on a.
     */
    public SnmpMetricDefinition withModels(Collection<String> models, OID oid) throws ExUnoException
    {
        if (models == null || models.isEmpty() || oid == null)
        {
            throw new ExUnoException("Cannot create metric definition with null model or oid");
        }
        
        for (String model : models)
        {
            if (modelToOid.containsKey(model))
                throw new DuplicateEntryException("Model " + model + " has already been defined for metric " + getType());
            
            modelToOid.put(model, oid);
        }
        
        return this;
    }
    
    /**
     * Returns the OID defined for the given model
     */
    public OID getOid(String model) throws ExUnoException
    {
        // Checked first, so an unknown model fails with a message naming the model and this metric
        // instead of yielding null.
        if (!hasModel(model))
            throw new ExUnoException("Model '" + model + "' does not exist for metric definition '" + getType() + "'.");
        
        return modelToOid.get(model);
    }
    
    /**
     * Same test as hasModel.
     */
    public boolean hasOid(String model)
    {
        return modelToOid.containsKey(model);
    }
    
    /**
     * Package-private. Returns the live key set, so it reflects later additions, and removing
     * through it drops the mapping.
     */
    Collection<String> getModels()
    {
        return modelToOid.keySet();
    }

    @Override
    public SnmpMetricDefinition asProperty()
    {
        super.asProperty();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asKey()
    {
        super.asKey();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asString()
    {
        super.asString();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asInteger()
    {
        super.asInteger();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asFloat()
    {
        super.asFloat();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asBoolean()
    {
        super.asBoolean();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asCounter()
    {
        super.asCounter();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withUnits(ExUnoUnit units)
    {
        super.withUnits(units);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withTag(String tag)
    {
        super.withTag(tag);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withTags(String... tags)
    {
        super.withTags(tags);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withTags(Set<String> tags)
    {
        super.withTags(tags);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withDescription(String description)
    {
        super.withDescription(description);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withCategory(ExUnoCategory category)
    {
        super.withCategory(category);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withCustomCategory(String category)
    {
        super.withCustomCategory(category);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withMetadata(String key, String value)
    {
        super.withMetadata(key, value);
        
        return this;
    }

    @Override
    public SnmpMetricDefinition withMetadata(Map<String, String> map)
    {
        super.withMetadata(map);
        
        return this;
    }

    /**
     * Unlike SnmpKeyMetricDefinition, this class also narrows the four external identifier and
     * reference setters.
     */
    @Override
    public SnmpMetricDefinition asExternalIdentifier()
    {
        super.asExternalIdentifier();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asExternalReferenceToParent()
    {
        super.asExternalReferenceToParent();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asExternalReferenceToChild()
    {
        super.asExternalReferenceToChild();
        
        return this;
    }

    @Override
    public SnmpMetricDefinition asExternalReferenceToCompanion()
    {
        super.asExternalReferenceToCompanion();
        
        return this;
    }

}
