package com.garterel.dell.compute;

import com.garterel.dell.compute.definition.ChassisModelCollectionDefinition;
import com.garterel.dell.compute.definition.ServerModelCollectionDefinition;
import com.garterel.dell.compute.helpers.MetricHelper;
import com.garterel.dell.compute.helpers.ResourceHelper;
import com.garterel.exuno.common.ExUnoDate;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoTimer;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.IResourceEvent;
import com.garterel.snmpcore.SnmpCoreDataCollector;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * Performs SNMP data collection for Dell servers and chassis, and optionally
 * gathers SNMP v3 alerts as events on the collected servers.
 */
class DellComputeCollector
{
    /**
     * Collects resources and relationships using the server and chassis definitions.
     * Collection fails only if both definitions fail; in that case the exception from the
     * server collection is thrown.
     *
     * @return ICollectionResult - The collected resources, relationships and events.
     */
    public static ICollectionResult collect(ConnectionInfo connectionInfo) throws ExUnoException
    {
        // One collector instance is shared by both definition runs and the alert pass, so every
        // call reuses the same connection info it is given.
        SnmpCoreDataCollector snmp = new SnmpCoreDataCollector();
        ExUnoCollectionResult exUnoCollectionResult = new ExUnoCollectionResult();

        //Get resources for server class definition
        ExUnoException serverEx = null;
        ExUnoException chassisEx = null;

        // Each definition is tried on its own so that an endpoint answering only as a server or
        // only as a chassis still returns data.
        try
        {
            ExUnoCollectionResult result = makeSnmpCollection(snmp, connectionInfo, ServerModelCollectionDefinition.class.getCanonicalName());
            exUnoCollectionResult.addResources(result.getResources());
            exUnoCollectionResult.addRelationships(result.getRelationships());
        }
        catch (ExUnoException tempEx)
        {
            serverEx = tempEx;
        }

        // This runs even when the server run failed, and its results are added on top of any
        // server results.
        try
        {
            ExUnoCollectionResult result = makeSnmpCollection(snmp, connectionInfo, ChassisModelCollectionDefinition.class.getCanonicalName());
            exUnoCollectionResult.addResources(result.getResources());
            exUnoCollectionResult.addRelationships(result.getRelationships());
        }
        catch (ExUnoException tempEx)
        {
            chassisEx = tempEx;
        }

        //If both attempts failed, no information returned, rethrow the server exception
        if (serverEx != null && chassisEx != null)
        {
            // Both failures are logged because only the server exception leaves this method.
            ExUnoLogger.error(serverEx.getMessage(), serverEx);
            ExUnoLogger.error(chassisEx.getMessage(), chassisEx);

            throw serverEx;
        }

        // Resources are processed before alerts are gathered, so the alert pass sees the processed
        // result.
        ResourceHelper.processResources(exUnoCollectionResult);

        //If snmp v3 and include_snmp_alerts = true, get extra events
        String snmpVersion = connectionInfo.get("snmp_version");
        // This throws a NullPointerException if the connection info has no snmp_version entry.
        boolean snmpV3Supported = (snmpVersion.equalsIgnoreCase("V3"));
        // Alerts are only fetched over SNMP v3, and only when the user switched them on; otherwise
        // the result holds no SNMP events.
        if (connectionInfo.getBoolean(DellSnmpMetricConstants.INCLUDE_SNMP_ALERTS_KEY) && snmpV3Supported)
        {
            String timer = "SNMP Event Collection";
            ExUnoTimer.captureTime(timer);
            getExtraEvents(snmp, connectionInfo, exUnoCollectionResult);
            ExUnoTimer.logSecondsSince(timer);
        }


        return exUnoCollectionResult;
    }

    /*******************************************************************
     * Private Helper Methods
     *******************************************************************/

    /**
     * Runs an SNMP collection using the given definition class
     * @param snmp
     * @param connectionInfo
     * @param definitionFile
     * @return
     * @throws ExUnoException
     */
    private static ExUnoCollectionResult makeSnmpCollection(SnmpCoreDataCollector snmp, ConnectionInfo connectionInfo, String definitionFile) throws ExUnoException
    {
        // The timer key contains the class name, so the two definition runs are timed separately.
        String timerString = "SNMP Collection for definition file: " + definitionFile;
        ExUnoTimer.captureTime(timerString);
        // This overwrites system_definition_class on the shared connection info, so the latest
        // call decides which definition the collector uses.
        connectionInfo.add("system_definition_class", definitionFile);
        ExUnoCollectionResult result = (ExUnoCollectionResult)snmp.collect(connectionInfo);
        ExUnoTimer.logSecondsSince(timerString);

        return result;
    }

