/*
 * Generates one Healthy % status metric for each relationship whose first resource type matches a
 * given parent type, ignoring case, reading the relationships from
 * DellComputeCollectionDefinition.RELATIONSHIP_DEFINITIONS and each relative's label from
 * DellSnmpMetricConstants.RESOURCE_TYPE_TO_LABEL_MAP.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.dell.compute.definition.DellComputeCollectionDefinition;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.IRelationshipDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.result.IRelationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonDefinitions {

    /**
     * Creates a Healthy % metric for each relative type of the given resource type.
     *
     * @param type parent resource type
     * @return the Healthy % metric definitions, one per relationship of the parent type
     */
    static List<IMetricDefinition> addOKStatusDefinitions(String type)  {

        ArrayList<IMetricDefinition> output = new ArrayList<>();

        // Built anew on each call as an anonymous HashMap subclass; it names the metric that holds
        // each relative type's health: state for physical_disk and virtual_disk,
        // server_battery_status for system_battery, and status for the rest.
        HashMap<String,String> resourceTypeToStatusMetricType = new HashMap<String,String>(){{
            put("amperage_probe","status");
            put("cooling_device","status");
            put("intrusion_probe","status");
            put("memory_device","status");
            put("physical_disk","state");
            put("power_unit","status");
            put("processor_device","status");
            put("rack_power_supply","status");
            put("system_battery","server_battery_status");
            put("temperature_probe","status");
            put("virtual_disk","state");
            put("voltage_probe","status");
        }};

        // Output order follows RELATIONSHIP_DEFINITIONS; with no match the list comes back empty,
        // and two relationships to the same relative type would yield two definitions with the
        // same id.
        for(IRelationshipDefinition entry : DellComputeCollectionDefinition.RELATIONSHIP_DEFINITIONS)
        {
            if(!entry.getResourceOneType().equalsIgnoreCase(type))
                continue;

            String relativeType = entry.getResourceTwoType();

            String statusMetric = resourceTypeToStatusMetricType.get(relativeType);
            // Throws rather than build a metric whose rollup_metric would be null, so every
            // relative type reachable from a parent passed in needs an entry above.
            if(statusMetric==null)
            {
                throw new IllegalStateException("An entry for resource type "+relativeType+" was absent (or removed) from the resourceTypeToStatusMetricType map!");
            }

            String label = DellSnmpMetricConstants.RESOURCE_TYPE_TO_LABEL_MAP.get(relativeType);

            // Companion relationships roll up under rollup_companion; every other relationship
            // type uses rollup_child.
            String rollupKeyForRelativeType = (entry.getType()==IRelationship.Type.COMPANIONS)?"rollup_companion":"rollup_child";

            // Example: a child relationship to physical_disk yields id
            // physical_disk_relatives_in_healthy_state with rollup_child=physical_disk and
            // rollup_metric=state, and carries 95 under health_indicator_above_static_threshold.
            output.add(new MetricDefinition(relativeType+"_relatives_in_healthy_state", label+" Relatives in Healthy State")
                               .withUnits(ExUnoUnit.PERCENT).asFloat().withCategory(ExUnoCategory.STATUS)
                               .withDescription("The percentage of relatives of type "+relativeType+" whose status doesn't warrant creating an event.")
                               .withMetadata(rollupKeyForRelativeType, relativeType)
                               .withMetadata("rollup_metric",statusMetric)
                               .withMetadata("health_indicator_above_static_threshold", "95")
                               .withMetadata("status_metric","true")
                               .withTag("KPI")
            );
        }

        return output;
    }


}
