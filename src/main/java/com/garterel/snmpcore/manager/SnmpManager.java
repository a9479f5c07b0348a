package com.garterel.snmpcore.manager;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.snmpcore.SnmpCoreConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.snmp4j.AbstractTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.DefaultPDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableUtils;
import org.snmp4j.util.TreeEvent;
import org.snmp4j.util.TreeUtils;

/**
 * Provides methods to perform SNMP walks and gets.
 */
public abstract class SnmpManager implements AutoCloseable
{
	/** The IP address to walk */
	protected String ipAddress;
	/** The port to walk */
	protected String port;

	/** The number of retries before failing the walk */
	protected int retries;

	/** The timeout interval between each walk attempt */
	protected int timeoutInterval;

	/** The SNMP socket timeout interval */
	protected int socketTimeoutInterval;

	/** The snmp instance to walk with */
	protected Snmp snmp;
	
	/** THe target that will be walked */
	protected AbstractTarget target = null;

	/**
	 * Constructor that takes values from the configuration file
	 */
	public SnmpManager(String ipAddress, String port, int retries, int timeoutInterval, int socketTimeoutInterval) throws IOException
	{
		this.ipAddress = ipAddress;
		this.port = port;
		this.retries = retries;
		this.timeoutInterval = timeoutInterval;
		this.socketTimeoutInterval = socketTimeoutInterval;
		
		// Socket timeout goes on the transport; listen() starts receiving so requests sent through
		// this instance get responses.
		DefaultUdpTransportMapping defaultUdpTransportMapping = new DefaultUdpTransportMapping();
		defaultUdpTransportMapping.setSocketTimeout(socketTimeoutInterval);
		snmp = new Snmp(defaultUdpTransportMapping);
		snmp.listen();
	}

	/**
	 * Normal walk, using an {@link OID} {@link Collection}. This method calls into the method using an {@link OID}[]
	 * @param context The context to walk across
	 * @param walkType The type of walk to perform
	 * @param oids The {@link Collection} of {@link OID}s to walk
	 * @return List of snmp results
	 * @throws ExUnoException Failed to perform a walk
	 */
	public ArrayList<VariableBinding> walk(String context, String walkType, Collection<OID> oids) throws ExUnoException
	{
		return this.walk(context, walkType, oids.toArray(new OID[oids.size()]));
	}

	/**
	 * Normal walk, using an {@link OID}[]
	 * @param context The context to walk across
	 * @param walkType The type of walk to perform
	 * @param oids The array of {@link OID}s to retrieve
	 * @return A list of {@link VariableBinding}s - each containing information about the given {@link OID}
	 */
	public ArrayList<VariableBinding> walk(String context, String walkType, OID... oids) throws ExUnoException
	{
		ExUnoLogger.debug("SnmpManager walking OIDs: " + Arrays.toString(oids));
		// A trailing .0 is stripped because walking a scalar instance OID would return the entries
		// after it, not the scalar itself.
		OID[] oidsCleaned = this.stripExtraneousSubIdentifiers(oids);
		// Subclasses decide how the context and walk type are turned into tree events.
		List<TreeEvent> treeEvents = getTreeEventsFromOids(context, walkType, oidsCleaned);
		
		ArrayList<VariableBinding> results = this.getResultsFromTreeEvents(treeEvents);
		
		ExUnoLogger.debug("Results of walking OIDs: " + Arrays.toString(oids) + "\n" + results.toString());
		return results;
	}

	/**
	 * Normal walk without a context.
	 * @param walkType The type of walk to perform
	 * @param oids The {@link Collection} of {@link OID}s to walk
	 * @return List of snmp results
	 * @throws ExUnoException Failed to perform a walk
	 */
	public ArrayList<VariableBinding> walk(String walkType, Collection<OID> oids) throws ExUnoException
	{
		return this.walk(null, walkType, oids);
	}

	/**
	 * Normal walk without a context, using the default walk type.
	 * @param oids The {@link Collection} of {@link OID}s to walk
	 * @return List of snmp results
	 * @throws ExUnoException Failed to perform a walk
	 */
	public ArrayList<VariableBinding> walk(Collection<OID> oids) throws ExUnoException
	{
		return this.walk(null, "walk", oids);
	}

