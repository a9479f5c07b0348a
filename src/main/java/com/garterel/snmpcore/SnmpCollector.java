/*
 * Discovers which configured management IPs answer SNMP and then collects resources from each of
 * them, merging everything into one ExUnoCollectionResult. Discovery and collection each run in
 * their own fixed thread pool: discovery yields connection points (a manager plus a model
 * definition), and collection runs one task per point, all sharing a single primary-identifier map
 * that is read only after every collection future has been drained. Helper methods turn walked
 * variable bindings into resources by splitting each binding OID into trailing key arcs, one per
 * key metric definition, and a leading metric OID that selects the metric definition. Every public
 * entry point discovers its own connection points, so their managers must be closed afterwards
 * through closeManagers.
 */
package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoTimer;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpContextDefiningOid;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.definition.SnmpRollupMetricDefinition;
import com.garterel.snmpcore.helpers.MetricHelpers;
import com.garterel.snmpcore.manager.SnmpManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * Entry point for collecting and discovering SNMP resources as well as getting OID-based values.
 */
public class SnmpCollector
{
	/**
	 * Here we call all necessary methods to discover and then collect from all valid targets found.
	 *
	 * @param connectionInfo - The credentials needed to use Snmp connections.
	 * @return - A collection of all the resources and relationships found via SnmpWalk.
	 */
	public static ExUnoCollectionResult collect(ConnectionInfo connectionInfo) throws ExUnoException
	{
		// The same label is passed to logSecondsSince below, so the logged time spans definition
		// loading, discovery and collection together.
		ExUnoTimer.captureTime("Snmp Collection");

		// The definition is loaded before discovery starts, so a bad definition fails the call
		// before any connection is opened.
		SnmpCollectionResultDefinition collectionResultDefinition = SnmpUtility.getSnmpCollectionDefinition(connectionInfo);

		// getManagementIps throws when no point passes discovery, so collection never runs against
		// an empty list.
		List<SnmpConnectionPoint> connectionPoints = getManagementIps(connectionInfo);
		ExUnoCollectionResult result = collectAllResources(collectionResultDefinition, connectionPoints, connectionInfo);

		ExUnoTimer.logSecondsSince("Snmp Collection");

		// Managers are closed only after the merged result is built, because the per-point tasks
		// use them up to that point.
		closeManagers(connectionPoints);
		return result;
	}

	/**
	 * A simple pass through to getIndividualOid in SnmpManager.
	 * @param connectionInfo - The credentials for creating an snmp connection.
	 * @param oid - A dot.delimited.list.of.integers representing an SNMP OID.
	 * @return - A String of snmp data.
	 */
	static String getOid(ConnectionInfo connectionInfo, String oid) throws ExUnoException
	{
		// Discovery runs even for a single OID; it is what turns the configured IP into a manager
		// that can be queried.
		List<SnmpConnectionPoint> connectionPoints = getManagementIps(connectionInfo);
		try
		{
			// An empty list cannot reach this check, because getManagementIps throws instead of
			// returning one; index 0 below therefore always exists.
			if(connectionPoints.size() > 1)
				throw new ExUnoException("Method only takes one management_ip.");

			OID formattedOid = getFormattedOid(oid);

			return  connectionPoints.get(0).getManager().getIndividualOid(formattedOid);
		}
		finally
		{
			// The finally block closes the managers both when a value is returned and when the
			// size check or OID parsing throws.
			closeManagers(connectionPoints);
		}
	}

	/**
	 * Another pass through to the SnmpManager.  This method returns a table of the oids requested.
	 * @param connectionInfo - The credentials for creating an snmp connection.
	 * @param lowerBoundOid - The lower bound OID for the table rows, or null.
	 * @param upperBoundOid - The upper bound OID for the table rows, or null.
	 * @param oids - All the columns (represented by OIDs in dot.delimited.list.of.integers format) that should be in the resulting table.
	 * @return - A list of the rows from the table and their columns defined by the oids passed in.
	 */
	public static List<TableEvent> getTable(ConnectionInfo connectionInfo, String lowerBoundOid, String upperBoundOid, String...oids) throws ExUnoException
	{
		List<SnmpConnectionPoint> connectionPoints = getManagementIps(connectionInfo);
		try
		{
			if(connectionPoints.size() > 1)
				throw new ExUnoException("Method only takes one management_ip.");

			// Every column is parsed before the walk starts, so one malformed OID string aborts
			// the whole call with an ExUnoException.
			OID[] formattedOids = new OID[oids.length];
			for(int i = 0; i < oids.length; i++)
				formattedOids[i] = getFormattedOid(oids[i]);

			// Each null bound is passed on as a null OID rather than parsed, following the
			// javadoc's rule that a bound is optional.
			return connectionPoints.get(0).getManager().getTable(getNullableFormattedOid(lowerBoundOid), getNullableFormattedOid(upperBoundOid), formattedOids);
		}
		finally
		{
			closeManagers(connectionPoints);
		}
	}