    /**
     * Generates alert events for SNMP v3
     *
     * @param snmp - The object used for collection
     * @param connectionInfo - A collection of connection parameters mapped to their values
     * @param collectionResult - The result returned from initial data collection
     */
    private static void getExtraEvents(SnmpCoreDataCollector snmp, ConnectionInfo connectionInfo, ExUnoCollectionResult collectionResult)
    {
        //The definitions being manipulated here are server definitions
        connectionInfo.add("system_definition_class", ServerModelCollectionDefinition.class.getCanonicalName());

        //We're going to need to fetch resources so we have to have those resources
        //and their definitions to continue with the retrieval
        ArrayList<IResource> serverResources = collectionResult.getResourcesWithMetricType("blade_server", "management_ip");
        // Blade servers are listed before rack servers, so alerts are fetched in that order.
        serverResources.addAll(collectionResult.getResourcesWithMetricType("rack_server", "management_ip"));

        for (IResource serverResource : serverResources)
        {
            // Servers whose type has no definition are skipped, because an event cannot be built
            // without one.
            IResourceDefinition serverDefinition = ResourceHelper.getResourceDefinition(serverResource.getType());
            if (serverDefinition == null)
            {
                continue;
            }

            // The target IP is swapped per server on the shared connection info, so every SNMP
            // call below goes to this server.
            connectionInfo.add("management_ip", serverResource.getMetricStringValue("management_ip"));

            // A failed count read returns 0, so an unreachable server is simply skipped.
            int alertTotal = getAlertQuantity(snmp, connectionInfo);
            if (alertTotal == 0)
            {
                ExUnoLogger.debug("No SNMP v3 alerts for resource with name: " + serverResource.getName() + ", continuing");
                continue;
            }

            LinkedList<TableEvent> timeEntries;

            try
            {
                timeEntries = getTimeEntries(snmp, connectionInfo, alertTotal);
            }
            catch (ExUnoException e)
            {
                ExUnoLogger.warn(e.getMessage(), e);
                continue;
            }

            if (timeEntries.isEmpty())
            {
                ExUnoLogger.debug("No time entries in alert time specified");
                continue;
            }

            // Index of the first in-window alert. For example, with 250 alerts and 30 in the
            // window, it is 220.
            int oldestTimeInWindow = alertTotal - timeEntries.size(); //for use in the returned alert object oid

            List<TableEvent> severityEntries;

            try
            {
                // Severity rows are fetched for the same index range as the time entries, so row i
                // of each list describes the same alert.
                severityEntries = snmp.getTable(connectionInfo, "1." + oldestTimeInWindow, "1." + alertTotal, DellSnmpMetricConstants.ALERT_SEVERITY_OID);
            }
            catch (ExUnoException e)
            {
                ExUnoLogger.warn(e.getMessage(), e);
                continue;
            }

            // An empty table is treated as success, so the loop below does nothing.
            int getSeverityResultStatus = severityEntries.isEmpty() ? TableEvent.STATUS_OK : severityEntries.get(severityEntries.size() - 1).getStatus(); //status denoted for overall getTable call is stored in last TableEvent object

            if (severityEntries.size() > 0 && getSeverityResultStatus != TableEvent.STATUS_OK)
            {
                ExUnoLogger.debug("Retrieval status for severityEntries getTable() call was: " + getSeverityResultStatus);
                // Only this server is skipped; alerts are still collected for the remaining servers.
                continue;
            }

            // The position i is used to pair severity rows with timeEntries rows, so both lists
            // must keep the same length and order.
            for (int i = 0; i < severityEntries.size(); i++)
            {
                int severity;
                try
                {
                    severity = severityEntries.get(i).getColumns()[0].getVariable().toInt();
                }
                catch (UnsupportedOperationException e)
                {
                    ExUnoLogger.warn(e.getMessage(), e);
                    continue;
                }

                // This assumes every severity the device reports is in the map; an unmapped value
                // gives null and a NullPointerException on the next line.
                AbstractMap.SimpleEntry<String, IResourceEvent.Severity> severityEnum = DellSnmpMetricConstants.ENUM_CONVERSION_MAP.get(DellSnmpMetricConstants.ALERT_SEVERITY_ENUM).get(severity);
                // Only alerts at warning severity or above become events.
                if (Integer.valueOf(severityEnum.getKey()) >= IResourceEvent.Severity.WARNING.toInt())
                {
                    List<TableEvent> alertEntry;

                    try
                    {
                        // This fetches exactly the one row for alert oldestTimeInWindow + i,
                        // reading the message, details and recommendation columns in that order.
                        alertEntry = snmp.getTable(connectionInfo, "1." + (oldestTimeInWindow + i), "1." + (oldestTimeInWindow + i + 1), DellSnmpMetricConstants.ALERT_MESSAGE_OID, DellSnmpMetricConstants.ALERT_DETAILS_OID, DellSnmpMetricConstants.ALERT_RECOMMENDATION_OID);
                    }
                    catch (ExUnoException e)
                    {
                        ExUnoLogger.warn(e.getMessage(), e);
                        continue;
                    }

                    int rowCount = alertEntry.size();
                    if (rowCount != 1)
                    {
                        ExUnoLogger.warn("Retrieved " + rowCount + " rows from getTable() call for alertEntry when we were expecting one");
                        continue;
                    }

                    int alertEntryStatus = alertEntry.get(0).getStatus();
                    if (alertEntryStatus != TableEvent.STATUS_OK)
                    {
                        ExUnoLogger.warn("getTable() call for alertEntries had a status of " + alertEntryStatus + " when we were expecting a status of " + TableEvent.STATUS_OK);
                        continue;
                    }

                    // The alert columns are passed in message, details, recommendation order,
                    // which createAlertFromTableEvent depends on.
                    ExUnoEvent event = createAlertFromTableEvent(serverDefinition, timeEntries.get(i).getColumns()[0].getVariable().toString(), severityEnum, alertEntry.get(0).getColumns());

                    if (event != null)
                    {
                        // The cast assumes the result only holds ExUnoResource instances.
                        ExUnoResource server = (ExUnoResource)serverResource;
                        server.addEvent(event);
                    }

                }
            }
        }
    }

