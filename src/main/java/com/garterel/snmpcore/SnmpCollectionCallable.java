package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoTimer;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.helpers.ModelHelpers;
import com.garterel.snmpcore.manager.SnmpManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * SnmpCollectionCallable.java
 *
 * Handles threaded collection of the SNMP resources defined by a collection result definition for a single
 * connection point, returning them as an ExUnoCollectionResult.
 */
public class SnmpCollectionCallable implements Callable {

    private final SnmpCollectionResultDefinition collectionResultDefinition; /** Defines the primary and child resources to collect. */
    private final boolean isDiscoveryMode; /** boolean flag for discovery mode. When set, rollup metrics are not calculated for the primary resource. */
    private final SnmpConnectionPoint connectionPoint; /** Holds connection state until we need to call on it. */
    private final HashMap<String, SnmpPrimaryIdentifierInfo> primaryResourceIdentifiers; /** Shared map of primary identifier values already collected, used to skip duplicate resources */


    /** Primary constructor for the callable
     *
     * @param collectionDefinition definition to run for collection
     * @param connectionPoint Contains connection information to the input target
     * @param isDiscoveryMode is this logged as a discovery mode specific run?
     * @param primaryResourceIdentifiers shared map of primary identifiers already collected
     */
    SnmpCollectionCallable(SnmpCollectionResultDefinition collectionDefinition,
                           SnmpConnectionPoint connectionPoint,
                           boolean isDiscoveryMode,
                           HashMap<String, SnmpPrimaryIdentifierInfo> primaryResourceIdentifiers) {
        this.connectionPoint = connectionPoint;
        this.isDiscoveryMode = isDiscoveryMode;
        this.primaryResourceIdentifiers = primaryResourceIdentifiers;
        this.collectionResultDefinition = collectionDefinition;

    }


