package com.garterel.exuno.result;

import java.util.List;

/**
 * The resources and relationships found by a collection.
 */
public interface ICollectionResult {

    /**
     * @return a copy of the resources, in the order they were added
     */
    List<IResource> getResources();

    /**
     * Looks the resource up by the same unique id that getResourceById takes.
     */
    boolean hasResource(String uniqueId);

    /**
     * @return the resource with that unique id, or null when there is none
     */
    IResource getResourceById(String uniqueId);

    /**
     * @return a copy of the relationships, in the order they were added
     */
    List<IRelationship> getRelationships();

    /**
     * How two relationships are matched is up to the implementation.
     */
    boolean hasRelationship(IRelationship relationship);

    /**
     * @return a copy of the resources of that type; empty when there are none
     */
    List<IResource> getResourcesOfType(String type);
}
