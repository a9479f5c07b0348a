package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;

/**
 * SnmpPrimaryIdentifierInfo.java
 *
 * Holds information about a given primary identifier
 */
public class SnmpPrimaryIdentifierInfo {
    private String uniqueId;
    private String managementIp;
    private String identifierValue;

    /**
     * constructor for the SnmpPrimaryIdentifierInfo
     *
     * @param uniqueId the unique identifier for the resource
     * @param managementIp the management IP that has collected on this primary identifier
     * @param identifierValue the value being held for the primary identifier metric
     * @throws ExUnoException
     */
    public SnmpPrimaryIdentifierInfo(String uniqueId, String managementIp, String identifierValue) throws ExUnoException {
        // All three values are required, so map lookups can compare and log them without null
        // checks.
        if(uniqueId == null || managementIp == null || identifierValue == null) {
            throw new ExUnoException("SnmpPrimaryIdentifierInfo must not be null");
        }

        this.uniqueId = uniqueId;
        this.managementIp = managementIp;
        this.identifierValue = identifierValue;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getManagementIp() {
        return managementIp;
    }

    public String getIdentifierValue() {
        return identifierValue;
    }

    /**
     * Only the management IP is mutable; it is changed under the lock on the shared identifier map
     * when a duplicate is found on a higher IP.
     */
    public void setManagementIp(String ip) {
        this.managementIp = ip;
    }
}
