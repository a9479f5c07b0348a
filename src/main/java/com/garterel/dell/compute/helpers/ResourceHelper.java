package com.garterel.dell.compute.helpers;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.dell.compute.ServerInvalidException;
import com.garterel.dell.compute.definition.DellComputeCollectionDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.BladeServerDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.ChassisDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.RackServerDefinition;
import com.garterel.dell.compute.definition.resources.snmp.PowerUnitDefinition;
import com.garterel.dell.compute.definition.resources.snmp.ServerDefinition;
import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.KeyNotSpecifiedException;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import java.util.ArrayList;

public class ResourceHelper {
    public static void processResources(ExUnoCollectionResult collectionResult) {
        // Probe readings are refined before the per-resource loop so the naming, unit and
        // data-type passes below see the refined amperage values.
        refineAmperageProbeReadings(collectionResult);

        for (IResource resource : collectionResult.getResources()) {
            ExUnoResource exUnoResource = (ExUnoResource) resource;
            processResourceName(exUnoResource);
            adjustUnits(exUnoResource);
            adjustDataTypes(exUnoResource);
        }

        //Get rid of unnecessary network_device resources
        collectionResult.removeResources("network_device");

        //Move some metrics from the child to the parent
        moveMetricsToParents(collectionResult, "chassis", "chassis_power");
        // Must run before adjustServerType, because only the generic "server" type is matched
        // here. Otherwise system_bios metrics would never reach blade or rack servers.
        moveMetricsToParents(collectionResult, "server", "system_bios");

        //Relate power supplies to their corresponding power units
        RelationshipHelper.relatePowerSupplyToPowerUnit(collectionResult);

        //Determine the type of server, ie: blade or rack
        adjustServerType(collectionResult);

        //Process the CMC servers for blade chassis
        processCmcServers(collectionResult);

        //Process missing roll-ups and metrics
        processAllMetrics(collectionResult);

        //Add status events to the resources
        EventHelper.addStatusEvents(collectionResult);
    }

    /**
     * Clarifies the readings of amperage_probe resources
     *
     * @param collectionResult the collection result to be processed
     */
    private static void refineAmperageProbeReadings(ExUnoCollectionResult collectionResult) {
        for (IResource resource : collectionResult.getResourcesOfType("amperage_probe")) {
            ExUnoResource amperageProbe = (ExUnoResource) resource;
            MetricHelper.clarifyProbeReading(amperageProbe);
        }
    }

    /**
     * Adds some extra information to the resource name
     *
     * @param exUnoResource resource that should have its name modified
     */
    private static void processResourceName(ExUnoResource exUnoResource) {
        String name = exUnoResource.getTypeLabel();

        // A server with a missing or blank fqdn is named by its service tag instead of its
        // Name-tagged metrics. For example, type label "Server" with tag "ABC1234" gives "Server
        // ABC1234".
        if (isServer(exUnoResource.getType()) && (!exUnoResource.hasMetric("fqdn") || exUnoResource.getMetricStringValue("fqdn").trim().isEmpty())) {
            name += " " + exUnoResource.getMetricStringValue("server_service_tag");
        }
        else {
            // Every metric tagged "Name" is appended in list order, each after a space. With no
            // tagged metrics the name stays as the bare type label.
            ArrayList<IMetric> taggedNames = exUnoResource.getMetricsByTag("Name");
            for (IMetric taggedName : taggedNames) {
                name += " " + taggedName.getStringValue();
            }
        }

        exUnoResource.setName(name);
    }

    /**
     * Converts metric values to be in different units
     *
     * @param exUnoResource resource that should have its units converted
     */
    private static void adjustUnits(ExUnoResource exUnoResource) {
        switch (exUnoResource.getType()) {

            case "temperature_probe":
                MetricHelper.divideMetricValueByTen(exUnoResource, "reading");
                break;

            case "server":
            case "blade_server":
            case "rack_server":

                // Server temperature roll-ups are reported in tenths, like the temperature_probe
                // "reading" above, so they are divided by ten as well.
                MetricHelper.divideMetricValueByTen(exUnoResource, "average_temperature_probe_reading");
                MetricHelper.divideMetricValueByTen(exUnoResource, "highest_temperature_probe_reading");
                MetricHelper.divideMetricValueByTen(exUnoResource, "lowest_temperature_probe_reading");

                MetricHelper.convertMetricFromKbToGb(exUnoResource, "average_memory_device_size");
                MetricHelper.convertMetricFromKbToGb(exUnoResource, "lowest_memory_device_size");
                MetricHelper.convertMetricFromKbToGb(exUnoResource, "highest_memory_device_size");
                MetricHelper.convertMetricFromKbToGb(exUnoResource, "total_memory_device_size");
                break;

            case "memory_device":
                MetricHelper.convertMetricFromKbToGb(exUnoResource, "size");
                break;

            case "rack_power_supply":
                MetricHelper.convertDeciwattToWatt(exUnoResource, "rated_input_power");
                MetricHelper.convertDeciwattToWatt(exUnoResource, "output_power");
                break;
        }
    }

