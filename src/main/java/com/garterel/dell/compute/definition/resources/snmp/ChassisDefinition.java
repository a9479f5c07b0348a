/*
 * Describes the chassis as one SNMP resource built entirely from scalar OIDs, every one ending in
 * the .0 instance suffix, and unlike the table-based definitions it declares no key metrics. Both
 * public getters assemble the same SnmpResourceDefinition from three private builders: the
 * service-tag identifier, the name discovery metric and a long metric list. Each call constructs
 * new definition objects, so callers never share instances, and any ExUnoException from building
 * an OID or metric reaches the caller.
 */
package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;

/**
 * Holds only static factory methods and no state, so the getters can be called in any order and
 * any number of times.
 */
public class ChassisDefinition
{
    /**
     * Returns the definition typed as the IResourceDefinition interface; its builder chain is
     * identical to getSnmpDefinition's, so a metric added inside a private builder appears in
     * both, but a change to either chain itself must be copied to the other to keep the two
     * results alike.
     */
    public static IResourceDefinition getDefinition() throws ExUnoException
    {
        return new SnmpResourceDefinition("chassis", "Chassis")
                .withSnmpMetrics(getSnmpMetricDefinitions())
                .withPrimaryResourceIdentifier(getPrimaryResourceIdentifier())
                .withDiscoveryMetrics(getDiscoveryMetrics());
    }
    
    /**
     * Gives the same result as getDefinition but typed as the concrete SnmpResourceDefinition, so
     * callers get that type without a cast.
     */
    public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
    {
        return new SnmpResourceDefinition("chassis", "Chassis")
                .withSnmpMetrics(getSnmpMetricDefinitions())
                .withPrimaryResourceIdentifier(getPrimaryResourceIdentifier())
                .withDiscoveryMetrics(getDiscoveryMetrics());
    }

    /**
     * Supplies the chassis_service_tag string, a scalar ending in 2.1.1.6.0 in the same branch as
     * name and location, as the primary resource identifier; unlike the discovery and detail
     * strings it is not marked asProperty and carries no tags.
     */
    private static SnmpMetricDefinition getPrimaryResourceIdentifier() throws ExUnoException
    {
        return new SnmpMetricDefinition("chassis_service_tag", "Service Tag", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.6.0"))
                .asString()
                .withUnits(ExUnoUnit.UNITLESS)
                .withCategory(ExUnoCategory.DETAILS);            
    }
    
    /**
     * Wraps the single name metric in a fixed-size list from Arrays.asList; it is the chassis's
     * only entry tagged with NAME_TAG_SET, while location, also a string property, sits in the
     * ordinary metric list without that tag.
     */
    private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException
    {
        return Arrays.asList(
                new SnmpMetricDefinition("name", "Name", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.10.0"))
                    .asString()
                    .asProperty()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.DETAILS)
                    .withTags(DellSnmpMetricConstants.NAME_TAG_SET)
        );        
    }
    
    private static List<SnmpMetricDefinition> getSnmpMetricDefinitions() throws ExUnoException
    {
        // In the detail group, all seven string fields and system_id are flagged asProperty, while
        // size is a plain integer metric in RACK_UNITS; location (column 9) is listed last even
        // though its OID number is the lowest in that group.
        return Arrays.asList(
                new SnmpMetricDefinition("iom_status", "IOM Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.2.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("i_kvm_status", "iKVM Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.3.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("redundancy_status", "Redundancy Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.4.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("power_status", "Power Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.5.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("fan_status", "Fan Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.6.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("blade_status", "Blade Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.7.0"))
                        .asInteger()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("temperature_status", "Temperature Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.8.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("cmc_status", "CMC Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.9.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.UNITLESS)
                    .withCategory(ExUnoCategory.STATUS),
                new SnmpMetricDefinition("front_panel_temperature", "Front Panel Temperature", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.10.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.CELSIUS)
                    .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("cmc_card_temperature", "CMC Card Temperature", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.11.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.CELSIUS)
                    .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("cmc_processor_temperature", "CMC Processor Temperature", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.3.1.12.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.CELSIUS)
                    .withCategory(ExUnoCategory.DETAILS),

                new SnmpMetricDefinition("status", "Status", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.2.1.0"))
                        .asInteger()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.STATUS),

                // DETAILS METRICS
                new SnmpMetricDefinition("data_center", "Data Center", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.15.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("aisle", "Aisle", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.16.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("rack", "Rack", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.17.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("rack_slot", "Rack Slot", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.18.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("model", "Model", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.19.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("express_service_code", "Express Service Code", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.20.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("system_id", "System ID", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.21.0"))
                        .asInteger()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("size", "Size", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.22.0"))
                    .asInteger()
                    .withUnits(ExUnoUnit.RACK_UNITS)
                    .withCategory(ExUnoCategory.DETAILS),
                new SnmpMetricDefinition("location", "Location", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.1.1.9.0"))
                        .asString()
                        .asProperty()
                        .withUnits(ExUnoUnit.UNITLESS)
                        .withCategory(ExUnoCategory.DETAILS)
        
        );
    }
}