	/**
	 * Lets the optional table bounds stay null while any non-null bound still goes through the
	 * strict parser.
	 */
	private static OID getNullableFormattedOid(String oid) throws ExUnoException
	{
		if(oid == null)
			return null;
		else
			return getFormattedOid(oid);
	}
	/**
	 * Both failure modes of the SNMP4J OID constructor are rethrown as ExUnoException: a
	 * NumberFormatException for non-numeric arcs and a NullPointerException for null input.
	 * Callers therefore only need to handle one checked exception type.
	 */
	private static OID getFormattedOid(String oid) throws ExUnoException
	{
		try
		{
			return new OID(oid);
		}
		catch(NumberFormatException e)
		{
			throw new ExUnoException("Could not parse oid " + oid + ". Must be formatted as a dotted string.");
		}
		catch(NullPointerException e)
		{
			throw new ExUnoException("Can not pass null oid String object into getFormattedOid()");
		}
	}

	/**
	 * Call this method to create and manage threads that will get all ips that pass discovery checks.
	 * @return - A list of all the ips with SnmpManagers and their corresponding SnmpDefintiions.
	 */
	public static List<SnmpConnectionPoint> getManagementIps(ConnectionInfo connectionInfo) throws ExUnoException
	{
		ExUnoTimer.captureTime("Getting Management IPs");

		int maxThreads = SnmpUtility.getMaxThreads(connectionInfo);
		List<String> managementIps = SnmpUtility.getIpsFromConnectionInfo(connectionInfo);
        int discoveryTimeoutInSeconds = SnmpUtility.getDiscoveryTimeoutInSeconds(connectionInfo);
		List<SnmpConnectionPoint> connectionPoints = new ArrayList<>();
		// getDiscoveryTasks blocks until its pool has shut down or timed out, so most futures are
		// already complete when this loop reads them.
		ArrayList<Future> discoveryTasks = getDiscoveryTasks(connectionInfo, maxThreads, discoveryTimeoutInSeconds, managementIps);
		for(Future discoveryTask : discoveryTasks)
		{
			try
			{
				// A finished task returns at once; a task that never completed waits up to the
				// discovery timeout again and then lands in the TimeoutException branch.
				SnmpConnectionPoint connectionPoint = (SnmpConnectionPoint)discoveryTask.get(discoveryTimeoutInSeconds, TimeUnit.SECONDS);
				connectionPoints.add(connectionPoint);
				ExUnoLogger.debug("Found a valid connection point at " + connectionPoint.getManager().getIpAddress() + " for model " + connectionPoint.getModelDefinition().getType());
			}
			catch(java.util.concurrent.CancellationException | TimeoutException e)
			{
				// The plural "s" is added only when the timeout is above 1, so a 1-second timeout
				// reads "1 second".
				ExUnoLogger.warn("Encountered a " + e.getClass().getSimpleName() + " while attempting to discover a target. The current timeout for discovery is set to " + discoveryTimeoutInSeconds + " second" + (discoveryTimeoutInSeconds > 1 ? "s" : "") + ".");
			}
			catch(Exception e)
			{
				// Any other failure, such as an ExecutionException from an IP that failed its
				// discovery checks, is logged only at debug level and that IP is skipped.
				ExUnoLogger.debug(e.getMessage(), e);
			}
		}

		ExUnoTimer.logSecondsSince("Getting Management IPs");

		// With no reachable target there is nothing to query, so every caller of this method fails
		// here instead of handling an empty list.
		if(connectionPoints.size() == 0)
		{
			throw new ExUnoException("No connection points were found");
		}


		return connectionPoints;
	}

