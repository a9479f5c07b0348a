package com.garterel.snmpcore;

import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.manager.SnmpManager;

/**
 * A Connection Point pairs an SnmpManager with the model definition found for it, and is used to collect data
 * or discover models.
 */
public class SnmpConnectionPoint {
    private SnmpManager manager;
    private SnmpModelDefinition modelDefinition;

    SnmpConnectionPoint(SnmpManager manager, SnmpModelDefinition modelDefinition) {
        // Both parts are required, so callers of the getters never see null.
        if(manager == null || modelDefinition == null) {
            throw new IllegalArgumentException("Manager and Model Definition may not be null");
        }

        this.manager = manager;
        this.modelDefinition = modelDefinition;
    }

    public SnmpManager getManager() {
        return manager;
    }

    public SnmpModelDefinition getModelDefinition() {
        return modelDefinition;
    }
}
