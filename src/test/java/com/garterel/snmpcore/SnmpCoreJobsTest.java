/*
 * Runs collection jobs end to end through SnmpCoreDataCollector with a server collection
 * definition, against SNMP devices listening on local addresses that must be running before the
 * tests. collectOnce gathers three results once for the class: a full SNMPv2c collection over
 * three addresses, a discovery-mode collection and an SNMPv3 collection. Most tests only read
 * these shared static results, so they depend on collectOnce having run first, while s3 and the
 * unknown-version test open their own requests. values strips the management IP so that results
 * over v2c and v3 can be compared metric by metric.
 */
package com.garterel.snmpcore;

import com.garterel.dell.compute.DellComputeJobsTest;
import com.garterel.dell.compute.definition.ServerModelCollectionDefinition;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.manager.SnmpManagerFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.util.TableEvent;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The jobs S1-S4 of JOBS.md, end to end through SnmpCoreDataCollector with the Dell server definition, against
 * the stand-in devices of stubs/ (start them first: stubs/devices start). The rack server answers on
 * 127.0.0.11 and 127.0.0.21, the blade server on 127.0.0.12.
 */
class SnmpCoreJobsTest {

    /**
     * One collector instance serves all tests, both for the stored results and for the direct
     * getOid and getTable reads.
     */
    private static final SnmpCoreDataCollector COLLECTOR = new SnmpCoreDataCollector();
    /**
     * Unique id of the rack server: resource type followed by its one key metric.
     */
    private static final String RACK_SERVER = "server | server_service_tag => RACK001";
    private static ICollectionResult v2c, discovery, v3;

    /** A fresh ConnectionInfo from stubs/NAME.properties for the server definition, with key/value overrides. */
    static ConnectionInfo ci(String name, String... overrides) throws IOException {
        ConnectionInfo connectionInfo = DellComputeJobsTest.ci(name, overrides);
        // system_definition_class names the collection definition by class name; SnmpUtilityTest
        // shows an unknown or unsuitable class failing.
        connectionInfo.add("system_definition_class", ServerModelCollectionDefinition.class.getCanonicalName());
        return connectionInfo;
    }

    static ICollectionResult collect(ConnectionInfo connectionInfo) {
        // An ExUnoException is rethrown as an AssertionError that keeps it as the cause, so
        // collectOnce can call this while declaring only IOException.
        try {
            return COLLECTOR.collect(connectionInfo);
        } catch (ExUnoException e) {
            throw new AssertionError("collect failed; are the stand-in devices running (stubs/devices start)?", e);
        }
    }

    @BeforeAll
    static void collectOnce() throws IOException {
        // one thread: the rack server is collected on 127.0.0.11 first, then found again on 127.0.0.21
        v2c = collect(ci("rack-v2c", "management_ip", "127.0.0.11,127.0.0.12,127.0.0.21", "max_threads", "1"));
        // Discovery mode against the addresses from the rack-v2c properties; only s2 reads this
        // result.
        discovery = collect(ci("rack-v2c", "collection_mode", "discovery"));
        // The v3 result comes from its own properties and is compared in s4 with the rack server
        // part of the v2c result.
        v3 = collect(ci("rack-v3"));
    }

    @Test
    void s1CollectsEachDeviceOnceWithItsChildren() {
        // Although the rack server answers on two addresses, it appears once among the servers,
        // keyed by its service tag.
        assertEquals(Set.of(RACK_SERVER, "server | server_service_tag => BLADE03"),
                v2c.getResourcesOfType("server").stream().map(IResource::getUniqueId).collect(Collectors.toSet()));
        assertEquals("127.0.0.21", v2c.getResourceById(RACK_SERVER).getMetricStringValue("management_ip"));
        // Component ids combine their own keys with the server's service tag, so disk 2 of this
        // server is told apart from a disk 2 on the blade.
        assertEquals("WD-R001-0002", v2c.getResourceById("physical_disk | number => 2 | server_service_tag => RACK001").getMetricStringValue("serial_number"));
        assertEquals("DIMM.Socket.B1", v2c.getResourceById("memory_device | chassis_index => 1 | index => 2 | server_service_tag => RACK001").getMetricStringValue("location"));
        // the stand-in rack server has 16 component rows (two DIMMs, two disks, one row of each other table)
        assertEquals(16, v2c.getRelationships().stream().filter(r -> r.getResourceOneId().equals(RACK_SERVER)).count());
    }