	private static ExUnoCollectionResult collectAllResources(SnmpCollectionResultDefinition collectionResultDefinition,
															 List<SnmpConnectionPoint> connectionPoints,
															 ConnectionInfo connectionInfo) throws ExUnoException
	{
		ExUnoTimer.captureTime("Collecting all discovered resources");

		ExUnoCollectionResult result = new ExUnoCollectionResult();
		// The same map instance is handed to every collection task, and its values are read only
		// after all futures have been drained below.
		HashMap<String, SnmpPrimaryIdentifierInfo> primaryResourceIdentifiers = new HashMap<>();

		int maxThreads = SnmpUtility.getMaxThreads(connectionInfo);
		boolean isDiscoveryMode = SnmpUtility.isDiscoveryMode(connectionInfo);
		int collectionTimeoutInSeconds = SnmpUtility.getCollectionTimeoutInSeconds(connectionInfo);
		// getCollectionTasks returns only after its pool has terminated or its shutdown waits have
		// expired, so the gets below mostly return without waiting.
		Map<SnmpConnectionPoint, Future> futureTasks = getCollectionTasks(collectionResultDefinition, connectionPoints, isDiscoveryMode, maxThreads, collectionTimeoutInSeconds, primaryResourceIdentifiers);
		for(Map.Entry<SnmpConnectionPoint, Future> pointToFuture : futureTasks.entrySet())
		{
			try
			{
				// Each point's resources and relationships are merged into the shared result; a
				// point whose future fails contributes nothing.
				ExUnoCollectionResult instanceResult = (ExUnoCollectionResult)pointToFuture.getValue().get(collectionTimeoutInSeconds, TimeUnit.SECONDS);
				result.addResources(instanceResult);
				result.addRelationships(instanceResult);
				ExUnoLogger.debug("Successfully completed collection for resources at a single connection point");
			}
			catch(java.util.concurrent.CancellationException | TimeoutException e)
			{
				ExUnoLogger.warn("Encountered a " + e.getClass().getSimpleName() + " while attempting to collect from a target. The current timeout for collection is set to " + collectionTimeoutInSeconds + " second" + (collectionTimeoutInSeconds > 1 ? "s" : "") + ".");
				// A timed-out point has its manager closed right away; collect later calls
				// closeManagers on the whole list, which reaches that manager a second time.
				pointToFuture.getKey().getManager().close();
			}
			catch(InterruptedException e)
			{
				ExUnoLogger.warn(e.getMessage());
			}
			catch(ExecutionException e)
			{
				// The message is logged at error level and the stack trace only at debug level;
				// collection then continues with the next point.
				ExUnoLogger.error(e.getMessage());
				ExUnoLogger.debug(e.getMessage(), e);
			}
		}


		//All resources are collected, we can now append management ip to each
		for(SnmpPrimaryIdentifierInfo primaryResourceInfo : primaryResourceIdentifiers.values())
		{
			// The lookup returns null when the primary resource never reached the merged result,
			// for example because its point timed out, and that entry is then skipped.
			ExUnoResource primaryResource = (ExUnoResource) result.getResourceById(primaryResourceInfo.getUniqueId());
			if(primaryResource != null && primaryResourceInfo != null && primaryResourceInfo.getManagementIp() != null)
			{
				// The management_ip metric is built by the primary resource definition, so it uses
				// the same metric typing as the other primary-resource metrics.
				primaryResource.addMetric(collectionResultDefinition.getPrimaryResource().toMetric("management_ip", primaryResourceInfo.getManagementIp()));
			}
		}

		ExUnoTimer.logSecondsSince("Collecting all discovered resources");

		return result;
	}

	/**
	 * Creates the rollup metrics defined on a resource definition from the collected data.
	 * @param snmpResourceDefinition - The resource to be rolled up.
	 * @param result - The data to be used while calculating the rollup.
	 * @return - The rollup metrics calculated.
	 */
	static ArrayList<ExUnoMetric> calculateRollupMetrics(SnmpResourceDefinition snmpResourceDefinition, ExUnoCollectionResult result)
	{
		ExUnoTimer.captureTime("Calculating Rollups");

		ArrayList<ExUnoMetric> rollupMetrics = new ArrayList<>();
		// Each rollup is computed on its own; one that throws ExUnoException or
		// NoSuchElementException is logged and left out, and the rest are still added. A
		// definition with no rollups yields an empty list.
		for(SnmpRollupMetricDefinition rollupMetricDefinition : snmpResourceDefinition.getRollupMetrics())
		{
			try
			{
				rollupMetrics.add(rollupMetricDefinition.rollup(result));
			}
			catch (ExUnoException | NoSuchElementException ex)
			{
				ExUnoLogger.debug("Could not create rollup metric: " + rollupMetricDefinition.getType() + " " + ex.getMessage());
			}
		}

		ExUnoTimer.logSecondsSince("Calculating Rollups");

		return rollupMetrics;
	}

