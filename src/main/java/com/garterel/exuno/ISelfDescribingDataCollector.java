package com.garterel.exuno;

import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;

/**
 * A data collector that also describes the results of its connection test and of its collection.
 */
public interface ISelfDescribingDataCollector extends IDataCollector {

    ITestConnectionResultDefinition describeTestConnectionResult();

    /**
     * The example's describe command prints resource and relationship counts from this.
     */
    ICollectionResultDefinition describeCollectionResult();
}
