/*
 * Describes the full data-provider model for Dell compute as sixteen resource definitions plus the
 * parent-child links between them, held in public static fields. When the class loads,
 * RELATIONSHIP_DEFINITIONS is filled first. The static block then calls describeCollectionResult,
 * which joins each resource class's DEFINITION with that list into COLLECTION_RESULT_DEFINITION.
 * Chassis link to blade servers and chassis power supplies, both kinds of server link to their
 * component probes and devices, and power units link to rack power supplies.
 */
package com.garterel.dell.compute.definition;

import com.garterel.dell.compute.definition.resources.data_provider.AmperageProbeDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.BladeServerDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.ChassisDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.ChassisPowerSupplyDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.CoolingDeviceDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.IntrusionProbeDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.MemoryDeviceDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.PhysicalDiskDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.PowerUnitDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.ProcessorDeviceDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.RackPowerSupplyDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.RackServerDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.SystemBatteryDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.TemperatureProbeDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.VirtualDiskDefinition;
import com.garterel.dell.compute.definition.resources.data_provider.VoltageProbeDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.definition.CollectionResultDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IRelationshipDefinition;
import com.garterel.exuno.definition.RelationshipDefinition;
import com.garterel.exuno.definition.ResourceDefinition;

import java.util.ArrayList;
import java.util.Arrays;

public class DellComputeCollectionDefinition {

    /**
     * Each entry names a parent resource id, then a child id, such as "amperage_probe", the id
     * AmperageProbeDefinition uses. Blade and rack servers share the probe, disk, memory,
     * processor and battery children. Only rack servers own cooling, intrusion, power unit and
     * rack power supply children. rack_power_supply is reached two ways: directly from rack_server
     * and through power_unit.
     */
    public static ArrayList<IRelationshipDefinition> RELATIONSHIP_DEFINITIONS = new ArrayList<>(Arrays.asList(
            new RelationshipDefinition("blade_server","amperage_probe"),
            new RelationshipDefinition("blade_server","memory_device"),
            new RelationshipDefinition("blade_server","physical_disk"),
            new RelationshipDefinition("blade_server","processor_device"),
            new RelationshipDefinition("blade_server","system_battery"),
            new RelationshipDefinition("blade_server","temperature_probe"),
            new RelationshipDefinition("blade_server","virtual_disk"),
            new RelationshipDefinition("blade_server","voltage_probe"),
            new RelationshipDefinition("chassis","blade_server"),
            new RelationshipDefinition("chassis","chassis_power_supply"),
            new RelationshipDefinition("rack_server","amperage_probe"),
            new RelationshipDefinition("rack_server","cooling_device"),
            new RelationshipDefinition("rack_server","intrusion_probe"),
            new RelationshipDefinition("rack_server","memory_device"),
            new RelationshipDefinition("rack_server","physical_disk"),
            new RelationshipDefinition("rack_server","power_unit"),
            new RelationshipDefinition("rack_server","processor_device"),
            new RelationshipDefinition("rack_server","rack_power_supply"),
            new RelationshipDefinition("rack_server","system_battery"),
            new RelationshipDefinition("rack_server","temperature_probe"),
            new RelationshipDefinition("rack_server","virtual_disk"),
            new RelationshipDefinition("rack_server","voltage_probe"),
            new RelationshipDefinition("power_unit","rack_power_supply")
    ));

    /**
     * Stays null if describeCollectionResult throws DuplicateEntryException, because the block
     * below only prints the stack trace, so readers get null rather than an error.
     */
    public static ICollectionResultDefinition COLLECTION_RESULT_DEFINITION;

    static {
        // This block comes after RELATIONSHIP_DEFINITIONS in source order, so the list is already
        // built when describeCollectionResult reads it; placed above that field, the block would
        // pass null.
        try {
            COLLECTION_RESULT_DEFINITION = describeCollectionResult();
        } catch (DuplicateEntryException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new CollectionResultDefinition on each call from the static DEFINITION of each
     * resource class, which is set when that class loads. AmperageProbeDefinition.DEFINITION, for
     * one, stays null if its own static block caught an exception, and would be passed on as null.
     * The same static relationship list object is handed over on every call.
     */
    public static ICollectionResultDefinition describeCollectionResult() throws DuplicateEntryException {
        return new CollectionResultDefinition()
                .withResourceDefinitions(
                        new ArrayList<>(Arrays.asList(
                            AmperageProbeDefinition.DEFINITION,
                            BladeServerDefinition.DEFINITION,
                            ChassisDefinition.DEFINITION,
                            ChassisPowerSupplyDefinition.DEFINITION,
                            CoolingDeviceDefinition.DEFINITION,
                            IntrusionProbeDefinition.DEFINITION,
                            MemoryDeviceDefinition.DEFINITION,
                            PhysicalDiskDefinition.DEFINITION,
                            PowerUnitDefinition.DEFINITION,
                            ProcessorDeviceDefinition.DEFINITION,
                            RackPowerSupplyDefinition.DEFINITION,
                            RackServerDefinition.DEFINITION,
                            SystemBatteryDefinition.DEFINITION,
                            TemperatureProbeDefinition.DEFINITION,
                            VirtualDiskDefinition.DEFINITION,
                            VoltageProbeDefinition.DEFINITION
                        ))
                )
                .withRelationshipDefinitions(RELATIONSHIP_DEFINITIONS);
    }
}
