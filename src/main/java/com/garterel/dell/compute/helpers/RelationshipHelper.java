package com.garterel.dell.compute.helpers;

import com.garterel.dell.compute.definition.DellComputeCollectionDefinition;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;

/**
 * This helper class contains methods used to create relationships between discovered resources.
 */
public class RelationshipHelper
{

    /** ICollectionResultDefinition required to defined created relationships of any child classes. */
    private static ICollectionResultDefinition collectionResultDefinition;

    //Static block to initialize collectionResultDefinition.
    static
    {
        // The collection definition is built once, when the class loads. A duplicate-entry failure
        // leaves the field null.
        try
        {
            collectionResultDefinition = DellComputeCollectionDefinition.describeCollectionResult();
        }
        catch (DuplicateEntryException e)
        {
            ExUnoLogger.debug(e.getMessage(), e);
        }
    }


    //*************************************************************************************
    // Helper Methods
    //*************************************************************************************

    /**
     * This method copies the relationships of the old resource onto the new IResource.
     * It utilizes the ExUnoCollectionResult to retrieve relationships that mentions this IResource.
     *
     * @param collectionResult  The ExUnoCollection
     * @param originalResource  The older IResource whose relationships are copied
     * @param newResource       The new IResource to replace the old one.
     */
    public static void transferRelationships(ExUnoCollectionResult collectionResult, IResource originalResource, IResource newResource)
    {
        // For each relationship that mentions the old resource, add the same relationship for the new resource.
        for (IRelationship rel : collectionResult.getRelationships(originalResource.getUniqueId()))
        {
            // Each relationship is handled on its own, so a failure is logged and the loop moves
            // on to the next.
            try
            {
                ExUnoRelationship newRelationship;

                // Ids are compared case-insensitively. The new resource takes the same side the
                // original held, which preserves direction. The original relationships are not
                // removed.
                if (rel.getResourceOneId().equalsIgnoreCase(originalResource.getUniqueId()))
                {
                    newRelationship = collectionResultDefinition.toRelationship(newResource, collectionResult.getResourceById(rel.getResourceTwoId()));
                }
                else
                {
                    newRelationship = collectionResultDefinition.toRelationship(collectionResult.getResourceById(rel.getResourceOneId()), newResource);
                }

                collectionResult.addRelationship(newRelationship);
            }
            catch (ExUnoException e)
            {
                ExUnoLogger.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * This method adds a parent/child relationship between blades and their chassis.
     * It compares the service tag of each blade server to each cmc server.
     * Then it adds a relationship between the blade and the chassis that the cmc server belongs to.
     *
     * @param collectionResult  The CollectionResult containing all discovered resources/metrics for context
     */
    public static void relateBladesToChassis(ExUnoCollectionResult collectionResult)
    {
        // Get all of the cmc resources
        for (IResource cmc : collectionResult.getResourcesWithMetricTypes("cmc_server", "service_tag"))
        {
            // Find all of the blades contained in the cmc
            ArrayList<IResource> bladeServers = collectionResult.getResourcesWithMetricValue("blade_server", "server_service_tag", cmc.getMetricStringValue("service_tag"));

            // If there are no blades we move on to the next cmc.
            if(bladeServers.isEmpty())
            {
                continue;
            }

            // Grab the relationships between the cmc and its chassis.
            for(IRelationship relationship : collectionResult.getRelationshipsToType(cmc.getUniqueId(), "chassis"))
            {
                // The CMC can be on either side of a chassis relationship. The resource on the
                // other side is the chassis, which becomes the parent of every matched blade.
                if(relationship.getResourceOneId().equalsIgnoreCase(cmc.getUniqueId()))
                {
                    IResource chassis = collectionResult.getResourceById(relationship.getResourceTwoId());

                    // Add relationships to the resources
                    for(IResource blade : bladeServers)
                    {
                        collectionResult.addParentChildRelationship(chassis, blade);
                    }
                }
                else
                {
                    // Add relationships to the resources
                    collectionResult.addParentChildRelationships(collectionResult.getResourceById(relationship.getResourceOneId()), bladeServers);
                }
            }

        }

    }

    /**
     * This method simply looks for rack power supplies and adds them to a parent/child relationship with their power supply units.
     *
     * @param collectionResult  The CollectionResult containing all discovered resources/metrics for context
     */
    public static void relatePowerSupplyToPowerUnit(ExUnoCollectionResult collectionResult)
    {
        // Rack power supplies are linked to a power unit when their "power_unit_index_reference"
        // equals that unit's "index" value.
        for(IResource parent : collectionResult.getResourcesOfType("power_unit"))
        {
            // If we found no rack power supplies we simply move on.
            ArrayList<IResource> children = collectionResult.getResourcesWithMetricValue("rack_power_supply", "power_unit_index_reference", parent.getMetricStringValue("index"));
            if(children.isEmpty()) { continue; }

            // Create a relationship between the two found resources
            collectionResult.addParentChildRelationships(parent, children);
        }
    }

}
