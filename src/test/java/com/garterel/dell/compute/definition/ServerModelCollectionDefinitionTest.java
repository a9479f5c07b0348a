/*
 * Checks, for physical and virtual disks, that the server model's SNMP child definition fits the
 * data provider's declared resource of the same type. Both are keyed only by number, and state is
 * a discovery metric. Each SNMP metric maps back from its OID, carries the declared units, and is
 * collected as an integer when its declaration has an enum conversion. Every declared metric is
 * collected, except server_service_tag.
 */
package com.garterel.dell.compute.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.helpers.MetricHelpers;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServerModelCollectionDefinitionTest {

    @ParameterizedTest
    @ValueSource(strings = {"physical_disk", "virtual_disk"})
    void diskMetricsResolveForDellServer(String type) throws ExUnoException {
        SnmpCollectionResultDefinition definition = new ServerModelCollectionDefinition().getCollectionDefinition();
        // A type the server model does not define gives null, which fails the assertNotNull check
        // below.
        SnmpResourceDefinition disk = definition.getChildResource(type);
        IResourceDefinition dataProvider = DellComputeCollectionDefinition.describeCollectionResult().getResourceDefinition(type);

        assertNotNull(disk);
        // Number is the only SNMP key; the service tag that also keys the disk is not read from
        // the disk table.
        assertEquals(List.of("number"), disk.getSnmpKeyMetricDefinitions().stream().map(SnmpKeyMetricDefinition::getType).collect(Collectors.toList()));
        assertTrue(disk.hasSnmpDiscoveryMetric("state"));

        for (SnmpMetricDefinition metric : disk.getSnmpMetricDefinitions()) {
            // A walked column maps back to its metric, and the metric is one the data provider declares.
            assertSame(metric, MetricHelpers.getMetricDefinition(disk, metric.getOid("dell_server"), "dell_server"));
            // The cast is needed to read units and metadata; a declaration of another class would
            // throw ClassCastException.
            MetricDefinition declared = (MetricDefinition) dataProvider.getMetricDefinition(metric.getType());
            assertEquals(declared.getUnits(), metric.getUnits(), metric.getType());
            if (declared.getMetadata("enum_conversion") != null) {
                assertTrue(metric.isInteger(), metric.getType() + " is enum-coded and must be collected as an integer");
            }
        }
        // Every metric the data provider, rollups and events read is collected; the service tag comes from the server.
        for (IMetricDefinition declared : dataProvider.getMetricDefinitions()) {
            String metricType = declared.getType();
            // The metric type is the assertion message, so a failure names the metric that is not
            // collected.
            assertTrue(metricType.equals("server_service_tag") || disk.hasSnmpMetric(metricType) || disk.hasSnmpKeyMetric(metricType), metricType);
        }
    }
}