    /**
     * Gets the time entries for all alerts within the specified time interval (alert key = "alert_cancel_hours", default = 24)
     *
     * @param snmp - The object used for collection
     * @param connectionInfo - A collection of connection parameters mapped to their values
     * @param alertTotal - The number of total alerts
     * @return entries - The time entries of alerts within the time interval
     * @throws ExUnoException - Exception to be thrown in the case of a collection failure
     */
    private static LinkedList<TableEvent> getTimeEntries(SnmpCoreDataCollector snmp, ConnectionInfo connectionInfo, int alertTotal) throws ExUnoException
    {
        // Number of alert rows asked for in one getTable call.
        final int MAX_REQUESTS_AT_ONCE = 100;
        // Paging starts from the newest alert and moves backwards through older ones.
        int currentIndex = alertTotal; //This index denotes which alert id is being retrieved at one
        LinkedList<TableEvent> timeEntries = new LinkedList<>(); //Time entries is the array of all times in all alerts in latest window only, if window spans more then 100 alerts then we have to paginate

        windowPagination:
        while (currentIndex > 0)
        {
            List<TableEvent> tempEntries;
            try
            {
                // The lower bound is clamped at 0, so the last page may hold fewer than 100 rows.
                tempEntries = snmp.getTable(connectionInfo, "1." + (Math.max(0, currentIndex - MAX_REQUESTS_AT_ONCE)), "1." + currentIndex, DellSnmpMetricConstants.ALERT_TIME_OID);
            }
            catch (ExUnoException e)
            {
                // Errors are rethrown so that getExtraEvents can log them and skip this server.
                throw e;
            }

            // The last row carries the status of the whole call.
            int getTimeResultStatus = tempEntries.isEmpty() ? TableEvent.STATUS_OK : tempEntries.get(tempEntries.size() - 1).getStatus(); //status denoted for overall getTable call is stored in last TableEvent object

            if (tempEntries.size() > 0 && getTimeResultStatus != TableEvent.STATUS_OK)
            {
                ExUnoLogger.debug("Retrieval status for timeEntries getTable() call was: " + getTimeResultStatus);
                break;
            }

            //Get oldest time in time window
            int oldestTimeInWindow = getOldestAlertInTimeWindow(tempEntries, connectionInfo);

            // If the newest row of the page is already before the cutoff, nothing in the page is
            // in the window.
            if (oldestTimeInWindow == -1 || (oldestTimeInWindow + 1) == tempEntries.size())
            {
                //Timestamps could not be read, or the newest entry of this page is already outside the window
                break;
            }
            else if (oldestTimeInWindow == -2)
            {
                //If the window spans to the beginning, keep paging through it until we run out of alerts in this window
                timeEntries.addAll(0, tempEntries); //Add all items in tempEntries to timeEntries
                // This assumes each page was a full 100 rows; when the lower bound was clamped,
                // currentIndex drops to zero or below and the loop ends.
                currentIndex -= MAX_REQUESTS_AT_ONCE; //Move the current index to the page for the previous window

                continue windowPagination; //Next window
            }
            else //oldestTimeInWindow >= 0 && oldestTimeInWindow < tempEntries.size()
            {
                //Some portion of the new entries are in the latest window
                for (int i = tempEntries.size() - 1; i > oldestTimeInWindow; --i)
                {
                    // Rows are prepended from newest to oldest, so timeEntries stays ordered
                    // oldest first.
                    timeEntries.addFirst(tempEntries.get(i)); //Add all items after the oldest time to end of list, maintains order
                }

                break; //We're done this window is over
            }
        }

        return timeEntries;
    }

