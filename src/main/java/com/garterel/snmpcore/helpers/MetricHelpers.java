package com.garterel.snmpcore.helpers;

import com.garterel.exuno.common.ExUnoDataType;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.snmpcore.SnmpCoreConstants;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * Methods to aid in data conversion.
 */
public class MetricHelpers
{
	/**
	 * The OID length at which the search for possible parent metric definitions stops.
	 */
	public static final int MIN_OID_LENGTH = 6;
	
	/**
	 * Converts a {@link SnmpMetricDefinition} and {@link VariableBinding} to an {@link ExUnoMetric} instance. The {@link ExUnoDataType}
	 * used by the {@link SnmpMetricDefinition} must match the data type of the retrieved value.
	 * @param metricDefinition The metric definition being converted
	 * @param varBind The variable binding containing the end point results of the metric's OID
	 * @return An ExUnoMetric instance
	 * @throws ExUnoException Upon determining the {@link VariableBinding} and {@link SnmpMetricDefinition} data type mismatch
	 * 
	 * TODO: Refactor into separate methods.
	 */
	public static ExUnoMetric createMetric(SnmpMetricDefinition metricDefinition, VariableBinding varBind) throws ExUnoException
	{
		ExUnoLogger.debug("Converting SnmpMetric to ExUnoMetric " + metricDefinition.getType());		
		
		// The type comes from the variable's class and text, not from the definition; the branches
		// below then check whether the definition agrees.
		ExUnoDataType dataType = getDataType(varBind);
		
		try
		{
			// A BOOLEAN or INTEGER value meets a non-matching definition through checkDefaults,
			// which only succeeds when the definition is a String.
			if (dataType.equals(ExUnoDataType.BOOLEAN))
			{
				if (!metricDefinition.isBoolean())
					return checkDefaults(metricDefinition, dataType, varBind);
				
				Boolean boolValue = varbindToBoolean(varBind);
				
				return metricDefinition.toMetric(boolValue);
			}
			else if (dataType.equals(ExUnoDataType.INTEGER))
			{
				if (!metricDefinition.isInteger())
					return checkDefaults(metricDefinition, dataType, varBind);
				
				Long intValue = varbindToInteger(varBind);
				
				// TimeTicks reach the INTEGER branch as raw hundredths of a second and are
				// rescaled to the definition's units; other integers pass through unchanged.
				if(varBind.getVariable() instanceof TimeTicks)
				{
					return metricDefinition.toMetric(convertTimeTicks(metricDefinition, intValue));
				}
				else
				{
					return metricDefinition.toMetric(intValue);
				}
			}
			else // Assume String
			{
				String strValue = varbindToString(varBind);
				
				return metricDefinition.toMetric(strValue);
			}
		}
		catch (ExUnoException e)
		{
			// The value is logged before rethrowing so the discarded metric can be traced; the
			// exception still reaches the caller.
			ExUnoLogger.debug(e.getMessage() + " Discarding '" + metricDefinition.getType() + "' with value '" + varBind.toValueString() + "'.");
			throw e;
		}
	}

	/**
	 * Given a {@link SnmpResourceDefinition} that has a list of {@link SnmpMetricDefinition}s, obtain the metric definition
	 * that is also a valid match for the given OID.
	 * @param resourceDefinition The {@link SnmpResourceDefinition} whose list of metric definitions will be used
	 * @param oid The OID to perform the lookup
	 * @param modelId The model ID used to match metrics with the OID
	 * @return The matching metric definition
	 * @throws ExUnoException Upon not being able to find a matching metric definition for the OID
	 */
	public static SnmpMetricDefinition getMetricDefinition(SnmpResourceDefinition resourceDefinition, OID oid, String modelId) throws ExUnoException
	{
		ExUnoLogger.debug("Attempting to find metric definition for OID: " + oid.toDottedString() + " for resource type " +
				resourceDefinition.getType());
		
		// The first definition that both supports the model and has exactly this OID wins; list
		// order decides between duplicates.
		for(SnmpMetricDefinition metricDefinition : resourceDefinition.getSnmpMetricDefinitions())
		{
			if(metricDefinition.hasModel(modelId))
			{
				if(oid.equals(metricDefinition.getOid(modelId)))
				{
					return metricDefinition;
				}
			}
		}
		
		ExUnoLogger.debug("Could not find metric definition for OID: " + oid.toDottedString());
		// An OID ending in 0 is a scalar instance, so the parent search is skipped for it.
		if(oid.last() != 0)
		{	
			logPossibleIssues(resourceDefinition, oid, modelId);
		}
			
		throw new ExUnoException("Could not find metric definition for OID: " + oid.toDottedString());
	}
	