	//This method is designed for resources whose SNMP OID always ends in a 0 and which therefore do not require a unique key (index) to identify each resource.
	static ExUnoResource collectIndexlessResource(SnmpManager manager, String modelId, SnmpResourceDefinition resourceDefinition, ExUnoMetric identifier, boolean isDiscoveryMode, List<String> contexts) throws ExUnoException
	{
		ExUnoTimer.captureTime(manager.getIpAddress() + " " + resourceDefinition.getType());
		
		// The resource is keyed only by the primary identifier, because an indexless resource has
		// no key arcs to tell instances apart.
		ExUnoResource resource = resourceDefinition.toResource(identifier);

		// collect logs walk errors and returns an empty list instead of throwing, so a failed walk
		// gives a resource with no metrics.
		for (VariableBinding result : collect(manager, resourceDefinition, modelId, isDiscoveryMode))
		{
			// A non-zero last arc is only logged; the binding is still turned into a metric.
			if (result.getOid().last() != 0)
				ExUnoLogger.debug("Last digit of indexless resource OID is not 0.  This may indicate a table resource which requires a key.");
			ExUnoLogger.debug("Adding new metric to indexless resource: " + resource.getUniqueId());
			try
			{
				// When this is reached from collectResourceType the definition has no keys, so no
				// arcs are stripped and the whole binding OID, including its trailing 0, selects
				// the metric definition.
				ExUnoMetric metric = buildMetric(resourceDefinition, modelId, result);
				resource.addMetric(metric);
				ExUnoLogger.debug("Adding new '" + metric.getType() + "' metric to indexless resource: " + resource.getUniqueId());
			}
			catch (ExUnoException ex)
			{
				ExUnoLogger.debug("Unable to add metric");
			}
		}

		// Bindings from every context are added to the same single resource, so one metric type
		// can appear once per context.
		if(contexts != null && contexts.size() > 0)
		{
			for(String context : contexts)
			{
				for (VariableBinding result : collectContextMetrics(manager, modelId, resourceDefinition, context))
				{
					if (result.getOid().last() != 0)
						ExUnoLogger.debug("Last digit of indexless resource OID at context '" + context + "' is not 0.  This may indicate a table resource which requires a key.");
					ExUnoLogger.debug("Adding new metric to indexless resource at context '" + context + "': " + resource.getUniqueId());
					try
					{
						ExUnoMetric metric = buildMetric(resourceDefinition, modelId, result);
						resource.addMetric(metric);
						ExUnoLogger.debug("Adding new '" + metric.getType() + "'Context metric to indexless resource: " + resource.getUniqueId());
					}
					catch (ExUnoException ex)
					{
						ExUnoLogger.debug("Unable to add metric");
					}
				}
			}
		}

		ExUnoTimer.logSecondsSince(manager.getIpAddress() + " " + resourceDefinition.getType());

		return resource;
	}

	static Collection<ExUnoResource> collectResourceType(SnmpManager manager, String modelId, SnmpResourceDefinition resourceDefinition, ExUnoMetric identifier, boolean isDiscoveryMode, List<String> contexts)
	{

		//Some resources do not have metrics that require a key (index).  Their metrics and OIDs always end in a .0
		//such resources should be handled differently as they do not require the extra data that a table
		//collection of indexed resources provides.
		if (resourceDefinition.getSnmpKeyMetricDefinitions().size() == 0)
		{
			//send the request off to collectIndexlessResource.  It will do similar work to this method but wrap
			//the result to account for the Collection<ExUnoResource> type returned by this method
			ExUnoLogger.debug("Redirecting call to 'collectIndexlessResource'");
			try
			{
				// Wrapping the single resource in a list keeps the return type the same as the
				// table path.
				ExUnoResource resource = collectIndexlessResource(manager, modelId, resourceDefinition, identifier, isDiscoveryMode, contexts);
				ArrayList<ExUnoResource> resources = new ArrayList<>();
				resources.add(resource);
				return resources;
			}
			catch (ExUnoException e)
			{
				// A failure is logged and an empty list is returned, so callers always get a
				// collection back.
				ExUnoLogger.debug(e.getMessage(), e);
			}

			//return empty list so that something always returned.
			return new ArrayList<>();
		}

		ExUnoTimer.captureTime(manager.getIpAddress() + " " + resourceDefinition.getType());
		ExUnoLogger.debug("Collecting resource type: " + resourceDefinition.getType());

		//collect data
		ArrayList<VariableBinding> results = null;
		try
		{
			// Walk errors are already swallowed inside collect; this catch covers failures from
			// collect's own OID resolution.
			results = collect(manager, resourceDefinition, modelId, isDiscoveryMode);
		}
		catch (ExUnoException e)
		{
			ExUnoLogger.debug(e.getMessage(), e);
		}

		// Context bindings are appended to the same list, so they are grouped into resources by
		// the same trailing key arcs as the regular bindings.
		if(contexts != null)
		{
			for (String context : contexts)
			{
				ArrayList<VariableBinding> contextResults = collectContextMetrics(manager, modelId, resourceDefinition, context);
				results.addAll(contextResults);
			}
		}

		ExUnoLogger.debug("Collected resource type: " + resourceDefinition.getType());
		ExUnoLogger.debug("Parsing results for resource type: " + resourceDefinition.getType());

		//parse result
		HashMap<OID, ExUnoResource> resources = parseResultsToResources(resourceDefinition, modelId, results, identifier);

		ExUnoLogger.debug("Parsed results for resource type: " + resourceDefinition.getType());

		ExUnoTimer.logSecondsSince(manager.getIpAddress() + " " + resourceDefinition.getType());

		// The result holds one resource per distinct key OID.
		return resources.values();
	}

