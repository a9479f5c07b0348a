/*
 * Runs the collector end to end against the SNMP agents configured by the stubs/ property files,
 * which must already be running. Three collections (two over v2c, one over v3) are made once in
 * collectOnce and kept in static fields, so the collection tests only read shared results. The
 * tests that validate, test connections or use hand-built resources each start from fresh input
 * instead. ci builds the input from a properties file plus overrides, collect turns a collector
 * failure into an assertion error, and only asserts there is exactly one resource of a type.
 */
package com.garterel.dell.compute;

import com.garterel.dell.compute.definition.ChassisModelCollectionDefinition;
import com.garterel.dell.compute.helpers.RelationshipHelper;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.GroupDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ParameterDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.IResourceEvent;
import com.garterel.exuno.result.ITestConnectionResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The jobs D1-D9 of JOBS.md, end to end through DellComputeDataCollector against the stand-in devices
 * of stubs/ (start them first: stubs/devices start).
 */
public class DellComputeJobsTest {

    /**
     * One collector instance is shared by collectOnce and every test.
     */
    private static final DellComputeDataCollector COLLECTOR = new DellComputeDataCollector();
    /**
     * Set by collectOnce before the first test and only read afterwards; they stay null if read
     * outside the JUnit lifecycle.
     */
    private static ICollectionResult rack, chassis, rackV3;