	/**
	 * Normal walk, using an {@link OID}[].
	 * @param oids The {@link OID}s to walk
	 * @return List of snmp results
	 * @throws ExUnoException Failed to perform a walk
	 */
	public ArrayList<VariableBinding> walk(OID... oids) throws ExUnoException
	{
		return this.walk(null, "walk", oids);
	}
	
	
	
	/**
	 * Close the SNMP instance.
	 */
	@Override
	public void close()
	{	
		ExUnoLogger.debug("SnmpManager closing on " + this.ipAddress + ":" + this.port);

		try 
		{ 
			this.snmp.close();
		}
		catch(IOException e) 
		{
			ExUnoLogger.debug("Problem closing on " + this.ipAddress + ":" + this.port + " - " + e.getMessage(), e);
		}
	}
	
	
	/**
	 * Internal call, to allow different subclasses to be able to get their respective event types.
	 * @param context The context to walk across
	 * @param walkType The type of walk to perform
	 * @param oids The {@link OID}s to walk
	 * @return List of {@link TreeEvent}
	 */
	abstract List<TreeEvent> getTreeEventsFromOids(String context, String walkType, OID... oids);

	/**
	 * Gets the value at the given OID.
	 * 
	 * @param oid
	 *            The OID string
	 * @return The String value of the retrieved OID
	 */
	public String getIndividualOid(OID oid) throws ExUnoException
	{
		PDU pdu = getIndividualRequestPdu(oid);
		// Attempt to issue the get request
		ResponseEvent event;

		try
		{
			// listen() is called again because each single get and table read closes the session
			// afterwards.
			snmp.listen();
		}
		catch (IOException e)
		{
			throw new ExUnoException("Failed to put transport mapping into listen mode when getting OID " + oid.toDottedString(), e);
		}

		try
		{
			// snmp.get on a synchronous call returns null or a null response on timeout, handled
			// below.
			event = snmp.get(pdu, target);
		}
		catch (IOException e)
		{
			throw new ExUnoException("GET request for OID " + oid.toDottedString() + " failed", e);
		}
		finally
		{
			try
			{
				// The session is closed even when the get fails, so this manager has to listen
				// again before its next request.
				snmp.close();
			}
			catch (IOException e)
			{
				String message = "Failed to close SNMP session when getting OID " + oid.toDottedString() + ": " + e.getMessage();
				ExUnoLogger.warn(message);
				ExUnoLogger.debug(message, e);
			}
		}

		// A missing response means the request timed out
		if (event == null || event.getResponse() == null)
		{
			throw new ExUnoException("No response for OID " + oid.toDottedString() + " from IP " + getIpAddress());
		}

		// Get the header
		String response = event.getResponse().get(0).getVariable().toString();

		// A noSuchObject or noSuchInstance answer comes back as a normal variable, so its text is
		// checked to report it as an error.
		if (IGNORED_RESPONSE_STRINGS.contains(response.toLowerCase()))
		{
			throw new ExUnoException("No instance found at specified OID " + oid.toDottedString() + " from IP " + getIpAddress());
		}

		return response;
	}
	
	/**
	 * Gets the SNMP-specific {@link PDU} used for getting a single OID.
	 * 
	 * @param oid
	 *            The OID to get
	 * @return The request PDU
	 */
	protected abstract PDU getIndividualRequestPdu(OID oid);
	
	/**
	 * Entries are lowercase to match the lowercased response text.
	 */
	private final Set<String> IGNORED_RESPONSE_STRINGS = Collections
	        .unmodifiableSet(new HashSet<>(Arrays.asList("nosuchobject", "nosuchinstance")));
	
	public List<TableEvent> getTable(OID lowerBoundIndex, OID upperBoundIndex, OID... oids)
	{
		try
		{
			// Failures to listen or close are only logged here, unlike getIndividualOid, which
			// throws.
			snmp.listen();
		}
		catch (IOException e)
		{
			ExUnoLogger.debug(e.getMessage(), e);
		}
		
		// Bounds are row index OIDs; snmp4j treats null bounds as open-ended.
		List<TableEvent> tableEvents = setUpTableUtils().getTable(target, oids, lowerBoundIndex, upperBoundIndex);
		
		try
		{
			snmp.close();
		}
		catch (IOException e)
		{
			ExUnoLogger.debug(e.getMessage(), e);
		}
		
		return tableEvents;
	}
	