	/**
	 * Picks the OIDs to walk according to the mode and then walks them with the definition's walk
	 * type. A walk error is logged and gives an empty list.
	 */
	private static ArrayList<VariableBinding> collect(SnmpManager manager, SnmpResourceDefinition resourceDefinition, String modelId, boolean isDiscoveryMode) throws ExUnoException
	{
		//get oids to collect
		ExUnoLogger.debug("Getting OIDs to collect for resource type: " + resourceDefinition.getType());
		List<OID> collectableOids = new ArrayList<>();
		//if we are in discovery mode, collect only discovery metrics
		if (isDiscoveryMode)
		{
			Collection<SnmpMetricDefinition> discoveryMetrics = resourceDefinition.getDiscoveryMetrics();
			for (SnmpMetricDefinition metricDefinition : discoveryMetrics)
			{
				try
				{
					collectableOids.add(metricDefinition.getOid(modelId));
				}
				catch (ExUnoException e)
				{
					ExUnoLogger.debug("Could not add metric " + metricDefinition.getType() + " for model " + modelId);
				}
			}
			//if none of the discovery metrics can be collected, fall back to the first two
			//collectable metrics (one key and one value)
			int numCollectable = 0;
			// The fallback runs only when no discovery OID resolved and the definition has at
			// least one metric definition.
			if (collectableOids.size() == 0 && resourceDefinition.getSnmpMetricDefinitions().size() > 0)
			{
				for (SnmpMetricDefinition metricDefinition : resourceDefinition.getSnmpMetricDefinitions())
				{
					try
					{
						collectableOids.add(metricDefinition.getOid(modelId));
						numCollectable++;
					}
					catch (ExUnoException e)
					{
						ExUnoLogger.debug("Could not add metric " + metricDefinition.getType() + " for model " + modelId);
					}
					// The break is checked after each attempt, so at most two OIDs are added
					// however many definitions fail first.
					if (numCollectable > 1)
						break;
				}
			}
		}
		else
		{
			//in collection mode, we simply get all of the supported oids
			for (SnmpMetricDefinition metricDefinition : resourceDefinition.getSnmpMetricDefinitions())
			{
				// hasOid filters out metrics the model does not support, so in this mode an
				// unsupported metric is skipped rather than causing getOid to throw.
				if(metricDefinition.hasOid(modelId))
				{
					collectableOids.add(metricDefinition.getOid(modelId));
				}
			}
		}

		//snmp walk to collect oids
		ArrayList<VariableBinding> results = new ArrayList<>();
		String walkType = resourceDefinition.getWalkType();
		try
		{
			// A walk failure is logged and the empty list from above is returned, so one bad
			// resource type does not stop the others.
			results = manager.walk(walkType, collectableOids);
		}
		catch (ExUnoException ex)
		{
			ExUnoLogger.error("Error while collecting resource type: '" + resourceDefinition.getType() + "'. " + ex.getMessage());
		}

		return results;
	}

	/**
	 * Walks only the definition's context metrics within the given context. It returns an empty
	 * list when none resolve or the walk fails, and never throws.
	 */
	private static ArrayList<VariableBinding> collectContextMetrics(SnmpManager manager, String modelId, SnmpResourceDefinition resourceDefinition, String context)
	{
		//get oids to collect
		ExUnoLogger.debug("Getting OIDs to collect for resource type: " + resourceDefinition.getType());
		List<OID> contextOids = new ArrayList<>();
		for(SnmpMetricDefinition metricDefinition : resourceDefinition.getContextMetrics())
		{
			try
			{
				contextOids.add(metricDefinition.getOid(modelId));
			}
			catch (ExUnoException e)
			{
				ExUnoLogger.debug("Metric " + metricDefinition.getType() + " not available on model " + modelId);
			}
		}

		String walkType = resourceDefinition.getWalkType();
		ExUnoLogger.debug("Context oids: " +contextOids.toString());

		//snmp walk to collect oids
		ArrayList<VariableBinding> results = new ArrayList<>();
		// No walk is sent when none of the context metrics resolved for this model.
		if(contextOids.size() > 0)
		{
			try
			{
				results = manager.walk(context, walkType, contextOids);
			}
			catch (ExUnoException ex)
			{
				ExUnoLogger.error("Error while collecting resource type: '" + resourceDefinition.getType() + "'. " + ex.getMessage());
			}
		}

		return results;
	}