    @Test
    void s2DiscoveryCollectsOnlyDiscoveryMetricsAndNoRollups() {
        // The rack server holds exactly these four metric types, so any other metric collected in
        // discovery mode fails the test.
        assertEquals(Set.of("server_service_tag", "fqdn", "blade_slot_number", "management_ip"),
                discovery.getResourceById(RACK_SERVER).getMetrics().stream().map(IMetric::getType).collect(Collectors.toSet()));
        assertEquals("rack001.example.com", discovery.getResourceById(RACK_SERVER).getMetricStringValue("fqdn"));
    }

    @Test
    void s3ReadsOneOidAndATable() throws Exception {
        // getOid reads one scalar over a new request and returns it as text, here the same value
        // as the server_service_tag metric.
        assertEquals("RACK001", COLLECTOR.getOid(ci("rack-v2c"), "1.3.6.1.4.1.674.10892.5.1.3.2.0"));

        // memoryDeviceTable rows after 1.1 up to 1.2: location and size (KiB) of DIMM B1
        List<TableEvent> rows = COLLECTOR.getTable(ci("rack-v2c"), "1.1", "1.2",
                "1.3.6.1.4.1.674.10892.5.4.1100.50.1.8", "1.3.6.1.4.1.674.10892.5.4.1100.50.1.14");
        // Exactly one row lies within the bounds, with its two columns in the order requested;
        // 8388608 KiB is 8 GiB.
        assertEquals(List.of(List.of("DIMM.Socket.B1", "8388608")),
                rows.stream().map(row -> Arrays.stream(row.getColumns()).map(column -> column.getVariable().toString()).toList()).toList());
    }

    @Test
    void s4CollectsTheSameOverV2cAndV3() {
        // v2c also holds the blade, so only resources whose service tag metric is RACK001 are
        // kept.
        List<IResource> rackOverV2c = v2c.getResources().stream().filter(r -> "RACK001".equals(r.getMetricStringValue("server_service_tag"))).toList();
        // 17 matches the rack server plus the 16 components linked to it in s1.
        assertEquals(17, v3.getResources().size());
        assertEquals(rackOverV2c.size(), v3.getResources().size());
        for (IResource resource : rackOverV2c) {
            // Values are compared by metric type with the unique id as the message, so a mismatch
            // names the resource.
            assertEquals(values(resource), values(v3.getResourceById(resource.getUniqueId())), resource.getUniqueId());
        }
    }

    @Test
    void s1AResourceCoversTheModelsOfEveryMetricItIsGiven() throws ExUnoException {
        // The two withSnmpMetrics calls, one with varargs and one with a list, add up, so
        // getModels gathers the model of every metric from both calls rather than only the last.
        SnmpResourceDefinition resource = new SnmpResourceDefinition("probe", "Probe")
                .withSnmpMetrics(new SnmpMetricDefinition("reading", "Reading", "model_a", new OID("1.3.6.1.4.1.1.1")),
                        new SnmpMetricDefinition("status", "Status", "model_b", new OID("1.3.6.1.4.1.1.2")))
                .withSnmpMetrics(List.of(new SnmpMetricDefinition("name", "Name", "model_c", new OID("1.3.6.1.4.1.1.3"))));
        assertEquals(Set.of("model_a", "model_b", "model_c"), resource.getModels());
    }

    @Test
    void s4AnUnknownSnmpVersionIsAConfigurationError() {
        // An unrecognised snmp_version fails with an ExUnoException when the manager is created.
        assertThrows(ExUnoException.class, () -> SnmpManagerFactory.getInstance(ci("rack-v2c", "snmp_version", "v9"), "127.0.0.11"));
    }

    /** The metric values of a resource by type, without the management IP (which differs by design). */
    private static Map<String, String> values(IResource resource) {
        // A TreeMap keeps metric types sorted, so two equal maps print in the same order in a
        // failure message.
        Map<String, String> values = new TreeMap<>();
        resource.getMetrics().stream().filter(m -> !m.getType().equals("management_ip")).forEach(m -> values.put(m.getType(), m.getStringValue()));
        return values;
    }
}
