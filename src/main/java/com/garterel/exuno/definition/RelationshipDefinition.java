/*
 * Describes a fixed parent-child relationship between two resource types, holding the type names
 * given to the constructor.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.result.IRelationship;

/**
 * A parent-child relationship between a parent resource type and a child resource type.
 */
public class RelationshipDefinition implements IRelationshipDefinition {
    private final String parentType;
    private final String childType;

    public RelationshipDefinition(String parentType, String childType) {
        this.parentType = parentType;
        this.childType = childType;
    }

    /**
     * Resource one is always the parent type. Every instance reports PARENT_CHILD, since the
     * relationship type is not a constructor argument.
     */
    @Override
    public String getResourceOneType() {
        return parentType;
    }

    @Override
    public String getResourceTwoType() {
        return childType;
    }

    @Override
    public IRelationship.Type getType() {
        return IRelationship.Type.PARENT_CHILD;
    }
}
