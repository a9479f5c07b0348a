/*
 * Checks the lookups of ExUnoCollectionResult over a fixed graph of five resources: parent-child
 * links from a chassis to two blades and a power supply, and one companion link. Each resource
 * comes from a one-key definition, so its unique id is its type plus its id value, and two blades
 * of one type stay distinct. setUp rebuilds the whole graph before every test, so the removal test
 * cannot affect the others. The tests cover children with and without a type filter, companions
 * from either side, relationships by the other resource's type, relationship equality and removal
 * by type.
 */
package com.garterel.exuno.result;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExUnoCollectionResultTest {

    private ExUnoResource chassis;
    private ExUnoResource bladeOne;
    private ExUnoResource bladeTwo;
    private ExUnoResource powerSupply;
    private ExUnoResource cmc;
    private ExUnoCollectionResult result;

    /**
     * Builds a resource whose type and label are both the given type and whose only key metric is
     * id, so ("chassis", "C1") gives the unique id "chassis | id => C1".
     */
    private static ExUnoResource resource(String type, String id) throws ExUnoException {
        ResourceDefinition definition = new ResourceDefinition(type, type)
                .withMetricDefinitions(new MetricDefinition("id", "Id").asKey());
        return definition.toResource(definition.toMetric("id", id));
    }

    /**
     * The chassis is the parent of two blades and a power supply, and the companion of a CMC
     * that is stored as resource one.
     */
    @BeforeEach
    void setUp() throws ExUnoException {
        chassis = resource("chassis", "C1");
        bladeOne = resource("blade_server", "B1");
        bladeTwo = resource("blade_server", "B2");
        powerSupply = resource("chassis_power_supply", "P1");
        cmc = resource("cmc_server", "M1");
        result = new ExUnoCollectionResult()
                .withResources(List.of(chassis, bladeOne, bladeTwo, powerSupply, cmc));
        // Children added as a list and then one by one come back in that order: blades first,
        // power supply last.
        result.addParentChildRelationships(chassis, List.of(bladeOne, bladeTwo));
        result.addParentChildRelationship(chassis, powerSupply);
        // The CMC is resource one and the chassis resource two, the reverse of the parent-child
        // links, so companion lookups must check both sides.
        result.addRelationship(new ExUnoRelationship(IRelationship.Type.COMPANIONS, cmc, chassis));
    }

    @Test
    void childrenOfAResourceWithAndWithoutType() {
        assertEquals(List.of(bladeOne, bladeTwo, powerSupply), result.getChildrenOf(chassis.getUniqueId()));
        // The type filter matches the child's resource type, here keeping both blades and dropping
        // the power supply.
        assertEquals(List.of(bladeOne, bladeTwo), result.getChildrenOf(chassis.getUniqueId(), "blade_server"));
        assertTrue(result.getChildrenOf(bladeOne.getUniqueId()).isEmpty());
        assertTrue(result.getChildrenOf(chassis.getUniqueId(), "cmc_server").isEmpty());
    }

    @Test
    void companionsFromEitherSide() {
        // Asking from the chassis finds the CMC stored as resource one, and asking from the CMC
        // finds the chassis stored as resource two.
        assertEquals(List.of(cmc), result.getCompanionsOf(chassis.getUniqueId(), "cmc_server"));
        assertEquals(List.of(chassis), result.getCompanionsOf(cmc.getUniqueId(), "chassis"));
        assertTrue(result.getCompanionsOf(chassis.getUniqueId(), "blade_server").isEmpty());
    }

    @Test
    void relationshipsToTypeWithTheIdOnEitherSide() {
        // Only the companion link joins the chassis to a cmc_server, and its resource one is the
        // CMC, not the chassis asked about.
        List<IRelationship> toCmc = result.getRelationshipsToType(chassis.getUniqueId(), "cmc_server");
        assertEquals(1, toCmc.size());
        assertEquals(cmc.getUniqueId(), toCmc.get(0).getResourceOneId());

        // The chassis has one link to each blade; a blade has one link up to the chassis and none
        // to the other blade.
        assertEquals(2, result.getRelationshipsToType(chassis.getUniqueId(), "blade_server").size());
        assertEquals(1, result.getRelationshipsToType(bladeOne.getUniqueId(), "chassis").size());
        assertTrue(result.getRelationshipsToType(bladeOne.getUniqueId(), "blade_server").isEmpty());
    }

    @Test
    void equalRelationshipsAreOneInAHashSet() {
        // The four links from setUp go into a set, then a new link between chassis and power
        // supply is added; the size stays four, so the link from the two-argument constructor
        // equals the one addParentChildRelationship made for the same pair.
        Set<IRelationship> relationships = new HashSet<>(result.getRelationships());
        relationships.add(new ExUnoRelationship(chassis, powerSupply));
        assertEquals(4, relationships.size());
    }

    @Test
    void removingResourcesDropsTheirRelationships() {
        // Removing the two blades drops their two links; the chassis keeps the power-supply link
        // and the companion link, giving the count of two below.
        result.removeResources("blade_server");

        assertTrue(result.getResourcesOfType("blade_server").isEmpty());
        assertFalse(result.hasResource(bladeOne.getUniqueId()));
        assertTrue(result.getRelationships(bladeOne.getUniqueId()).isEmpty());
        assertEquals(2, result.getRelationships(chassis.getUniqueId()).size());
        assertEquals(List.of(powerSupply), result.getChildrenOf(chassis.getUniqueId()));
    }
}