	/**
	 * Check if data types match / can be converted between one another.
	 * @param metricDefinition The metric definition 
	 * @param dataType The data type determined from the variable binding
	 * @param varBind The variable binding holding the value
	 * @return The metric with the value converted to a String
	 * @throws ExUnoException If the metric definition is not a String and the value cannot be converted
	 */
	private static ExUnoMetric checkDefaults(SnmpMetricDefinition metricDefinition, ExUnoDataType dataType, VariableBinding varBind) throws ExUnoException
	{
		if (metricDefinition.isString())
		{
			ExUnoLogger.info(dataType.name() + " value defined as String in SnmpMetricDefinition. Converting to String, but " + dataType.name() + " likely should be used.");
			String strValue = varbindToString(varBind);
			
			return metricDefinition.toMetric(strValue);
		}
		else
		{
			throw new ExUnoException(dataType.name() + " value defined as " + metricDefinition.getDataType().toString() + " in metric definition cannot be converted.");
		}
	}

	
	/**
	 * XXX DEBUGGING - Due to the variance of hardware vendors and versions, we can't guarantee that all of them will behave exactly as expected.
	 * Iterate backwards through the OID list to see if there are any matching parent metrics. CPU's for XX resource and MIB versions are a common 
	 * example.
	 * @param resourceDefinition The resource definition whose metrics are searched
	 * @param oid The OID that had no matching metric definition
	 * @param modelId The model ID used to match metrics
	 */
	private static void logPossibleIssues(SnmpResourceDefinition resourceDefinition, OID oid, String modelId)
	{
		ExUnoLogger.debug("Searching for metric definition for OID: " + oid.toDottedString());
		// Copied so that trimming the search OID leaves the caller's OID intact.
		OID searchOid = new OID(oid);
		searchOid.removeLast();
		// numKeys counts the trailing sub-identifiers removed, which reads as the number of index
		// keys the resource would need.
		int numKeys = 1;
		
		// Stops once the OID is down to MIN_OID_LENGTH; e.g. a 9-part OID is tried at lengths 8
		// and 7 only.
		while(searchOid.size() > MIN_OID_LENGTH)
		{
			try
			{
				// This calls back into getMetricDefinition, which throws on a miss instead of
				// returning null, so the first miss at the parent level ends the search in the
				// catch block. That call may itself run logPossibleIssues on the shorter OID.
				SnmpMetricDefinition possibleMatchingDefinition = getMetricDefinition(resourceDefinition, searchOid, modelId);
				if(possibleMatchingDefinition != null)
				{
					ExUnoLogger.debug("Found possible match for OID '" + oid.toDottedString() + "'.\n" + 
												  "OID '" + searchOid.toDottedString() + "' is used by Metric:\n" +
												  possibleMatchingDefinition.toString() + "\n" +
												  "Possible match for OID '" + oid.toDottedString() + "' implies that Resource type '" +
												  resourceDefinition.getType() + "' requires " + numKeys + " Key Metric(s).");
					return;
				}
				
				searchOid.removeLast();
				numKeys++;
			}
			catch (ExUnoException e)
			{
				ExUnoLogger.error("Could not get matching metric definition for " + resourceDefinition.getType() + " with oid " + searchOid.toDottedString() + " for model " + modelId);
				ExUnoLogger.debug(e.getMessage(), e);
				return;
			}
				
			ExUnoLogger.debug("No potential metric definition for OID: " + oid.toDottedString());
		}
	}