	static ExUnoMetric collectPrimaryResourceIdentifier(SnmpConnectionPoint connectionPoint, SnmpCollectionResultDefinition collectionResultDefinition) throws ExUnoException
	{
		ExUnoLogger.debug("Getting primary resource identifier for " +connectionPoint.getManager().getIpAddress());

		//get oids to collect
		Set<OID> identifierOid = new HashSet<>();
		SnmpResourceDefinition primaryResource = collectionResultDefinition.getPrimaryResource();
		SnmpMetricDefinition primaryResourceIdentifier = primaryResource.getPrimaryResourceIdentifier();
		// The identifier OID depends on the connection point's model type; an ExUnoException from
		// getOid is not caught here and reaches the caller.
		identifierOid.add(primaryResourceIdentifier.getOid(connectionPoint.getModelDefinition().getType()));

		//snmp walk to collect oids
		ArrayList<VariableBinding> results;
		try
		{
			SnmpManager manager = connectionPoint.getManager();
			results = manager.walk(identifierOid);
		}
		catch (ExUnoException ex)
		{
			String message = "Error while collecting primary resource identifier";
			ExUnoLogger.error(message);
			// The walk error is logged and rethrown with its cause, because without an identifier
			// no resource for this point can be defined.
			throw new ExUnoException(message, ex);
		}

		if(results == null || results.size() == 0)
		{
			String message = "Primary resource identifier not found via snmpwalk.  Cannot define resource.";
			ExUnoLogger.error(message);
			throw new ExUnoException(message);
		}

		// Only the first binding is used; any further bindings from the walk are ignored.
		ExUnoMetric identifier = MetricHelpers.createMetric(primaryResourceIdentifier, results.get(0));
		ExUnoLogger.debug("Collected primary resource identifier " + identifier.getType() + ": " + identifier.getStringValue());

		return identifier;
	}

	private static HashMap<OID, ExUnoResource> parseResultsToResources(SnmpResourceDefinition resourceDefinition,
																	   String modelId,
																	   ArrayList<VariableBinding> results,
																	   ExUnoMetric identifier)
	{
		ExUnoLogger.debug("Parsing result to resources for resource type: " + resourceDefinition.getType());

		HashMap<OID, ExUnoResource> resources = new HashMap<>();
		// Bindings that share a key OID are grouped into one resource, and each binding adds one
		// metric to it.
		for (VariableBinding result : results)
		{
			//parse oid
			OID keyOid = parseKeyOid(result.getOid(), resourceDefinition.getSnmpKeyMetricDefinitions().size());

			//add resource metric to correct resource
			//if resource does not exist, create it first
			if (resources.get(keyOid) == null)
			{
				ExUnoLogger.debug("Creating new resource");
				try
				{
					ExUnoResource resource = resourceDefinition.toResource(buildKeyMetrics(resourceDefinition, keyOid, identifier));
					resources.put(keyOid, resource);
					ExUnoLogger.debug("Created new resource: " + resource.getUniqueId());
				}
				catch (ExUnoException e)
				{
					ExUnoLogger.debug("Unable to create new resource from OID: " + keyOid);
					ExUnoLogger.debug(e.getMessage(), e);
				}
			}

			ExUnoResource resource = resources.get(keyOid);
			// Bindings whose resource could not be created are dropped here.
			if (resource != null)
			{
				ExUnoLogger.debug("Adding new metric to resource: " + resource.getUniqueId());
				try
				{
					ExUnoMetric metric = buildMetric(resourceDefinition, modelId, result);
					resource.addMetric(metric);
					ExUnoLogger.debug("Adding new '" + metric.getType() + "' metric to tesource: " + resource.getUniqueId());
				}
				catch (ExUnoException ex)
				{
					ExUnoLogger.debug("Could not add metric");
				}
			}
		}
		return resources;
	}

	private static ExUnoMetric buildMetric(SnmpResourceDefinition resourceDefinition, String modelId, VariableBinding result) throws ExUnoException
	{
		ExUnoLogger.debug("Building metrics for resource type '" + resourceDefinition.getType() + "' with result: " + result.toString());
		// The key arcs are stripped to find the column OID; for example, 1.3.6.1.2.1.2.2.1.10.5
		// with one key becomes 1.3.6.1.2.1.2.2.1.10, which is then looked up for the model.
		SnmpMetricDefinition metricDef = MetricHelpers.getMetricDefinition(resourceDefinition, parseMetricOid(result.getOid(), resourceDefinition.getSnmpKeyMetricDefinitions().size()), modelId);
		return MetricHelpers.createMetric(metricDef, result);
	}