    /**
     * The process for a collection callable
     *
     * @return The collection result for the data as requested via this callable
     * @throws ExUnoException
     * @throws InterruptedException
     */
    @Override
    public ExUnoCollectionResult call() throws ExUnoException, InterruptedException {
        // The manager is read once and reused for contexts, the duplicate check and all
        // collection, so every resource in this result comes from one management IP.
        SnmpManager manager = connectionPoint.getManager();

        ExUnoTimer.captureTime("Collecting for resource with manager " + manager.getIpAddress());

        /*
         * SNMP contexts to collect from, only when the model uses them.
         * Contexts blacklisted for the model are removed.
         */
        ArrayList<String> contexts = null;
        // Contexts stay null when the model does not use them; the collectors below receive that
        // null rather than an empty list.
        if(ModelHelpers.modelUsesContexts(collectionResultDefinition, connectionPoint.getModelDefinition())) {
            contexts = SnmpCollector.getContexts(manager, connectionPoint.getModelDefinition().getContextDefiningOid());
            ExUnoLogger.debug("Found these contexts: " + contexts.toString());
            ExUnoLogger.debug("Removing these contexts that are blacklisted for this model: <" + connectionPoint.getModelDefinition().getBlacklistedContexts() + ">");
            // Removal is by equality, so a blacklisted name must match a returned context exactly
            // to be dropped.
            contexts.removeAll(connectionPoint.getModelDefinition().getBlacklistedContexts());
            ExUnoLogger.debug("Contexts to collect for model " + connectionPoint.getModelDefinition().getType() + ": " + contexts);
        } else {
            ExUnoLogger.debug("No contexts");
        }

        ExUnoCollectionResult result = new ExUnoCollectionResult();
        ExUnoResource primaryResource = null;
        // The identifier is collected outside the lock so the slow SNMP round trip does not
        // serialise every callable sharing the map.
        ExUnoMetric primaryIdentifierMetric = SnmpCollector.collectPrimaryResourceIdentifier(connectionPoint, collectionResultDefinition);

        // Wrap collection of primary resource in synchronized block to ensure that a given resource is not added multiple times
        // Synchronized on primaryResourceIdentifiers to provide us with a lock
        boolean isDuplicate = false;

        // Check, collect and put must run under one lock on the shared map; otherwise two IPs
        // reaching the same device could both see it as new and both collect it.
        synchronized (primaryResourceIdentifiers) {
            isDuplicate = SnmpUtility.isDuplicate(primaryIdentifierMetric.getStringValue(), primaryResourceIdentifiers);

            ExUnoLogger.debug("Manager at " + manager.getIpAddress() + " check for duplicate resource returned " + isDuplicate);

            // collect if not a duplicate, if a duplicate then keep the higher management IP for it
            if (!isDuplicate) {
                SnmpModelDefinition modelDefinition = connectionPoint.getModelDefinition();
                primaryResource = SnmpCollector.collectIndexlessResource(manager, modelDefinition.getType(), collectionResultDefinition.getPrimaryResource(),
                        primaryIdentifierMetric, isDiscoveryMode, contexts);

                // The put happens only after the primary resource is collected, so later callables
                // treat the device as a duplicate only once it has a unique id.
                primaryResourceIdentifiers.put(primaryIdentifierMetric.getStringValue(), new SnmpPrimaryIdentifierInfo(primaryResource.getUniqueId(), manager.getIpAddress(), primaryIdentifierMetric.getStringValue()));
            } else {
                // correct the IP
                SnmpPrimaryIdentifierInfo info = primaryResourceIdentifiers.get(primaryIdentifierMetric.getStringValue());

                // For a duplicate, nothing is collected; only the recorded management IP may move,
                // and only to a higher one, so the kept IP does not depend on which thread ran
                // first.
                if (SnmpUtility.isHigherIp(manager.getIpAddress(), info.getManagementIp())){
                    ExUnoLogger.debug("Using management_ip " + manager.getIpAddress() + " for duplicate instead of " + info.getManagementIp());
                    info.setManagementIp(manager.getIpAddress());
                }
            }
        }

        // Duplicates return an empty result, leaving the resource and its children to the callable
        // that first recorded the identifier.
        if(!isDuplicate) {
            ExUnoLogger.debug("Collecting sub resources");
            Collection<ExUnoResource> childResources = new ArrayList<>();

            SnmpModelDefinition modelDefinition = connectionPoint.getModelDefinition();

            for (SnmpResourceDefinition childResourceDefinition : collectionResultDefinition.getChildResources()) {
                Collection<ExUnoResource> childCollection = SnmpCollector.collectResourceType(manager, modelDefinition.getType(),
                        childResourceDefinition, primaryIdentifierMetric, isDiscoveryMode, contexts);

                // check if SNMP did not return any resources and got the query metric instead
                if (childCollection.size() == 1) {
                    ArrayList<ExUnoResource> childList = new ArrayList<>(childCollection);
                    //check if the metric is the query metric and then only query metric
                    if ((childList.get(0).getMetrics().size() == 1)
                            && (childList.get(0).getMetrics().get(0).getType().equals(primaryIdentifierMetric.getType()))) {
                        ExUnoLogger.debug("SNMP did not return any child resources of type "
                                + childList.get(0).getType() + " for resource " + primaryIdentifierMetric.getStringValue());
                    } else {
                        childResources.addAll(childCollection);
                    }
                } else {
                    childResources.addAll(childCollection);
                }
            }

            // add resource to collection result
            result.addResources(childResources);

            ExUnoLogger.debug("Collecting primary resource");

            // Rollups read the child resources already in the result, so children must be added
            // before this step; discovery skips rollups entirely.
            if(!isDiscoveryMode) {
                ExUnoLogger.debug("Rolling up metrics to primary resource " + primaryResource.getUniqueId());
                primaryResource.addMetrics(SnmpCollector.calculateRollupMetrics(collectionResultDefinition.getPrimaryResource(), result));
            }

            result.addResource(primaryResource);

            ExUnoLogger.debug("Creating relationships");
            result.addRelationships(SnmpCollector.createRelationships(collectionResultDefinition, primaryResource,
                    childResources));
        }

        // The interrupt is checked only at the end, so work already done is discarded and the
        // caller sees InterruptedException instead of a partial result.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }

        ExUnoTimer.logSecondsSince("Collecting for resource with manager " + manager.getIpAddress());
        return result;
    }
}