    /** A fresh ConnectionInfo from stubs/NAME.properties (the collector writes onto it), with key/value overrides. */
    public static ConnectionInfo ci(String name, String... overrides) throws IOException {
        // The path is relative, so it resolves against the working directory; a missing file makes
        // newBufferedReader throw an IOException that the caller passes on.
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of("stubs", name + ".properties"))) {
            properties.load(reader);
        }
        // A new map per call means no two calls share a ConnectionInfo, so what one collection or
        // test writes onto its input never reaches another.
        Map<String, String> values = new HashMap<>();
        properties.stringPropertyNames().forEach(key -> values.put(key, properties.getProperty(key)));
        // Overrides come as key, value pairs applied after the file, so they win over file values
        // and a later pair wins over an earlier one with the same key. For example, ci("rack-v3",
        // "priv_password", "") blanks the privacy password. An odd count throws
        // ArrayIndexOutOfBoundsException when it reads the value for the last key.
        for (int i = 0; i < overrides.length; i += 2) {
            values.put(overrides[i], overrides[i + 1]);
        }
        return new ConnectionInfo(values);
    }

    static ICollectionResult collect(String name) throws IOException {
        // Only ExUnoException is wrapped, keeping it as the cause; an IOException from reading the
        // file passes through unchanged.
        try {
            return COLLECTOR.collect(ci(name));
        } catch (ExUnoException e) {
            throw new AssertionError("collect " + name + " failed; are the stand-in devices running (stubs/devices start)?", e);
        }
    }

    /**
     * If any of the three collections throws, JUnit reports every test of the class as failed.
     */
    @BeforeAll
    static void collectOnce() throws IOException {
        rack = collect("rack-v2c");
        chassis = collect("chassis-v2c");
        rackV3 = collect("rack-v3");
    }

    /**
     * The type doubles as the assertion message, so a count of zero or of several names the type
     * that failed.
     */
    static IResource only(ICollectionResult result, String type) {
        List<IResource> resources = result.getResourcesOfType(type);
        assertEquals(1, resources.size(), type);
        return resources.get(0);
    }

    @Test
    void d1IdentifiesTheCollector() {
        // All five identity values go into one list comparison, so a mismatch shows them side by
        // side; only the type string is a literal, the other four come from the properties class.
        assertEquals(List.of("bm.exuno.dellcompute", DellComputeDataCollectorProperties.DATA_COLLECTOR_VERSION,
                        DellComputeDataCollectorProperties.DATA_COLLECTOR_LABEL, DellComputeDataCollectorProperties.DATA_COLLECTOR_DESCRIPTION,
                        DellComputeDataCollectorProperties.DATA_COLLECTOR_ENDPOINT_DESCRIPTION),
                List.of(COLLECTOR.getCollectorType(), COLLECTOR.getCollectorVersion(), COLLECTOR.getCollectorLabel(),
                        COLLECTOR.getCollectorDescription(), COLLECTOR.getEndpointDescription()));
    }

    @Test
    void d2DescribesTheSnmpFieldsAndTheAdvancedGroup() {
        IConnectionInfoDefinition definition = COLLECTOR.describeConnectionInfo();

        // List equality checks order as well as names, so reordering the parameters or groups
        // fails this test.
        assertEquals(List.of("snmp_version", "management_ip", "snmp_port"), definition.getParameters().stream().map(ParameterDefinition::getName).toList());
        assertEquals(List.of("v2_config", "v3_config", "snmp_connection_settings", "advanced_snmp_collection_options", "advanced"),
                definition.getGroups().stream().map(GroupDefinition::getType).toList());
        // Index 4 relies on the group order asserted just above: the fifth group is "advanced".
        GroupDefinition advanced = definition.getGroups().get(4);
        assertEquals(List.of("include_snmp_alerts", "alert_cancel_hours"), advanced.getParameters().stream().map(ParameterDefinition::getName).toList());
        // Index 1 is alert_cancel_hours, which applies only when include_snmp_alerts is "true".
        assertEquals(Map.of("include_snmp_alerts", "true"), advanced.getParameters().get(1).getRelevantIf());
    }

    @Test
    void d3ValidatesTheConnectionInfo() throws IOException {
        assertFalse(COLLECTOR.validateConnectionInfo(ci("rack-v3")).failed());

        // auth_priv makes the privacy password required
        ITestConnectionResult missing = COLLECTOR.validateConnectionInfo(ci("rack-v3", "priv_password", ""));
        // Blanking priv_password must give exactly one failing result, for that field alone, so no
        // other field may be reported.
        assertTrue(missing.failed());
        assertEquals(List.of("priv_password"), missing.getResults().stream().map(ExUnoTestResult::getTestId).toList());
    }

    @Test
    void d4TestsAConnectionToAServerAndToAChassis() throws IOException {
        assertFalse(COLLECTOR.testConnection(ci("rack-v2c")).failed());

        // Overriding management_ip sends the test to a single address; the check below expects the
        // chassis definition to be the one left on the input.
        ConnectionInfo chassisOnly = ci("chassis-v2c", "management_ip", "127.0.0.13");
        assertFalse(COLLECTOR.testConnection(chassisOnly).failed());
        // the tester leaves the definition it tried last on the connection info: the server try failed
        assertEquals(ChassisModelCollectionDefinition.class.getCanonicalName(), chassisOnly.get("system_definition_class"));

        // retries 0 and timeout_interval 1 keep the failing attempts short; the failure is
        // expected on the model_definition test.
        ITestConnectionResult wrong = COLLECTOR.testConnection(ci("rack-v2c", "community_string", "wrong", "retries", "0", "timeout_interval", "1"));
        assertTrue(wrong.failed());
        assertTrue(wrong.getResults().stream().anyMatch(r -> r.getTestId().equals("model_definition") && !r.isPassed()));
    }

    @Test
    void d5CollectsServersWithTheirComponents() {
        IResource server = only(rack, "rack_server");
        assertEquals("Server rack001.example.com", server.getName());
        assertEquals("24", server.getMetricStringValue("total_memory_device_size"));
        assertEquals(ExUnoUnit.GIBIBYTES, server.getMetric("total_memory_device_size").getUnits());
        assertEquals("2U Monolithic", server.getMetricStringValue("form_factor"));
        assertEquals("2", server.getMetricStringValue("physical_disks"));
        // Two physical disks with one failed gives 1 of 2 healthy, that is 50.0.
        assertEquals(50.0, server.getMetric("physical_disk_relatives_in_healthy_state").getNumberValue().doubleValue());
        assertTrue(server.getEvents().stream().anyMatch(e -> e.getType().equals("physical_disk_state_critical")
                && e.getSeverity() == IResourceEvent.Severity.CRITICAL && e.getMessage().startsWith("Failed")));

        // Resource ids read "type | key => value | ...": the disk is keyed by its number and by
        // the service tag of the server it belongs to.
        IResource failedDisk = rack.getResourceById("physical_disk | number => 2 | server_service_tag => RACK001");
        assertEquals("Failed", failedDisk.getMetricStringValue("state"));
        // The first check matches both ends by unique id; the second matches the server's id and
        // only the type of the other end, since no virtual disk id is asserted.
        assertTrue(rack.getRelationships().stream().anyMatch(r -> r.getResourceOneId().equals(server.getUniqueId())
                && r.getResourceTwoId().equals(failedDisk.getUniqueId())));
        assertTrue(rack.getRelationships().stream().anyMatch(r -> r.getResourceOneId().equals(server.getUniqueId())
                && r.getResourceTwoType().equals("virtual_disk")));
        // the rack server's own status is OK; its power unit's is critical (stubs/rack-server.conf), which only the
        // power unit events check
        assertEquals(List.of("power_unit_status_critical"), server.getEvents().stream()
                .filter(e -> e.getMessage().endsWith("Power Unit PS Redundancy")).map(IResourceEvent::getType).toList());
        IResource blade = only(chassis, "blade_server");
        assertEquals("Single Width Half Height Modular", blade.getMetricStringValue("form_factor"));
        // the blade's BIOS status is critical (stubs/blade-server.conf)
        assertTrue(blade.getEvents().stream().anyMatch(e -> e.getType().equals("blade_server_bios_status_critical")));
    }

    @Test
    void d6CollectsTheChassisWithItsBlade() {
        IResource chassisResource = only(chassis, "chassis");
        // The slot names and service tags are joined with ", ". The chassis lists two blades, yet
        // only BLADE03 is collected as a blade_server below.
        assertEquals("SLOT-01, SLOT-03", chassisResource.getMetricStringValue("blade_server_slot_names"));
        assertEquals("BLADE01, BLADE03", chassisResource.getMetricStringValue("blade_server_service_tags"));
        assertEquals("2", chassisResource.getMetricStringValue("power_supplies"));
        // The power value is compared as the string form of a double, "1530.0".
        assertEquals("1530.0", chassisResource.getMetricStringValue("instantaneous_power_usage"));
        assertTrue(chassis.getResourcesOfType("cmc_server").isEmpty());

        IResource blade = only(chassis, "blade_server");
        assertEquals("BLADE03", blade.getMetricStringValue("server_service_tag"));
        // The chassis must be resource one and the blade resource two of a PARENT_CHILD
        // relationship; the same pair in any other direction or of any other type does not count.
        assertTrue(chassis.getRelationships().stream().anyMatch(r -> r.getResourceOneId().equals(chassisResource.getUniqueId())
                && r.getResourceTwoId().equals(blade.getUniqueId()) && r.getType() == IRelationship.Type.PARENT_CHILD));
    }

    @Test
    void d6MakesTheChassisTheParentOfTheBladeWhicheverSideOfTheRelationshipTheCmcIsOn() throws ExUnoException {
        // Resources are built by hand here, so this test needs no running agents.
        ExUnoResource chassisResource = resource("chassis", "name", "C1");
        // The cmc_server and the blade share the service tag BLADE03, which is the only value that
        // links them.
        ExUnoResource cmc = resource("cmc_server", "service_tag", "BLADE03");
        ExUnoResource blade = resource("blade_server", "server_service_tag", "BLADE03");
        ExUnoCollectionResult result = new ExUnoCollectionResult();
        result.addResources(List.of(chassisResource, cmc, blade));
        // The COMPANIONS relationship names the cmc first and the chassis second. The chassis must
        // then have exactly the blade as its child, and neither the cmc nor anything else.
        result.addRelationship(new ExUnoRelationship(IRelationship.Type.COMPANIONS, cmc, chassisResource));

        RelationshipHelper.relateBladesToChassis(result);
        assertEquals(List.of(blade), result.getChildrenOf(chassisResource.getUniqueId()));
    }

    private static ExUnoResource resource(String type, String keyMetric, String value) throws ExUnoException {
        // Each resource gets one key metric, whose value builds its unique id; both definition
        // calls may throw ExUnoException.
        ResourceDefinition definition = new ResourceDefinition(type, type).withMetricDefinitions(new MetricDefinition(keyMetric, keyMetric).asKey());
        return definition.toResource(definition.toMetric(keyMetric, value));
    }

    @Test
    void d7TurnsTheV3AlertsInTheWindowIntoEvents() {
        // rack-v3: alert_cancel_hours=24; the LC log holds alerts of 48 (PSU0003), 2 and 1 hours ago
        List<String> alerts = only(rackV3, "rack_server").getEvents().stream().filter(e -> e.getType().equals("snmp_event"))
                .map(e -> e.getSeverity() + " " + e.getMessage().substring(0, 7)).toList();
        // With a 24-hour window, the 48-hour-old PSU0003 alert is left out and the 2-hour and
        // 1-hour alerts remain, in this order. Each alert shows as its severity plus the first
        // seven characters of its message.
        assertEquals(List.of("WARNING TMP0120", "CRITICAL PDR1001"), alerts);
        // The v2c rack collection must produce no snmp_event at all.
        assertTrue(only(rack, "rack_server").getEvents().stream().noneMatch(e -> e.getType().equals("snmp_event")));
    }

    @Test
    void d8DescribesTheFourConnectionTests() {
        // The four test ids are compared in order.
        assertEquals(List.of("ip_connection", "snmpwalk", "valid_system_definition", "model_definition"),
                COLLECTOR.describeTestConnectionResult().getTestResultDefinitions().stream().map(TestResultDefinition::getTestId).toList());
    }

    @Test
    void d9DescribesWhatTheCollectionReturns() {
        ICollectionResultDefinition definition = COLLECTOR.describeCollectionResult();
        // These counts match the ones DellComputeCollectionDefinitionTest checks on the definition
        // itself.
        assertEquals(16, definition.getResourceDefinitions().size());
        assertEquals(23, definition.getRelationshipDefinitions().size());
        // every relationship the collector returned is one that it describes
        for (ICollectionResult result : List.of(rack, chassis)) {
            // A relationship matches a definition only when its resource-one and resource-two
            // types both match in that order, so a reversed pair fails; r.toString(0) names the
            // relationship in the failure message.
            result.getRelationships().forEach(r -> assertTrue(definition.getRelationshipDefinitions().stream().anyMatch(
                    d -> d.getResourceOneType().equals(r.getResourceOneType()) && d.getResourceTwoType().equals(r.getResourceTwoType())), r.toString(0)));
        }
    }
}