	/**
	 * Get the tree events from snmp.
	 *
	 * @param oids The array of {@link OID}s to get the {@link TreeEvent}s from
	 * @return List of {@link TreeEvent}
	 */
	private List<TreeEvent> getTreeEventsFromOids(OID... oids)
	{
		return this.getTreeEventsFromOids(null, "walk", oids);
	}

	/**
	 * Parses the passed in array of tree events and extracts the variable bindings from each
	 *
	 * @param events A list of {@link TreeEvent}s to parse
	 * @return A list of the {@link VariableBinding}s contained in the list of {@link TreeEvent}s
	 */
	protected ArrayList<VariableBinding> getResultsFromTreeEvents(List<TreeEvent> events)
	{
		ExUnoLogger.debug("Parsing results from subtrees");
		ArrayList<VariableBinding> results = new ArrayList<>();

		for (TreeEvent e : events)
		{
			results.addAll(getVariableBindings(e));
		}

		return results;
	}

	/**
	 * Extracts the {@link VariableBinding}s from the {@link TreeEvent}
	 *
	 * @param treeEvent A {@link TreeEvent} to parse
	 * @return A Collection of {@link VariableBinding}s in the {@link TreeEvent}
	 */
	private Collection<VariableBinding> getVariableBindings(TreeEvent treeEvent)
	{
		ExUnoLogger.debug("Getting variable bindings from tree event");
		
		if (treeEvent.isError())
		{
			ExUnoLogger.debug("Snmp walk error: " + treeEvent.getErrorMessage());

			return new ArrayList<>();
		}

		// A tree event without error may still carry no bindings, giving an empty list instead of
		// null.
		VariableBinding[] variableBindings = treeEvent.getVariableBindings();
		if (variableBindings == null)
		{
			ExUnoLogger.debug("No variable bindings found for tree event.");

			return new ArrayList<>();
		}

		ExUnoLogger.debug("Found " + variableBindings.length + " Variable bindings for tree event.");

		return Arrays.asList(variableBindings);
	}

	/**
	 * Removes a trailing 0 sub-identifier from the OIDs. See difference below:
	 * <ul><li>STRIPPED: 1.2.3.4.5.6</li>
	 * <li>ORIGINAL:	1.2.3.4.5.6.0</li></ul>
	 * @param oids The array of {@link OID} to strip.
	 * @return The array of {@link OID} stripped of the index
	 */
	private OID[] stripExtraneousSubIdentifiers(OID... oids)
	{
		ExUnoLogger.debug("Removing extraneous sub-identifiers from OIDs.");
		
		for (int i = 0; i < oids.length; i++)
		{
			if (oids[i].last() == 0)
			{
				String oldOid = oids[i].toString();
				// Replaced by a copy before trimming so the caller's OID objects are not changed,
				// though the caller's array slots are overwritten.
				oids[i] = new OID(oids[i]);
				oids[i].removeLast();
				String newOid = oids[i].toString();
				
				ExUnoLogger.debug("Removed extraneous sub-identifier from OID: (" + oldOid + " -> " + newOid + ")");
			}
		}

		return oids;
	}

	/**
	 * Walk the OID, {@link SnmpCoreConstants#SYS_OBJECT_OID}, and determine what the model ID of the device is.
	 * @return The model ID
	 * @throws ExUnoException Upon not finding the single System Object ID
	 */
	public String discoverModel() throws ExUnoException
	{
		ExUnoLogger.debug("Attempting to discover model ID through SNMP.");
		OID oid = new OID(SnmpCoreConstants.SYS_OBJECT_OID);
		
		ArrayList<VariableBinding> results = this.walk(oid);		
		
		// Exactly one binding is required; zero or several means the sysObjectID could not be
		// identified.
		if(results != null && results.size() == 1 && results.get(0) != null)
			return results.get(0).toValueString();

		throw new ExUnoException("Could not determine model ID.");
	}

