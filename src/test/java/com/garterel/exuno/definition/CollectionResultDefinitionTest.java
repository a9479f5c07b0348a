/*
 * Shows that toRelationship relates only a declared pair and only in its declared direction.
 * rack_server to virtual_disk succeeds, with the server as resource one; the reversed call throws
 * ExUnoException.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.ExUnoResource;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CollectionResultDefinitionTest {

    @Test
    void onlyDefinedPairsAreRelated() throws ExUnoException {
        // Each definition has one key metric, which toResource uses to build the unique id that
        // the relationship refers to.
        ResourceDefinition server = new ResourceDefinition("rack_server", "Rack Server")
                .withMetricDefinition(new MetricDefinition("server_service_tag", "Service Tag").asKey());
        ResourceDefinition disk = new ResourceDefinition("virtual_disk", "Virtual Disk")
                .withMetricDefinition(new MetricDefinition("number", "Number").asKey());
        CollectionResultDefinition definition = new CollectionResultDefinition()
                .withResourceDefinitions(List.of(server, disk))
                .withRelationshipDefinitions(List.of(new RelationshipDefinition("rack_server", "virtual_disk")));
        ExUnoResource rack = server.toResource(server.toMetric("server_service_tag", "ABC1234"));
        ExUnoResource virtualDisk = disk.toResource(disk.toMetric("number", "1"));

        ExUnoRelationship relationship = definition.toRelationship(rack, virtualDisk);

        assertEquals(rack.getUniqueId(), relationship.getResourceOneId());
        // The same two resources in reverse order are not a declared pair, so direction counts.
        assertThrows(ExUnoException.class, () -> definition.toRelationship(virtualDisk, rack));
    }
}