    /**
     * Gets the alert quantity from a specific OID and converts it into an integer
     *
     * @param snmp - The object used for collection
     * @param connectionInfo - A collection of connection parameters mapped to their values
     * @return alertQuant - The number of total alerts
     */
    private static int getAlertQuantity(SnmpCoreDataCollector snmp, ConnectionInfo connectionInfo)
    {
        int alertQuant = 0;

        String alertQuantityText = null;
        try
        {
            alertQuantityText = snmp.getOid(connectionInfo, DellSnmpMetricConstants.ALERT_QUANTITY_OID);
        }
        catch (ExUnoException e)
        {
            ExUnoLogger.debug("Caught exception getting oid " + DellSnmpMetricConstants.ALERT_QUANTITY_OID + ". " + e.getMessage());
            return alertQuant;
        }

        // A non-numeric reply throws NumberFormatException, which is not caught here.
        alertQuant = Integer.parseInt(alertQuantityText);

        return alertQuant;
    }


    /**
     * Gets the index of the oldest alert within the specified time interval
     * for use in the returned alert object oid
     *
     * @param timeEntries - The time entries of every alert
     * @param connectionInfo - A collection of connection parameters mapped to their values
     */
    private static int getOldestAlertInTimeWindow(List<TableEvent> timeEntries, ConnectionInfo connectionInfo)
    {
        // The default of 24 hours matches the default set in the connection info definition.
        final int alertCancelHours = connectionInfo.getInteger(DellSnmpMetricConstants.ALERT_CANCEL_HOURS_KEY, 24);
        final long MILLIS_ONE_HOUR = 60L * 60L * 1000L;
        Long parsedCreationTime = null;

        // For example, with the default of 24 hours this gives 86,400,000 ms.
        long alertTimeWindowInMillis = alertCancelHours * MILLIS_ONE_HOUR;
        long currentTime = ExUnoDate.Time.NOW.getMillisecondsSinceEpoch();
        long cutoffTime = currentTime - alertTimeWindowInMillis; //start of the alert window in ms since epoch

        // Rows are scanned from newest to oldest, and the first one older than the cutoff is
        // returned.
        for (int i = timeEntries.size() - 1; i >= 0; --i)
        {
            try
            {
                String timeStamp = MetricHelper.convertDellTimestampToDateString(timeEntries.get(i).getColumns()[0].getVariable().toString());
                parsedCreationTime = ExUnoDate.toDate(timeStamp).getTime();
            }
            catch (Exception e)
            {
                ExUnoLogger.warn(e.getMessage(), e);
                // -1 signals that the timestamps could not be read, and the caller stops paging.
                return -1;
            }

            long creationTime = parsedCreationTime.longValue();
            if (creationTime < cutoffTime)
            {
                // The returned index is that of the first out-of-window row, so callers treat
                // index + 1 and above as in the window.
                return i;
            }
        }

        // -2 means no row in this page is older than the cutoff, so the window may reach into
        // earlier pages.
        return -2;
    }

    /**
     * Creates an alert event from a table event
     *
     * @param definition - The resource definition
     * @param time - The time of the resource
     * @param severityEnum - Enum for severity
     * @param alertColumns - Columns where data is stored
     */
    private static ExUnoEvent createAlertFromTableEvent(IResourceDefinition definition, String time, AbstractMap.SimpleEntry<String, IResourceEvent.Severity> severityEnum, VariableBinding[] alertColumns)
    {
        // Any missing column means no event is created, not a partial one.
        VariableBinding messageColumn = alertColumns[0];
        if (messageColumn == null)
        {
            return null;
        }

        VariableBinding detailsColumn = alertColumns[1];
        if (detailsColumn == null)
        {
            return null;
        }

        VariableBinding recommendationColumn = alertColumns[2];
        if (recommendationColumn == null)
        {
            return null;
        }

        String message = messageColumn.getVariable().toString();
        String details = detailsColumn.getVariable().toString();
        String recommendation = recommendationColumn.getVariable().toString();

        // The recommendation is not part of the message; it is passed to toEvent separately.
        String alertMsg = message + " - Details: " + details;

        try
        {
            Date timestamp = MetricHelper.convertDellTimestampToDate(time);
            ExUnoEvent event = definition.toEvent(DellSnmpMetricConstants.SNMP_EVENT, severityEnum.getValue(), alertMsg, recommendation);
            event.setTimestamp(timestamp);

            return event;
        }
        catch (ExUnoException e)
        {
            ExUnoLogger.warn(e.getMessage(), e);
            return null;
        }
    }

    //Checks whether any blade server resources were collected
    private static boolean hasBlade(ExUnoCollectionResult exUnoCollectionResult)
    {
        return !exUnoCollectionResult.getResourcesOfType("blade_server").isEmpty();
    }




}