	private static ArrayList<IMetric> buildKeyMetrics(SnmpResourceDefinition resourceDefinition, OID keyOid, ExUnoMetric identifier)
	{
		ExUnoLogger.debug("Building key metrics for resource type '" + resourceDefinition.getType() + "' and OID: " + keyOid.toDottedString());
		ArrayList<IMetric> keys = new ArrayList<>();
		int i = 0;
		for(SnmpKeyMetricDefinition keyDef : resourceDefinition.getSnmpKeyMetricDefinitions())
		{
			try
			{
				// The i-th key definition takes the i-th arc of the key OID. Because parseKeyOid
				// stores the arcs in reverse order, the first key definition gets the last arc of
				// the binding OID.
				keys.add(keyDef.toMetric(keyOid.get(i) + ""));
			}
			catch (ExUnoException e)
			{
				ExUnoLogger.warn("Could not add key " + keyDef.getType() + " for " + resourceDefinition.getType());
				ExUnoLogger.debug(e.getMessage(), e);
			}

			// The index advances even when a key fails, so the later key definitions stay aligned
			// with their own arcs.
			i++;
		}
		// The primary identifier is added last to every key list, tying each child resource to its
		// device.
		keys.add(identifier);
		return keys;
	}

	/**
	 * Takes numKeys trailing arcs off the binding OID, last first. For example,
	 * 1.3.6.1.2.1.2.2.1.10.5.7 with two keys gives 7.5, and with zero keys it gives an empty OID.
	 */
	private static OID parseKeyOid(OID resultOid, int numKeys)
	{
		ExUnoLogger.debug("Parsing key OID from OID: " + resultOid.toDottedString());
		// The binding's own OID is copied so removing arcs does not change it before buildMetric
		// parses it again.
		OID metricOid = new OID(resultOid);
		OID keyOid = new OID();
		for(int i = 0; i < numKeys; i++)
		{
			keyOid.append(metricOid.removeLast());
		}
		ExUnoLogger.debug("Parsed '" + keyOid.toDottedString() + "' from OID: " + resultOid.toDottedString());
		return keyOid;
	}

	private static OID parseMetricOid(OID resultOid, int numKeys)
	{
		ExUnoLogger.debug("Parsing metric OID from OID: " + resultOid.toDottedString());
		// The OID is copied because removeLast changes it in place and the binding's OID is still
		// needed for the metric value.
		OID metricOid = new OID(resultOid);
		for(int i = 0; i < numKeys; i++)
		{
			metricOid.removeLast();
		}
		ExUnoLogger.debug("Parsed '" + metricOid.toDottedString() + "' from OID: " + resultOid.toDottedString());
		return metricOid;
	}

	/**
	 * Returns null when the walk fails, which callers treat differently from an empty list:
	 * collectResourceType and collectIndexlessResource both skip context collection on null.
	 */
	static ArrayList<String> getContexts(SnmpManager manager, SnmpContextDefiningOid contextDefiningOid)
	{
		ArrayList<OID> oidDef = new ArrayList<>();
		oidDef.add(contextDefiningOid.getOid());
		ArrayList<VariableBinding> bindings;
		try
		{
			ExUnoLogger.debug("Walking the context defining oid");
			bindings  = manager.walk(oidDef);
		}
		catch (ExUnoException e)
		{
			ExUnoLogger.debug("Unable to get contexts.  Context metrics will be unavailable.");
			return null;
		}

		ArrayList<String> contexts = new ArrayList<>();
		// With useIndex, each context is the last arc of the binding OID, so a binding at OID
		// ending .3 gives context "3"; otherwise the binding's value string is used as the
		// context.
		if(contextDefiningOid.useIndex())
		{
			for(VariableBinding varBind : bindings)
			{
				contexts.add(String.valueOf(varBind.getOid().last()));
			}
		}
		else
		{

			for(VariableBinding varBind : bindings)
			{
				contexts.add(varBind.toValueString());
			}
		}

		ExUnoLogger.debug("Found " + contexts.size() + " contexts.");
		return contexts;
	}

