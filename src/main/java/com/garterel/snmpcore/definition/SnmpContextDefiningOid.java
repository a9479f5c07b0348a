package com.garterel.snmpcore.definition;

import com.garterel.exuno.logging.ExUnoLogger;

import org.snmp4j.smi.OID;

/**
 * This class wraps an OID that should be used as a context for
 * a group of metrics. We support a context for an entire group
 * of metrics that will be collected in that context. These
 * specified OIDs are answered during the discovery process
 * and that number appended to the end of the requested OID
 * for the metric collection.
 */
public class SnmpContextDefiningOid
{
    /**
     * Wraps an OID supplied by the caller; the OID object is stored as given.
     */
    private OID oid;
    private boolean useIndex;
    
    /**
     * Constructor for a context-defining OID.
     * If this is set, the given OID must exist
     * by it's type OID in order to use a group
     * of OIDs for the specified model.
     */
    public SnmpContextDefiningOid(OID oid, boolean useIndex)
    {
        // A null oid fails here with a NullPointerException, before any field is set.
        ExUnoLogger.debug("Instantiating SnmpContextDefiningOid '" + oid.toDottedString() + "'.");
        
        this.oid = oid;
        this.useIndex = useIndex;
    }
    
    /**
     * Returns the OID of this match object
     */
    public OID getOid()
    {
        return oid;
    }
    
    public boolean useIndex()
    {
        return useIndex;
    }
    
    /**
     * Indents every line by the given number of spaces; zero or a negative count gives no indent.
     */
    public String toString(int spaces)
    {
        ExUnoLogger.trace("Stringifying SnmpContextDefiningOid");
        
        String indent = "";
        
        for (int i = 0; i < spaces; i++)
        {
            indent += " ";
        }
        
        return indent + "SnmpContextDefiningOid\n" +
               indent + "  OID:         " + oid.toDottedString() + "\n" +
               indent + "  Use Index:   " + useIndex;
    }
    
    @Override
    public String toString()
    {
        // The default indent is four spaces, so each line begins "    " and field lines "      ".
        return toString(4);
    }
}
