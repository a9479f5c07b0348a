/*
 * Builds the connection-parameter form for the collector by taking the SNMP core collector's own
 * definition and appending an advanced group. That group adds an optional alert toggle that
 * defaults to false, and an optional cancel-hours integer that defaults to 24 and applies only
 * while the toggle is "true".
 */
package com.garterel.dell.compute;

import com.garterel.exuno.definition.BooleanParameterDefinition;
import com.garterel.exuno.definition.ConnectionInfoDefinition;
import com.garterel.exuno.definition.GroupDefinition;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.IntegerParameterDefinition;
import com.garterel.snmpcore.SnmpCoreDataCollector;

/**
 * <p>
 * Defines the connection info for the collector: the SNMP connection parameters plus
 * advanced parameters for SNMP alert collection.
 */
class DellComputeConnectionInfoDefinition
{
    static IConnectionInfoDefinition getConnectionInfoDefinition()
    {
        SnmpCoreDataCollector snmp = new SnmpCoreDataCollector();
        // The cast requires the SNMP core definition to be a ConnectionInfoDefinition, because
        // with() is called on that type; any other type throws ClassCastException.
        ConnectionInfoDefinition definition = (ConnectionInfoDefinition) snmp.describeConnectionInfo();

        // The 24-hour default matches the fallback the collector uses when it reads this key, so
        // an absent value gives the same alert window.
        return definition.with(new GroupDefinition("advanced", "Advanced")
                .asAdvanced()
                    .with(new BooleanParameterDefinition(DellSnmpMetricConstants.INCLUDE_SNMP_ALERTS_KEY, DellSnmpMetricConstants.INCLUDE_SNMP_ALERTS_LABEL)
                            .asOptionalWithDefault(false)
                    )
                    .with(new IntegerParameterDefinition(DellSnmpMetricConstants.ALERT_CANCEL_HOURS_KEY, DellSnmpMetricConstants.ALERT_CANCEL_HOURS_LABEL)
                            .asOptionalWithDefault(24)
                            .relevantIf(DellSnmpMetricConstants.INCLUDE_SNMP_ALERTS_KEY, "true")
                    )
                );
    }
}
