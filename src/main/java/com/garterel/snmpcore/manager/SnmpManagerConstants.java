/*
 * Lookup tables that turn configuration strings into SNMP4J values: security level names into
 * SecurityLevel codes, auth and privacy protocol names into their protocol OIDs, and version names
 * into SnmpConstants version numbers. The static block fills each map once when the class loads.
 * Keys are matched case-sensitively, and a name that is not a key gives null from get.
 */
package com.garterel.snmpcore.manager;

import java.util.HashMap;
import java.util.Map;

import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.Priv3DES;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.smi.OID;

/**
 * Shared functionality among SNMPv3, SNMPv2c, and SNMPv1.
 */
public class SnmpManagerConstants
{
	/**
	 * These three strings are the only keys of SECURITY_LEVELS, so changing one changes which
	 * configuration value is accepted.
	 */
	public static final String SECURITY_LEVEL_AUTH_PRIV    = "auth_priv";
	public static final String SECURITY_LEVEL_AUTH_NOPRIV  = "auth_nopriv";
	public static final String SECURITY_LEVEL_NOAUTH_NOPRIV = "noauth_nopriv";
	
	public static final Map<String, Integer> SECURITY_LEVELS;
	public static final Map<String, OID>     AUTH_TYPES;
	public static final Map<String, OID>     PRIV_TYPES;
	public static final Map<String, Integer> SNMP_VERSIONS;
	
	/** Static constructor */
	static
	{
		SECURITY_LEVELS = new HashMap<>();
		SECURITY_LEVELS.put(SECURITY_LEVEL_AUTH_PRIV,    SecurityLevel.AUTH_PRIV);
		SECURITY_LEVELS.put(SECURITY_LEVEL_AUTH_NOPRIV,  SecurityLevel.AUTH_NOPRIV);
		SECURITY_LEVELS.put(SECURITY_LEVEL_NOAUTH_NOPRIV, SecurityLevel.NOAUTH_NOPRIV);
		
		AUTH_TYPES = new HashMap<>();
		AUTH_TYPES.put("authSHA", AuthSHA.ID);
		AUTH_TYPES.put("authMD5", AuthMD5.ID);
		
		PRIV_TYPES = new HashMap<>();
		PRIV_TYPES.put("privAES256", PrivAES256.ID);
		PRIV_TYPES.put("privAES192", PrivAES192.ID);
		PRIV_TYPES.put("privAES128", PrivAES128.ID);
		PRIV_TYPES.put("privDES",    PrivDES.ID);
		PRIV_TYPES.put("priv3DES",   Priv3DES.ID);
		
		SNMP_VERSIONS = new HashMap<>();
		SNMP_VERSIONS.put("v1",  SnmpConstants.version1);
		SNMP_VERSIONS.put("v2",  SnmpConstants.version2c);
		// Both "v2" and "v2c" map to version2c, so either spelling selects SNMPv2c.
		SNMP_VERSIONS.put("v2c", SnmpConstants.version2c);
		SNMP_VERSIONS.put("v3",  SnmpConstants.version3);
	}
	

	/**
	 * The call types reuse the PDU type codes, so a value here can be used directly as a PDU's
	 * type.
	 */
	public static final int CALLTYPE_GET     = PDU.GET;
	public static final int CALLTYPE_GETNEXT = PDU.GETNEXT;
	public static final int CALLTYPE_GETBULK = PDU.GETBULK;
}