	/**
	 * Walk the OID, {@link SnmpCoreConstants#SYS_DESC}, and determine what the model description of the
	 * device is.
	 * @return The model description, or an empty String if not found
	 * @throws ExUnoException Failed to perform a walk
	 */
	public String discoverDescription() throws ExUnoException
	{
		ExUnoLogger.debug("Attempting to discover model description through SNMP.");
		OID oid = new OID(SnmpCoreConstants.SYS_DESC);

		ArrayList<VariableBinding> results = this.walk(oid);

		// A missing description returns an empty string so the caller can still match on the model
		// ID alone.
		if(results != null && results.size() == 1)
			return results.get(0).toValueString();

		return ""; // "not found" is ok.
	}

	
	/**
	 * Override this method to implement clone function
	 * @return Never returns; always throws an {@link AssertionError}
	 */
	@Override
	public Object clone()
	{
		throw new AssertionError("SnmpManager base class clone not implemented!");
	}

	/**
	 * @return The IPAdress of this {@link SnmpManager}
	 */
	public String getIpAddress()
	{
		return ipAddress;
	}

	/**
	 * @return The port used by this SnmpManager
	 */
	public String getPort()
	{
		return port;
	}

	/**
	 * @return The target version used by the {@link SnmpManager}. Returns -1 if target is uninitialized.
	 */
	public int getVersion()
	{
		return (target != null) ? target.getVersion() : -1;
	}
	
	/**
	 * Gets a list of {@link TreeEvent}s using the passed in {@link TreeUtils}
	 * 
	 * @param treeUtils
	 *            The {@link TreeUtils} used to walk or get the subTrees of the OIDs
	 * @param walkType
	 *            The type of walk to perform
	 * @param oids
	 *            The {@link OID}s to walk or get the subTrees of
	 * @return A List of {@link TreeEvent}s containing the SNMP data
	 */
	public List<TreeEvent> getTreeEventsFromTreeUtils(TreeUtils treeUtils, String walkType, OID... oids)
	{
		List<TreeEvent> events = new ArrayList<>();
		
		// Only the exact string subTree selects getSubtree, one call per OID; any other value,
		// null included, does a single walk over all OIDs.
		if("subTree".equals(walkType))
		{
			for (OID oid : oids)
			{
				ExUnoLogger.debug(String.format("Retrieving subtree target [%s] with root OID [%s].", target.getAddress(), oid));
				List<TreeEvent> subTreeEvents = treeUtils.getSubtree(target, oid);
				ExUnoLogger.debug(String.format("Retrieved %s TreeEvent instances for target [%s] with root OID [%s].", subTreeEvents.size(), target.getAddress(), oid));
				events.addAll(subTreeEvents);
			}
		}
		// Default to regular walk
		else
		{
			ExUnoLogger.debug(String.format("Walking target [%s] for OIDs %s.", target.getAddress(), Arrays.toString(oids)));
			List<TreeEvent> walkTreeEvents = treeUtils.walk(target, oids);
			ExUnoLogger.debug(String.format("Retrieved %s TreeEvent instances while walking target [%s] for OIDs %s.", walkTreeEvents.size(), target.getAddress(), Arrays.toString(oids)));
			events.addAll(walkTreeEvents);
		}
		return events;
	}
	
	/**
	 * Return a {@link TreeUtils} instance whose PDU factory uses an empty context engine ID and context name.
	 * @return The {@link TreeUtils} instance
	 */
	protected TreeUtils setUpTreeUtils()
	{
		/* The PDU factory gets empty OctetStrings for the context engine ID and context name */
		DefaultPDUFactory defaultPDUFactory = new DefaultPDUFactory();
		// Empty context engine ID and name make requests address the default context.
		defaultPDUFactory.setContextEngineID(new OctetString());
		defaultPDUFactory.setContextName(new OctetString());
		
		return new TreeUtils(snmp, defaultPDUFactory);
	}
	
	/**
	 * Return a {@link TableUtils} instance whose PDU factory uses an empty context engine ID and context name.
	 * @return The {@link TableUtils} instance
	 */
	protected TableUtils setUpTableUtils()
	{
		/* The PDU factory gets empty OctetStrings for the context engine ID and context name */
		DefaultPDUFactory defaultPDUFactory = new DefaultPDUFactory();
		defaultPDUFactory.setContextEngineID(new OctetString());
		defaultPDUFactory.setContextName(new OctetString());
		
		return new TableUtils(snmp, defaultPDUFactory);
	}

}
