package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.IResource;

import java.util.Collection;

/**
 * Describes what a collection can return: its resource types and the relationships between them.
 */
public interface ICollectionResultDefinition {

    /**
     * @throws DefinitionNotFoundException if no resource of this type is defined
     */
    IResourceDefinition getResourceDefinition(String type) throws DefinitionNotFoundException;

    /**
     * The resource types getResourceDefinition can find.
     */
    Collection<IResourceDefinition> getResourceDefinitions();

    /**
     * toRelationship looks a relationship up by the types of its two resources, in parent then
     * child order.
     */
    Collection<IRelationshipDefinition> getRelationshipDefinitions();

    /**
     * Relates two resources; one is resource one (the parent), two is resource two (the child).
     *
     * @throws ExUnoException if a resource is missing or no relationship between their types is defined
     */
    ExUnoRelationship toRelationship(IResource one, IResource two) throws ExUnoException;
}