    /**
     * Chassis power metrics are converted from strings to floats and timestamps, so later steps
     * see typed values.
     */
    private static void adjustDataTypes(ExUnoResource exUnoResource) {
        switch (exUnoResource.getType()) {

            case "chassis_power_supply":
                MetricHelper.metricStringToFloat(exUnoResource, "power");
                MetricHelper.metricStringToFloat(exUnoResource, "voltage");
                MetricHelper.metricStringToFloat(exUnoResource, "current");
                break;

            case "chassis_power":
                MetricHelper.metricStringToFloat(exUnoResource, "potential_power");
                MetricHelper.metricStringToFloat(exUnoResource, "idle_power");
                MetricHelper.metricStringToFloat(exUnoResource, "maximum_power_specification");
                MetricHelper.metricStringToFloat(exUnoResource, "power_surplus");
                MetricHelper.metricStringToFloat(exUnoResource, "cumulative_power_usage");
                MetricHelper.metricStringToFloat(exUnoResource, "peak_usage");
                MetricHelper.metricStringToFloat(exUnoResource, "minimum_usage");

                MetricHelper.metricStringToFloat(exUnoResource, "instantaneous_power_usage");
                MetricHelper.metricStringToFloat(exUnoResource, "instantaneous_current_usage");

                MetricHelper.metricStringToTimestamp(exUnoResource, "last_power_usage_reset");
                MetricHelper.metricStringToTimestamp(exUnoResource, "last_peak_usage_reset");
                MetricHelper.metricStringToTimestamp(exUnoResource, "last_minimum_usage_reset");
                break;

        }
    }

    /**
     * The comparison ignores case, while the switch statements in adjustUnits and adjustDataTypes
     * match the type strings exactly.
     */
    private static boolean isServer(String resourceType) {
        return resourceType.equalsIgnoreCase("server") ||
            resourceType.equalsIgnoreCase("blade_server") ||
            resourceType.equalsIgnoreCase("rack_server");
    }

    /**
     * Adds any missing metrics and roll-ups to some of the resources
     *
     * @param collectionResult the collection result to be processed
     */
    private static void processAllMetrics(ExUnoCollectionResult collectionResult) {
        //Remove empty metrics and convert enum metrics
        for (IResource resource : collectionResult.getResources()) {
            ExUnoResource exUnoResource = (ExUnoResource) resource;
            IResourceDefinition definition = getResourceDefinition(exUnoResource.getType());
            // Empty metrics are removed while the resource's metric list is being walked. This
            // relies on getMetrics returning a list the removal does not invalidate.
            for (IMetric metric : exUnoResource.getMetrics()) {
                if (metric.getStringValue().isEmpty()) {
                    // There is no value, so remove the metric
                    exUnoResource.removeMetric(metric.getType());
                } else {
                    // Convert the enum metrics to human readable data
                    if (definition != null) {
                        IMetricDefinition metricDefinition = MetricHelper.getMetricDefinition(definition, metric.getType());
                        if (metricDefinition != null && metricDefinition.getMetadata("enum_conversion") != null) {
                            // The enum conversion reads the raw value as an int. It only runs for
                            // metrics whose definition carries "enum_conversion" metadata.
                            MetricHelper.convertEnumMetric(exUnoResource, metricDefinition, metric.getIntValue());
                        }
                    }
                }
            }
        }

        //For the servers and power units, add any missing roll-ups and metrics
        try {
            addRollupsAndMissingMetrics(collectionResult, "blade_server", ServerDefinition.getSnmpDefinition());
            addRollupsAndMissingMetrics(collectionResult, "rack_server", ServerDefinition.getSnmpDefinition());
            addRollupsAndMissingMetrics(collectionResult, "power_unit", PowerUnitDefinition.getSnmpDefinition());
        } catch (ExUnoException e) {
            ExUnoLogger.debug(e.getMessage());
        }

        //For the chassis, add any missing metrics
        for (IResource resource : collectionResult.getResourcesOfType("chassis")) {
            // getResourceDefinition returns null when "chassis" has no definition, and that null
            // is passed through as is.
            MetricHelper.populateMissingMetrics(collectionResult, (ExUnoResource) resource, getResourceDefinition(resource.getType()));
        }

        //Convert the reading of the cooling_device
        for (IResource resource : collectionResult.getResourcesOfType("cooling_device")) {
            MetricHelper.convertCoolingDeviceReading((ExUnoResource) resource, getResourceDefinition(resource.getType()));
        }
    }

