/*
 * Checks that the collection definition declares exactly the sixteen expected resource types and
 * twenty-three relationships, and that both ends of each relationship name a declared resource
 * type.
 */
package com.garterel.dell.compute.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IRelationshipDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import org.junit.jupiter.api.Test;

import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DellComputeCollectionDefinitionTest {

    @Test
    void describesEveryResourceTypeAndRelationship() throws ExUnoException {
        ICollectionResultDefinition definition = DellComputeCollectionDefinition.describeCollectionResult();

        Set<String> types = definition.getResourceDefinitions().stream().map(IResourceDefinition::getType).collect(Collectors.toSet());
        assertEquals(Set.of("amperage_probe", "blade_server", "chassis", "chassis_power_supply", "cooling_device",
                "intrusion_probe", "memory_device", "physical_disk", "power_unit", "processor_device",
                "rack_power_supply", "rack_server", "system_battery", "temperature_probe", "virtual_disk",
                "voltage_probe"), types);
        // Set equality ignores repeats, so this size check is what catches a type declared twice.
        assertEquals(16, definition.getResourceDefinitions().size());

        assertEquals(23, definition.getRelationshipDefinitions().size());
        // Each end's type is looked up among the resource definitions, and the type of the
        // definition found must be the same; an undeclared type fails here.
        for (IRelationshipDefinition relationship : definition.getRelationshipDefinitions()) {
            // Both ends must name a described resource type, or toRelationship can never relate them.
            assertEquals(relationship.getResourceOneType(), definition.getResourceDefinition(relationship.getResourceOneType()).getType());
            assertEquals(relationship.getResourceTwoType(), definition.getResourceDefinition(relationship.getResourceTwoType()).getType());
        }
    }
}
