/*
 * Sends SNMPv2c requests through a CommunityTarget built from the inherited connection fields,
 * with the community string stored only in that target. Walks with a non-blank context reach it by
 * swapping the target's community to "community@context" for the walk and then restoring it. clone
 * rebuilds a manager from the same settings.
 */
package com.garterel.snmpcore.manager;

import com.garterel.exuno.logging.ExUnoLogger;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TreeEvent;
import org.snmp4j.util.TreeUtils;

public class SnmpVersion2 extends SnmpManager{

    public SnmpVersion2(String ipAddress, String port, int retries, String communityString, int timeoutInterval, int socketTimeoutInterval) throws IOException {
        super(ipAddress, port, retries, timeoutInterval, socketTimeoutInterval);
        ExUnoLogger.debug("Initializing SNMPv2 Manager");
        ExUnoLogger.debug("Configuring Community Target");
        // The target address takes the "ip/port" form that UdpAddress parses.
        target = new CommunityTarget();
        target.setVersion(SnmpConstants.version2c);
        target.setAddress(new UdpAddress(ipAddress + "/" + port));
        target.setRetries(retries);
        target.setTimeout(timeoutInterval);
        setCommunityString(communityString);
    }

    @Override
    public Object clone() {
        ExUnoLogger.debug("Cloning SNMPv2 Manager");
        try {
            // Rebuilds rather than copies, reading the community back from the current target;
            // returns null if the constructor throws IOException.
            return new SnmpVersion2(ipAddress, port, retries, getCommunityString(), timeoutInterval, socketTimeoutInterval);
        } catch (IOException e) {
            ExUnoLogger.debug(e.getMessage(), e);
            return null;
        }
    }

    @Override
    protected List<TreeEvent> getTreeEventsFromOids(String context, String walkType, OID... oids){
        ExUnoLogger.debug("Walking Subtrees from OIDs: " + Arrays.toString(oids));

        // Blank or whitespace-only contexts are treated as no context.
        if (context == null || context.trim().isEmpty()) {
            ExUnoLogger.debug("Using default SnmpManager without context");
            TreeUtils treeUtils = setUpTreeUtils();
            return getTreeEventsFromTreeUtils(treeUtils, walkType, oids);

        }
        else {
            ExUnoLogger.debug("Using SnmpManager with context " + context.toString());
            // The context is selected by temporarily using "community@context" as the community
            String originalCommunityString = getCommunityString();
            // For community "public" and context "vlan10" the target community becomes
            // "public@vlan10", and the walk below runs with it.
            setCommunityString(originalCommunityString + "@" + context);
            TreeUtils treeUtils = setUpTreeUtils();
            List<TreeEvent> result = getTreeEventsFromTreeUtils(treeUtils, walkType, oids);
            // Restores the plain community so later requests without a context do not carry the
            // suffix.
            setCommunityString(originalCommunityString);
            return result;

        }
    }

    private void setCommunityString(String communityString) {
        ((CommunityTarget) target).setCommunity(new OctetString(communityString));
    }

    private String getCommunityString() {
        return ((CommunityTarget)target).getCommunity().toString();
    }

    @Override
    protected PDU getIndividualRequestPdu(OID oid) {
        // A single GET with one binding for oid and no value.
        return new PDU(PDU.GET, Collections.singletonList(new VariableBinding(oid)));
    }
}
