package com.garterel.snmpcore.pdu;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Target;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.util.PDUFactory;

/**
 * PDU factory that includes the context information in the basic constructs.
 */
public class ContextBugFixPDUFactory implements PDUFactory {

    /** The default max repetitions value for GetBulk requests. */
    public static final int GETBULK_DEFAULT_MAX_REPETITIONS = 5;

    /** The default non-repeaters value for GetBulk requests. */
    public static final int GETBULK_DEFAULT_NON_REPEATERS = 0;

    private int pduType;
    private int maxRepetitions;
    private int nonRepeaters;
    /**
     * Both context fields stay null unless set and are read only when a scoped PDU is built.
     */
    private OctetString contextEngineID;
    private OctetString contextName;

    /**
     * Create a default PDU factory with GET as PDU type.
     */
    public ContextBugFixPDUFactory() {
        super();
        pduType = PDU.GET;
        maxRepetitions = ContextBugFixPDUFactory.GETBULK_DEFAULT_MAX_REPETITIONS;
        nonRepeaters = ContextBugFixPDUFactory.GETBULK_DEFAULT_NON_REPEATERS;
    }

    /**
     * Create a default PDU factory with the supplied PDU type.
     * @param pduType the PDU type as defined in {@link PDU}.
     */
    public ContextBugFixPDUFactory(int pduType) {
        // Runs the no-argument constructor first so the GetBulk defaults are set before the type
        // is applied.
        this();
        setPduType(pduType);
    }

    /**
     * The context values are stored as given and may be null. They only affect PDUs built for
     * SNMPv3.
     */
    public ContextBugFixPDUFactory(int pduType, OctetString engineId, OctetString contextName) {
        this(pduType);
        this.contextEngineID = engineId;
        this.contextName = contextName;
    }

    /**
     * Sets the PDU type to create by this factory.
     * @param pduType
     *    a value defined by the {@link PDU} class.
     */
    public void setPduType(int pduType) {
        this.pduType = pduType;
    }

    /**
     * Gets the PDU type to create by this factory.
     * @return
     *    a value defined by the {@link PDU} class.
     */
    public int getPduType() {
        return pduType;
    }

    /**
     * Creates a PDU according to {@link #setPduType }.
     * @param target
     *    the {@link Target} instance that will be used to send a request PDU
     *    to it. The returned PDU is of the type defined for the target SNMP
     *    version.
     * @return
     *    a PDU instance as defined in SNMP4J.
     */
    @Override
    public PDU createPDU(Target target) {
        // Passes the current field values, so later setter calls affect PDUs created after them.
        // The static overload takes contextName before contextEngineId, which is the reverse of
        // the field order.
        return createPDU(target, pduType, maxRepetitions, nonRepeaters, contextName, contextEngineID);
    }


    /**
     * Creates a PDU object according to the supplied values.
     *
     * @param target
     *    the {@link Target} instance that will be used to send a request PDU
     *    to it. The returned PDU is of the type defined for the target SNMP
     *    version.
     * @param pduType
     *    the PDU type as defined by the {@link PDU} class.
     *
     * @return
     *    a PDU instance as defined in SNMP4J.
     *
     * @see #createPDU(Target)
     */
    public static PDU createPDU(Target target, int pduType, OctetString contextName, OctetString contextEngineId) {
        // Uses the class defaults, giving a GetBulk with 5 max repetitions and 0 non-repeaters.
        return createPDU(target, pduType,
                GETBULK_DEFAULT_MAX_REPETITIONS, GETBULK_DEFAULT_NON_REPEATERS,
                contextName, contextEngineId);
    }


    public static PDU createPDU(Target target, int pduType, int maxRepetitions, int nonRepeaters, OctetString contextName, OctetString contextEngineId) {
        PDU request = createPDU(target.getVersion(), contextName, contextEngineId);
        // The version-based builder chooses only the PDU class, so the type has to be set
        // afterwards.
        request.setType(pduType);

        // Repetition settings are applied only to GETBULK; other types keep the PDU's own values.
        // Neither value is range-checked here.
        if (pduType == PDU.GETBULK) {
            request.setMaxRepetitions(maxRepetitions);
            request.setNonRepeaters(nonRepeaters);
        }
        return request;
    }

