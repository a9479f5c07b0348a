/*
 * Sends SNMPv3 requests under the user-based security model through a UserTarget, registering one
 * user built from the stored security level, protocol OIDs and passwords. Walks without a context
 * use the inherited tree utilities. Walks with a context first look up the context engine ID,
 * discovering it by a walk of SnmpCoreConstants.CONTEXT_ENGINE_OID and caching it per context name
 * in knownContextEngines, then build PDUs with ContextBugFixPDUFactory from that ID and the
 * context name. If discovery finds nothing, the walk yields an empty list. clone rebuilds a
 * manager from the stored settings.
 */
package com.garterel.snmpcore.manager;

import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.snmpcore.SnmpCoreConstants;
import com.garterel.snmpcore.pdu.ContextBugFixPDUFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.TreeEvent;
import org.snmp4j.util.TreeUtils;

public class SnmpVersion3 extends SnmpManager {

    /**
     * Kept so clone can pass the same settings to a new constructor; authType, privType and both
     * passwords are null when the security level does not use them.
     */
    protected int securityLevel;
    protected OID authType;
    protected OID privType;
    protected String user;
    protected String authPassword;
    protected String privPassword;
    /**
     * Maps a context name to its discovered engine ID; each instance starts empty, so a clone
     * discovers again.
     */
    protected HashMap<String, OctetString> knownContextEngines = new HashMap<String, OctetString>();

    public SnmpVersion3(String ipAddress, String port, int retries, int securityLevel, OID authType, OID privType, String user, String authPassword, String privPassword, int timeoutInterval, int socketTimeoutInterval) throws IOException {
        super(ipAddress, port, retries, timeoutInterval, socketTimeoutInterval);
        ExUnoLogger.debug("Initializing SNMPv3 Manager");

        this.securityLevel = securityLevel;
        this.authType = authType;
        this.privType = privType;
        this.user = user;
        this.authPassword = authPassword;
        this.privPassword = privPassword;

        ExUnoLogger.debug("Configuring User Target");

        target = new UserTarget();
        target.setVersion(SnmpConstants.version3);
        target.setAddress(new UdpAddress(ipAddress + "/" + port));
        target.setRetries(retries);
        target.setTimeout(timeoutInterval);
        target.setSecurityLevel(securityLevel);
        target.setSecurityModel(SecurityModel.SECURITY_MODEL_USM);
        // The same user name is registered with the USM below, so the target and the user entry
        // match by security name.
        target.setSecurityName(new OctetString(user));

        ExUnoLogger.debug("Configuring Security Model");

        // snmp4j 3 leaves SHA-1 and MD5 out of its defaults; the auth types offered include them.
        SecurityProtocols.getInstance().addPredefinedProtocolSet(SecurityProtocols.SecurityProtocolSet.maxCompatibility);
        USM usm = new USM(SecurityProtocols.getInstance(),
                new OctetString(MPv3.createLocalEngineID()), 0);
        SecurityModels.getInstance().addSecurityModel(usm);

        ExUnoLogger.debug("Adding User to Security Model");

        OctetString authPasswordOctet = null;
        // Null passwords stay null rather than becoming empty OctetStrings, matching the null
        // protocol OIDs for levels without authentication or privacy.
        if (authPassword != null) {
            authPasswordOctet = new OctetString(authPassword);
        }
        OctetString privPasswordOctet = null;
        if (privPassword != null) {
            privPasswordOctet = new OctetString(privPassword);
        }

        UsmUser usmUser = new UsmUser(new OctetString(user), authType, authPasswordOctet, privType, privPasswordOctet);
        snmp.getUSM().addUser(usmUser.getSecurityName(), usmUser);
    }

    @Override
    public Object clone() {
        ExUnoLogger.debug("Cloning SNMPv3 Manager");
        try {
            // Builds a new manager, with its own target, user registration and empty context
            // cache, from the stored settings; returns null when the constructor throws
            // IOException.
            return new SnmpVersion3(ipAddress, port, retries, securityLevel, authType, privType, user, authPassword, privPassword,  timeoutInterval, socketTimeoutInterval);
        } catch (IOException e) {
            ExUnoLogger.debug(e.getMessage(), e);
            return null;
        }
    }

    private OctetString discoverContextEngineId(String context) {
        ExUnoLogger.debug("Fetching contextEngineId for context " + context);
        OID[] oids = new OID[1];
        oids[0] = SnmpCoreConstants.CONTEXT_ENGINE_OID;
        // The discovery request uses the local engine ID as its context engine ID together with
        // the requested context name.
        List<TreeEvent> contextEngine = new TreeUtils(snmp, new DefaultPDUFactory(PDU.GET, MPv3.LOCAL_ENGINE_ID, new OctetString(context))).walk(target, oids);
        ArrayList<VariableBinding> bindings = getResultsFromTreeEvents(contextEngine);
        // No bindings, or a value that is not an OctetString, means no engine ID, and the caller
        // gets null.
        if (bindings.size() < 1) {
            return null;
        }
        // The engine ID keeps the raw bytes the agent returned.
        Variable engineId = bindings.get(0).getVariable();
        if (!(engineId instanceof OctetString)) {
            return null;
        }
        ExUnoLogger.debug("Found contextEngineId");
        return (OctetString) engineId;
    }

    @Override
    protected List<TreeEvent> getTreeEventsFromOids(String context, String walkType, OID... oids){
        ExUnoLogger.debug("Walking Subtrees from OIDs: " + Arrays.toString(oids));

        // Only null means no context here; an empty string goes through discovery like any other
        // name.
        if (context == null) {
            ExUnoLogger.debug("Using default SnmpManager without context");
            TreeUtils treeUtils = setUpTreeUtils();
            return getTreeEventsFromTreeUtils(treeUtils, walkType, oids);
        }
        else {
            if (!knownContextEngines.containsKey(context)) {
                ExUnoLogger.debug("Discovering ContextEngineId");
                OctetString contextEngineId = discoverContextEngineId(context);
                // A failed discovery is not cached, so the next call with this context tries
                // again.
                if (contextEngineId == null) {
                    return new ArrayList<TreeEvent>();
                }
                knownContextEngines.put(context, contextEngineId);
            }
            ExUnoLogger.debug("Using SnmpManager with context " + context.toString());
            TreeUtils treeUtils = new TreeUtils(snmp, new ContextBugFixPDUFactory(PDU.GET, knownContextEngines.get(context), new OctetString(context)));
            return getTreeEventsFromTreeUtils(treeUtils, walkType, oids);
        }
    }

    @Override
    protected PDU getIndividualRequestPdu(OID oid) {
        // A ScopedPDU is required for SNMPv3 messages; no context name or engine ID is set, so
        // this request goes to the default context.
        ScopedPDU pdu = new ScopedPDU();
        pdu.setType(PDU.GET);
        pdu.add(new VariableBinding(oid));
        return pdu;
    }
}
