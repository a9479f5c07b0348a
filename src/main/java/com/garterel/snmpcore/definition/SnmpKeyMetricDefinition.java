/*
 * Metric definition that is marked as a key from the moment it is constructed. The base class's
 * fluent setters are overridden only to narrow their return type, so a chain of calls keeps
 * SnmpKeyMetricDefinition.
 */
package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;

import java.util.Map;
import java.util.Set;

public class SnmpKeyMetricDefinition extends MetricDefinition
{
    /**
     * Calls asKey after the base constructor, so every instance starts as a key metric without the
     * caller asking for it.
     */
    public SnmpKeyMetricDefinition(String type, String typeLabel)
    {
        super(type, typeLabel);
        
        asKey();
    }

    /**
     * Each override delegates to MetricDefinition and returns this. The external-identifier and
     * external-reference setters are not overridden here, so calling one of them in a chain yields
     * the base type.
     */
    @Override
    public SnmpKeyMetricDefinition asProperty()
    {
        super.asProperty();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition asKey()
    {
        super.asKey();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition asString()
    {
        super.asString();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition asInteger()
    {
        super.asInteger();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition asFloat()
    {
        super.asFloat();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition asBoolean()
    {
        super.asBoolean();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition asCounter()
    {
        super.asCounter();
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withUnits(ExUnoUnit units)
    {
        super.withUnits(units);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withTag(String tag)
    {
        super.withTag(tag);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withTags(String... tags)
    {
        super.withTags(tags);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withTags(Set<String> tags)
    {
        super.withTags(tags);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withDescription(String description)
    {
        super.withDescription(description);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withCategory(ExUnoCategory category)
    {
        super.withCategory(category);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withCustomCategory(String category)
    {
        super.withCustomCategory(category);
        
        return this;
    }

    /**
     * Both withMetadata overloads pass straight to the base class, which decides how repeated keys
     * are handled.
     */
    @Override
    public SnmpKeyMetricDefinition withMetadata(String key, String value)
    {
        super.withMetadata(key, value);
        
        return this;
    }

    @Override
    public SnmpKeyMetricDefinition withMetadata(Map<String, String> map)
    {
        super.withMetadata(map);
        
        return this;
    }

}
