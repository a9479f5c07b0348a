/*
 * Checks that a ResourceDefinition built from key and plain metric definitions turns supplied
 * metrics into a resource, and event ids into events. Both tests share the PROBE definition, so
 * its metric and event definitions fix what each assertion expects.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.KeyNotSpecifiedException;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IResourceEvent;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ResourceDefinitionTest {

    /**
     * Index and service tag are both keys, so a resource needs values for both; reading is not a
     * key and plays no part in the unique id.
     */
    private static final ResourceDefinition PROBE = new ResourceDefinition("temperature_probe", "Temperature Probe")
            .withMetricDefinitions(
                    new MetricDefinition("index", "Index").asKey().withTag("Name"),
                    new MetricDefinition("server_service_tag", "Service Tag").asKey(),
                    new MetricDefinition("reading", "Reading").asInteger())
            .withEventDefinitions(new EventDefinition("snmp_event", "SNMP Event"));

    @Test
    void uniqueIdIsBuiltFromTheKeyMetrics() throws ExUnoException {
        // The metrics are passed with the service tag first, yet the expected id lists index
        // first, so the id does not follow the order given here.
        ExUnoResource resource = PROBE.toResource(List.of(
                PROBE.toMetric("server_service_tag", "ABC1234"),
                PROBE.toMetric("index", "2")));

        assertEquals("temperature_probe | index => 2 | server_service_tag => ABC1234", resource.getUniqueId());
        assertEquals("Temperature Probe 2", resource.getName());
        // With only one of the two key metrics supplied, toResource throws instead of building a
        // resource with a partial id.
        assertThrows(KeyNotSpecifiedException.class, () -> PROBE.toResource(PROBE.toMetric("index", "2")));
    }

    @Test
    void toEventUsesTheDefinedEventType() throws ExUnoException {
        ExUnoEvent event = PROBE.toEvent("snmp_event", IResourceEvent.Severity.WARNING, "Fan failed", "Replace the fan");

        // getTypeLabel gives the label of the event definition, not its id "snmp_event".
        assertEquals("SNMP Event", event.getTypeLabel());
        assertEquals(IResourceEvent.Severity.WARNING, event.getSeverity());
        assertEquals("Replace the fan", event.getRecommendation());
        // An event id not defined on PROBE throws DefinitionNotFoundException.
        assertThrows(DefinitionNotFoundException.class,
                () -> PROBE.toEvent("other_event", IResourceEvent.Severity.INFO, "x", "y"));
    }
}