    /**
     * Takes a given resource type, and finds its metric roll-up definitions and adds them
     * to any new resources that exist
     *
     * @param collectionResult the collection result to be processed
     * @param resourceType the resource type you want to find metric roll-up definitions for
     * @param snmpResourceDefinition the snmp definition that will contain the metric roll-up definitions
     */
    private static void addRollupsAndMissingMetrics(ExUnoCollectionResult collectionResult, String resourceType, SnmpResourceDefinition snmpResourceDefinition) {
        for (IResource resource : collectionResult.getResourcesOfType(resourceType)) {
            ExUnoResource exUnoResource = (ExUnoResource) resource;
            MetricHelper.populateMissingSnmpRollups(collectionResult, exUnoResource, snmpResourceDefinition);
            MetricHelper.populateMissingMetrics(collectionResult, exUnoResource, getResourceDefinition(resource.getType()));
        }
    }

    /**
     * Given a resource type, find the given IResourceDefinition
     *
     * @param type string of the resource type
     *
     * @return IResourceDefinition, or null if none is found
     */
    public static IResourceDefinition getResourceDefinition(String type) {
        // Stays null when the lookup throws DefinitionNotFoundException. Callers must handle a
        // null result.
        IResourceDefinition definition = null;
        try {
            definition = DellComputeCollectionDefinition.COLLECTION_RESULT_DEFINITION.getResourceDefinition(type);
        } catch (DefinitionNotFoundException e) {
            ExUnoLogger.debug(e.getMessage(), e);
        }
        return definition;
    }

    /**
     * Finds the parent for a child type, and adds the child's metrics to the parent
     * Intended for relatively flat relationships with metrics that you want to group on the parent.
     *
     * @param collectionResult the collection result to be processed
     * @param resourceType the parent type you want to move the metrics towards
     * @param childType the child type you want to move the metrics from
     */
    private static void moveMetricsToParents(ExUnoCollectionResult collectionResult, String resourceType, String childType) {
        for (IResource resource : collectionResult.getResourcesOfType(resourceType)) {
            ArrayList<IResource> children = collectionResult.getChildrenOf(resource.getUniqueId(), childType);

            // More than one child is treated as ambiguous, so none of its metrics are copied. Zero
            // children copy nothing. Either way the children are still removed below.
            if (children.size() > 1) {
                ExUnoLogger.warn("Found multiple " + childType + " instances for " + resourceType + " " + resource.getName() + ". This is unexpected. Discarding " +
                    childType + " for this " + resourceType + ".");
            } else {
                ExUnoResource parent = (ExUnoResource) resource;
                for (IResource child : children) {
                    // Copies the child's metrics onto the parent. The child resource itself is
                    // discarded by removeResources after the loop.
                    parent.addMetrics(child);
                }
            }
        }

        //Get rid of unnecessary <childType> resources
        collectionResult.removeResources(childType);
    }

    /**
     * Determine if the server is actually a rack or blade server, and have those missing events and metrics added.
     *
     * @param collectionResult the collection result to be processed
     */
    private static void adjustServerType(ExUnoCollectionResult collectionResult) {
        //Change "server" type resources to "rack_server" or "blade_server"
        for (IResource server : collectionResult.getResourcesOfType("server")) {

            ExUnoResource newServer;
            try {
                // A server that cannot be classified is skipped. It is not re-added and is dropped
                // with the other "server" resources below, which also drops its relationships.
                newServer = getNewServerResource(server);
            } catch (KeyNotSpecifiedException | ServerInvalidException e) {
                ExUnoLogger.warn(e.getMessage());
                ExUnoLogger.debug(e.getMessage(), e);
                continue;
            }

            //Persist the new resource to our IResultCollection
            collectionResult.addResource(newServer);

            //Relate our new resource to its corresponding resources
            RelationshipHelper.transferRelationships(collectionResult, server, newServer);
        }

        //Finally, remove the "server" resource type as it has been converted to either "blade_server" or "rack_server"
        collectionResult.removeResources("server");
    }

