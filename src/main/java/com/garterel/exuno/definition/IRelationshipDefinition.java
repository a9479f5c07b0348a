package com.garterel.exuno.definition;

import com.garterel.exuno.result.IRelationship;

/**
 * Describes a relationship between two resource types.
 */
public interface IRelationshipDefinition {

    /**
     * The parent type of a parent-child relationship.
     */
    String getResourceOneType();

    /**
     * The child type of a parent-child relationship.
     */
    String getResourceTwoType();

    /**
     * The kind of relationship between the resource one and resource two types.
     */
    IRelationship.Type getType();
}