	/**
	 * Helper method to attempt to use the SNMP Variable to determine an appropriate {@link ExUnoDataType} for the object.
	 * If it cannot be determined, or does not match any known type the String data type is returned.
	 * @param varBind VariableBinding
	 * @return ExUnoDataType
	 */
	private static ExUnoDataType getDataType(VariableBinding varBind)
	{
		ExUnoLogger.debug("Getting data type from varBind.");
		Variable variable = varBind.getVariable();
		
		// Check the TimeTicks variable first since it is itself one of the integer variable types
		if(variable instanceof TimeTicks)
		{
			ExUnoLogger.debug("Variable class is TimeTicks - Data Type is Integer");
			return ExUnoDataType.INTEGER;
		}
		
		// If an Integer32 or UnsignedInteger32 , assume Integer
		if(variable instanceof Integer32)
		{
			ExUnoLogger.debug("Variable class is Integer32 - Data Type is Integer");
			return ExUnoDataType.INTEGER;
		}
		else if(variable instanceof UnsignedInteger32)
		{
			ExUnoLogger.debug("Variable class is UnsignedInteger32 - Data Type is Integer");
			return ExUnoDataType.INTEGER;
		}
		else if(variable instanceof Counter64)
		{
			ExUnoLogger.debug("Variable class is Counter64 - Data Type is Integer");
			return ExUnoDataType.INTEGER;
		}
		else if(varBind.getVariable().toString().toLowerCase().equals("true") || varBind.getVariable().toString().toLowerCase().equals("false"))
		{
			return ExUnoDataType.BOOLEAN;
		}
		else
		{
			// If we don't know any better - use String
			ExUnoLogger.debug("Variable class is not a known Integer - Data Type is String");
			return ExUnoDataType.STRING;	
		}
	}

	/**
	 * Convert a {@link VariableBinding} to a boolean.
	 * @param varBind VariableBinding
	 * @return Boolean
	 * @throws ExUnoException If the value is not a known boolean format
	 */
	private static boolean varbindToBoolean(VariableBinding varBind) throws ExUnoException
	{
		String valueString = varBind.toValueString();
		
		// Accepted spellings and their meanings come only from VALID_BOOLEANS; the key is
		// lowercased before lookup.
		if (SnmpCoreConstants.VALID_BOOLEANS.containsKey(valueString.toLowerCase()))
		{
			return SnmpCoreConstants.VALID_BOOLEANS.get(valueString.toLowerCase());
		}
		else
		{
			throw new ExUnoException("Boolean is not in a known format.");
		}
	}

	/**
	 * Convert a {@link VariableBinding} to an Integer.
	 * @param varBind VariableBinding
	 * @return Long
	 * @throws ExUnoException If the value cannot be parsed as an integer
	 */
	private static Long varbindToInteger(VariableBinding varBind) throws ExUnoException
	{
		if(varBind.getVariable() instanceof TimeTicks)
		{
			TimeTicks timeTicks = (TimeTicks) varBind.getVariable();
			// Read straight from the variable rather than parsed from text, since the value string
			// of TimeTicks is a formatted duration, not a number.
			return timeTicks.getValue();
		}
		else
		{
			try
			{
				// Parsing the text also covers Counter64, which is unsigned; a value above
				// Long.MAX_VALUE fails to parse and is reported as an unknown format.
				return Long.parseLong(varBind.toValueString());
			}
			catch (NumberFormatException e)
			{
				throw new ExUnoException("Integer is not in a known format.");
			}
		}
	}

	/**
	 * Convert the retrieved Timeticks into the desired unit per the metric definition.
	 * Timeticks are hundredths of a second.
	 * @param metricDefinition The metric definition whose units are used
	 * @param timeticks The retrieved Timeticks value
	 * @return The value converted to the metric definition's unit
	 */
	private static Long convertTimeTicks(SnmpMetricDefinition metricDefinition, Long timeticks)
	{
		// Integer division truncates, e.g. 8639999 ticks in DAYS gives 0 and 8640000 gives 1.
		switch(metricDefinition.getUnits())
		{
		case CENTISECONDS:
			return timeticks;
		case SECONDS:
			return timeticks / 100L;
		case MINUTES:
			return timeticks / 6000L;
		case HOURS:
			return timeticks / 360000L;
		case DAYS:
			// 100 ticks per second times 86400 seconds per day gives 8640000.
			return timeticks / 8640000L;
		case WEEKS:
			return timeticks / 60480000L;
		case UNITLESS:
			return timeticks;
		default:
			// This should never happen.
			ExUnoLogger.warn("TimeTick metric " + metricDefinition.getType() + " has been given unexpected unit " + metricDefinition.getUnits().toString());
			return timeticks;
		}
	}

	/**
	 * Convert a {@link VariableBinding} to a String.
	 * @param varBind VariableBinding
	 * @return String
	 */
	private static String varbindToString(VariableBinding varBind)
	{
		return varBind.toValueString();
	}
}