    public static PDU createPDU(int version, OctetString contextName, OctetString contextEngineId) {
        PDU request;

        switch (version) {
            case SnmpConstants.version1:
                request = new PDUv1();
                break;
            case SnmpConstants.version3:
                // Only SNMPv3 carries a context, so contextName and contextEngineId are used here
                // alone; the v1 and v2c branches drop them.
                request = createScopedPdu(contextName, contextEngineId);
                break;
            // Any version other than 1 or 3 falls through to a plain PDU, so an unknown version is
            // treated like v2c instead of failing.
            case SnmpConstants.version2c:
            default:
                request = new PDU();
        }

        return request;
    }

    /**
     * Creates a PDU for the supplied message processing model.
     *
     * @param messageProcessingModel
     *    the SNMP message processing model to be used.
     * @return
     *    a PDU instance that can be send over the supplied MP.
     */
    @Override
    public PDU createPDU(MessageProcessingModel messageProcessingModel) {
        return createPduByMP(messageProcessingModel, contextName, contextEngineID);
    }

    /**
     * Creates a PDU according to the supplied PDU type.
     * @param messageProcessingModel
     *    the SNMP message processing model to be used.
     * @param pduType the type of PDU as defined by the {@link PDU} class.
     *
     * @return
     *    a PDU instance that can be send over the supplied MP.
     * @see #createPDU(MessageProcessingModel)
     */
    public static PDU createPDU(MessageProcessingModel messageProcessingModel, int pduType, OctetString contextName, OctetString contextEngineId) {
        PDU pdu = createPduByMP(messageProcessingModel, contextName, contextEngineId);
        pdu.setType(pduType);
        return pdu;
    }

    private static ScopedPDU createScopedPdu(OctetString contextName, OctetString contextEngineId) {
        ScopedPDU scopedPDU = new ScopedPDU();

        // A null context name is skipped so the ScopedPDU keeps its own default rather than being
        // given null; the same holds for the engine ID below.
        if(null != contextName) {
            scopedPDU.setContextName(contextName);
        }

        if(null != contextEngineId) {
            scopedPDU.setContextEngineID(contextEngineId);
        }

        return scopedPDU;
    }

    private static PDU createPduByMP(MessageProcessingModel messageProcessingModel, OctetString contextName, OctetString contextEngineId) {
        PDU request;

        // Maps the model ID the same way createPDU(int, ...) maps the version: MPv1 gives PDUv1,
        // MPv3 gives a scoped PDU, and every other ID gives a plain PDU.
        switch (messageProcessingModel.getID()) {
            case MessageProcessingModel.MPv1:
                request = new PDUv1();
                break;
            case MessageProcessingModel.MPv3:
                request = createScopedPdu(contextName, contextEngineId);
                break;
            default:
                request = new PDU();
        }

        return request;
    }

    /**
     * Returns the maximum repetitions value for GetBulk requests.
     * @return
     *    the maximum repetition value.
     */
    public int getMaxRepetitions() {
        return maxRepetitions;
    }

    /**
     * Sets the maximum repetitions value for GetBulk requests.
     * @param maxRepetitions a positive integer value.
     */
    public void setMaxRepetitions(int maxRepetitions) {
        this.maxRepetitions = maxRepetitions;
    }

    /**
     * Returns the non-repeaters value for GetBulk requests.
     * @return
     *    the non-repeaters value.
     */
    public int getNonRepeaters() {
        return nonRepeaters;
    }

    /**
     * Sets the non-repeaters value for GetBulk requests.
     * @param nonRepeaters
     *    a positive integer value.
     */
    public void setNonRepeaters(int nonRepeaters) {
        this.nonRepeaters = nonRepeaters;
    }

    /**
     * Gets the context engine ID for creating SNMPv3 scoped PDUs.
     * @return
     *    the context engine ID or <code>null</code> if the PDU context engine
     *    ID is equal to the remote SNMP engine ID.
     */
    public OctetString getContextEngineID() {
        return contextEngineID;
    }

    /**
     * Sets the context engine ID for creating SNMPv3 scoped PDUs.
     * @param contextEngineID
     *    the context engine ID or <code>null</code> if the PDU context engine
     *    ID should be equal to the remote SNMP engine ID.
     */
    public void setContextEngineID(OctetString contextEngineID) {
        this.contextEngineID = contextEngineID;
    }

    /**
     * Gets the context name for creating SNMPv3 scoped PDUs.
     * @return
     *    the context name or <code>null</code> if the PDU context name
     *    is empty.
     */
    public OctetString getContextName() {
        return contextName;
    }

    /**
     * Sets the context name for creating SNMPv3 scoped PDUs.
     * @param contextName
     *    the context name or <code>null</code> if the PDU context name
     *    should be empty.
     */
    public void setContextName(OctetString contextName) {
        this.contextName = contextName;
    }

}
