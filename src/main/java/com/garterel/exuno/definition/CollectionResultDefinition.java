package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.ExUnoRelationship;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The resource definitions of a collection, unique by type, and the relationship definitions
 * between them, unique by type and resource types.
 */
public class CollectionResultDefinition implements ICollectionResultDefinition {
    /**
     * The type is the key. LinkedHashMap keeps definitions in the order they were added, which
     * getResourceDefinitions then returns.
     */
    private final Map<String, IResourceDefinition> resourceDefinitions = new LinkedHashMap<>();
    /**
     * This is a list rather than a map because one resource-type pair may carry several
     * relationship types, so uniqueness is checked by scanning.
     */
    private final List<IRelationshipDefinition> relationshipDefinitions = new ArrayList<>();

    /**
     * @throws DuplicateEntryException if a resource of the same type is already defined
     */
    public CollectionResultDefinition with(IResourceDefinition resourceDefinition) {
        // The check runs before put, so a duplicate throws and the first definition stays in
        // place.
        if (resourceDefinitions.containsKey(resourceDefinition.getType())) {
            throw new DuplicateEntryException("Resource " + resourceDefinition.getType() + " is already defined");
        }
        resourceDefinitions.put(resourceDefinition.getType(), resourceDefinition);
        return this;
    }

    /**
     * @throws DuplicateEntryException if a resource of the same type is already defined
     */
    public CollectionResultDefinition withResourceDefinition(IResourceDefinition resourceDefinition) {
        return with(resourceDefinition);
    }

    /**
     * Null entries, left by resource definitions whose building failed, are skipped.
     *
     * @throws DuplicateEntryException if a resource of the same type is already defined
     */
    public CollectionResultDefinition withResourceDefinitions(Collection<? extends IResourceDefinition> resourceDefinitions) {
        // Definitions added before a duplicate stay added when it throws. The loop does not undo
        // them.
        for (IResourceDefinition resourceDefinition : resourceDefinitions) {
            if (resourceDefinition != null) {
                with(resourceDefinition);
            }
        }
        return this;
    }

    /**
     * @throws DuplicateEntryException if the same relationship is already defined
     */
    public CollectionResultDefinition withRelationshipDefinition(IRelationshipDefinition relationshipDefinition) {
        // This is a linear scan, about n*n/2 comparisons for n definitions.
        for (IRelationshipDefinition existing : relationshipDefinitions) {
            // The same two types in the opposite direction count as a different relationship and
            // are allowed.
            if (existing.getType() == relationshipDefinition.getType()
                    && existing.getResourceOneType().equals(relationshipDefinition.getResourceOneType())
                    && existing.getResourceTwoType().equals(relationshipDefinition.getResourceTwoType())) {
                throw new DuplicateEntryException("Relationship " + relationshipDefinition.getResourceOneType() + " - "
                        + relationshipDefinition.getResourceTwoType() + " is already defined");
            }
        }
        relationshipDefinitions.add(relationshipDefinition);
        return this;
    }

    /**
     * The definitions are copied in; later changes to the collection do not show here.
     *
     * @throws DuplicateEntryException if the same relationship is already defined
     */
    public CollectionResultDefinition withRelationshipDefinitions(Collection<? extends IRelationshipDefinition> relationshipDefinitions) {
        // Relationships added before a duplicate stay added when it throws.
        for (IRelationshipDefinition relationshipDefinition : relationshipDefinitions) {
            withRelationshipDefinition(relationshipDefinition);
        }
        return this;
    }

    @Override
    public IResourceDefinition getResourceDefinition(String type) throws DefinitionNotFoundException {
        IResourceDefinition resourceDefinition = resourceDefinitions.get(type);
        if (resourceDefinition == null) {
            throw new DefinitionNotFoundException("Resource " + type + " is not defined");
        }
        return resourceDefinition;
    }

    @Override
    public Collection<IResourceDefinition> getResourceDefinitions() {
        // This is a read-only view. Callers cannot change it, but it shows definitions added
        // later.
        return Collections.unmodifiableCollection(resourceDefinitions.values());
    }

    @Override
    public Collection<IRelationshipDefinition> getRelationshipDefinitions() {
        // This is a read-only view of the live list, so relationships added later show up here
        // too.
        return Collections.unmodifiableList(relationshipDefinitions);
    }

    /**
     * The first definition whose resource one type is one's type and resource two type is two's
     * type gives the relationship type; the order of the arguments matters.
     *
     * @throws DefinitionNotFoundException if no relationship between the two types is defined
     * @throws ExUnoException              if a resource is null
     */
    @Override
    public ExUnoRelationship toRelationship(IResource one, IResource two) throws ExUnoException {
        // Nulls are checked before the loop, so a missing resource fails with this message rather
        // than when its type is read.
        if (one == null || two == null) {
            throw new ExUnoException("Cannot relate a missing resource");
        }
        // The first match wins. If server to disk is defined under two relationship types, the one
        // added first is returned.
        for (IRelationshipDefinition relationshipDefinition : relationshipDefinitions) {
            if (relationshipDefinition.getResourceOneType().equals(one.getType())
                    && relationshipDefinition.getResourceTwoType().equals(two.getType())) {
                return new ExUnoRelationship(relationshipDefinition.getType(), one, two);
            }
        }
        // Reversed arguments do not match. Relating disk to server fails when only server to disk
        // is defined.
        throw new DefinitionNotFoundException("No relationship from " + one.getType() + " to " + two.getType() + " is defined");
    }
}
