/*
 * Describes one device model: its type key, a type regex, an optional description regex, an
 * optional context-defining OID and a set of blacklisted context names. All are set through
 * chained with-methods that return this.
 */
package com.garterel.snmpcore.definition;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SnmpModelDefinition
{
    public static final String NO_DESC_REGEX = "NO_DESCRIPTION_REGEX_REQUIRED_FOR_MODEL";
    
    private String type;
    private String typeRegex;
    
    /**
     * Defaults to the NO_DESC_REGEX sentinel rather than null, so it is null only if withDescRegex
     * is given null.
     */
    private String descRegex = NO_DESC_REGEX;
    
    /**
     * Null until withContextDefiningOid is called.
     */
    private SnmpContextDefiningOid contextDefiningOid;
    /**
     * A set, so a context added more than once is kept once; getBlacklistedContexts returns this
     * live set.
     */
    private Set<String> blacklistedContexts = new HashSet<String>();
    
    public SnmpModelDefinition(String type, String typeRegex)
    {
        this.type = type;
        this.typeRegex = typeRegex;
    }
    
    public SnmpModelDefinition withDescRegex(String descRegex)
    {
        this.descRegex = descRegex;
        
        return this;
    }
    
    public SnmpModelDefinition withContextDefiningOid(SnmpContextDefiningOid oid)
    {
        this.contextDefiningOid = oid;
        
        return this;
    }
    
    public SnmpModelDefinition withBlacklistedContexts(String ... contexts)
    {
        for (String context : contexts)
            this.blacklistedContexts.add(context);
        
        return this;
    }
    
    public SnmpModelDefinition withBlacklistedContexts(Collection<String> contexts)
    {
        for (String context : contexts)
            this.blacklistedContexts.add(context);
        
        return this;
    }
    
    public SnmpModelDefinition withBlacklistedContext(String context)
    {
        this.blacklistedContexts.add(context);
        
        return this;
    }
    
    public String getType()
    {
        return type;
    }
    
    public String getTypeRegex()
    {
        return typeRegex;
    }
    
    public String getDescRegex()
    {
        return descRegex;
    }
    
    public SnmpContextDefiningOid getContextDefiningOid()
    {
        return contextDefiningOid;
    }
    
    public Set<String> getBlacklistedContexts()
    {
        return blacklistedContexts;
    }
}