	static ArrayList<ExUnoRelationship> createRelationships(SnmpCollectionResultDefinition definition, ExUnoResource primaryResource, Collection<ExUnoResource> childResources)
	{
		ExUnoTimer.captureTime("Creating relationships for " + primaryResource.getUniqueId());
		ArrayList<ExUnoRelationship> relationships = new ArrayList<>();
		// Each child is linked separately; a pair the definition does not allow is logged and
		// skipped. An empty child collection yields an empty list.
		for(IResource subResource : childResources)
		{
			ExUnoLogger.debug("Creating relationship: " + primaryResource.getName() + " - " + subResource.getName());
			try
			{
				ExUnoRelationship relationship = definition.toRelationship(primaryResource, subResource);
				relationships.add(relationship);
				ExUnoLogger.debug("Created relationship: " + relationship.toString());
			}
			catch (ExUnoException e)
			{
				ExUnoLogger.error("Could not create a relationship from " + primaryResource.getType() + " to " + subResource.getType() + " because relationship was not in the definition");
			}
		}

		ExUnoTimer.logSecondsSince("Creating relationships for " + primaryResource.getUniqueId());

		return relationships;
	}

	private static ArrayList<Future> getDiscoveryTasks(ConnectionInfo connectionInfo, int maxThreads, int timeout, List<String> managementIps)
	{
		ExUnoLogger.debug("Initializing discovery tasks");

		// A new pool is created per call, with at most maxThreads discoveries running at once.
		ExecutorService executor = Executors.newFixedThreadPool(maxThreads);
		ArrayList<Future> discoveryTasks = new ArrayList<Future>();

		for(String ip : managementIps)
		{
			Future discoveryTask = executor.submit(new SnmpIpDiscovererCallable(connectionInfo, ip));
			discoveryTasks.add(discoveryTask);
		}

		// This blocks until all discoveries finish or the shutdown waits expire, so discovery can
		// take up to twice the timeout before the futures are read.
		shutdownAndAwaitTermination(executor, timeout);
        return discoveryTasks;
    }

	private static Map<SnmpConnectionPoint, Future>  getCollectionTasks(SnmpCollectionResultDefinition collectionResultDefinition, List<SnmpConnectionPoint> connectionPoints, boolean isDiscoveryMode, int maxThreads, int timeout, HashMap<String, SnmpPrimaryIdentifierInfo> primaryResourceIdentifiers)
	{
		ExUnoLogger.debug("Initializing collection tasks");

		ExecutorService executor = Executors.newFixedThreadPool(maxThreads);
		// Keying the map by connection point means collectAllResources drains the futures in hash
		// order, not in list order.
		HashMap<SnmpConnectionPoint, Future> connectionPointToFutureTask = new HashMap<SnmpConnectionPoint, Future>(connectionPoints.size());

		for(SnmpConnectionPoint connectionPoint : connectionPoints)
		{
			// Every task receives the same primaryResourceIdentifiers map.
			Future collectionTask = executor.submit(new SnmpCollectionCallable(collectionResultDefinition, connectionPoint, isDiscoveryMode, primaryResourceIdentifiers));
			connectionPointToFutureTask.put(connectionPoint, collectionTask);
		}

		// As with discovery, this blocks for up to twice the collection timeout before the futures
		// are returned.
		shutdownAndAwaitTermination(executor, timeout);
		return connectionPointToFutureTask;
	}

	public static void closeManagers(List<SnmpConnectionPoint> connectionPoints)
	{
		String timePointName = "Closing created managers";
		ExUnoTimer.captureTime(timePointName);

		for(SnmpConnectionPoint connectionPoint : connectionPoints)
		{
			// Every manager in the list is closed; getOid and getTable call this from finally, so
			// it runs on both their success and error paths.
			connectionPoint.getManager().close();
		}

		ExUnoTimer.logSecondsSince(timePointName);
	}

	private static void shutdownAndAwaitTermination(ExecutorService executor, int timeoutInSeconds)
	{
		// shutdown stops the pool taking new tasks, while queued and running tasks still go ahead.
		executor.shutdown();
		try
		{
			// If the first wait expires, shutdownNow interrupts running tasks and drops queued
			// ones, and a second wait of the same length follows. The total wait here is therefore
			// at most twice timeoutInSeconds.
			if (!executor.awaitTermination(timeoutInSeconds, TimeUnit.SECONDS))
			{
				executor.shutdownNow();
				if (!executor.awaitTermination(timeoutInSeconds, TimeUnit.SECONDS))
				{
					ExUnoLogger.warn("SNMP Thread Pool did not terminate");
				}
			}
		}
		catch(InterruptedException ie)
		{
			// An interrupt during either wait forces an immediate shutdownNow, so no pool threads
			// are left waiting on the interrupted caller.
			executor.shutdownNow();
			ExUnoLogger.error("Interrupt occurred while closing SNMP Thread Pool", ie);
		}
	}

}