    /**
     * Blade takes precedence: a non-empty blade_slot_number alone makes a blade server, even when
     * rac_type names a non-blade type. A rack server needs a non-empty rac_type that is not a
     * blade type. With neither field present the server cannot be classified, and
     * ServerInvalidException is thrown.
     */
    private static ExUnoResource getNewServerResource(IResource server) throws KeyNotSpecifiedException, ServerInvalidException {
        ExUnoResource newServer;
        String racType = server.getMetricStringValue("rac_type");
        boolean hasBladeSlotNumber = server.hasMetric("blade_slot_number") && !server.getMetricStringValue("blade_slot_number").isEmpty();
        boolean hasRacType = server.hasMetric("rac_type") && !server.getMetricStringValue("rac_type").isEmpty();
        // racType may be null or empty here; it only counts toward the blade decision when
        // hasRacType is also true.
        boolean isRacTypeBlade = DellSnmpMetricConstants.BLADE_RAC_TYPES.contains(racType);

        //One of these must be present to determine if this is a blade server or a rack server
        if (hasBladeSlotNumber || (hasRacType && isRacTypeBlade)) {

            //Update the resource to be a blade server
            newServer = BladeServerDefinition.DEFINITION.toResource(server.getName(), server.getMetrics(), server.getEvents());

        } else {
            //Alter the discovered server to be a rack_server
            if (hasRacType) {
                newServer = RackServerDefinition.DEFINITION.toResource(server.getName(), server.getMetrics(), server.getEvents());
            } else {
                throw new ServerInvalidException(String.format("Either [ %s ] or [ %s ] must be present in order to determine the server type. Removing Resource [ %s ].", "rac_type", "blade_slot_number", server.getName()));
            }
        }
        return newServer;
    }

    /**
     * Relates the blade servers to their chassis, moves the CMC server data onto the chassis and removes
     * the cmc_server resources
     *
     * @param collectionResult the collection result to be processed
     */
    private static void processCmcServers(ExUnoCollectionResult collectionResult) {
        //Relate the blade servers to their corresponding chassis
        RelationshipHelper.relateBladesToChassis(collectionResult);

        //Filter out unnecessary data from our cmc servers
        filterCmcData(collectionResult);

        //Delete the cmc_server resources from the collection result as their data now lives on the parent chassis
        collectionResult.removeResources("cmc_server");
    }

    /**
     * Pull out just the service tags and slot names, adding them to any chassis with relationships from cmc_server resources.
     * Remove any empty or N/A strings.
     *
     * @param collectionResult the collection result to be processed
     */
    private static void filterCmcData(ExUnoCollectionResult collectionResult) {
        IMetricDefinition slotNamesDefinition = MetricHelper.getMetricDefinition(ChassisDefinition.DEFINITION, "blade_server_slot_names");
        IMetricDefinition serviceTagsDefinition = MetricHelper.getMetricDefinition(ChassisDefinition.DEFINITION, "blade_server_service_tags");
        for (IResource resource : collectionResult.getResourcesOfType("chassis")) {
            ExUnoResource chassis = (ExUnoResource) resource;
            ArrayList<String> slotNames = new ArrayList<>();
            ArrayList<String> serviceTags = new ArrayList<>();
            for (IRelationship relationship : collectionResult.getRelationshipsToType(chassis.getUniqueId(), "cmc_server")) {
                // A relationship may store the chassis on either side, so the cmc_server is
                // whichever end is not the chassis.
                IResource cmcServer = relationship.getResourceOneId().equalsIgnoreCase(chassis.getUniqueId()) ?
                    collectionResult.getResourceById(relationship.getResourceTwoId()) :
                    collectionResult.getResourceById(relationship.getResourceOneId());

                // Empty and "N/A" service tags (any case) are left out, so they never show up in
                // the joined list.
                if (cmcServer.hasMetric("service_tag") && !cmcServer.getMetricStringValue("service_tag").isEmpty() && !cmcServer.getMetricStringValue("service_tag").equalsIgnoreCase("N/A")) {
                    serviceTags.add(cmcServer.getMetricStringValue("service_tag"));
                }
                if (cmcServer.hasMetric("slot_name") && !cmcServer.getMetricStringValue("slot_name").isEmpty() && !cmcServer.getMetricStringValue("slot_name").equalsIgnoreCase("N/A")) {
                    slotNames.add(cmcServer.getMetricStringValue("slot_name"));
                }
            }

            // The lists are joined with ", ", for example "Slot-01, Slot-02". A chassis with no
            // qualifying cmc_server still gets both metrics, with an empty string as the value.
            MetricHelper.addMetric(chassis, slotNamesDefinition, String.join(", ", slotNames));
            MetricHelper.addMetric(chassis, serviceTagsDefinition, String.join(", ", serviceTags));
        }
    }

}
