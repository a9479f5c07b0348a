package com.garterel.snmpcore.helpers;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import java.util.Collection;

/**
 * Helper methods for models.
 */
public class ModelHelpers
{
	/**
	 * Search through the results of discovery to find a matching model based on the regex created of ID and description.
	 * @param collectionResultDefinition The definition of the collection
	 * @param modelId The model ID read from the device
	 * @param modelDesc The model description read from the device
	 * @return The matching model definition
	 * @throws ExUnoException Upon no model definition existing for the result
	 */
	public static SnmpModelDefinition findModelByRegex(SnmpCollectionResultDefinition collectionResultDefinition, String modelId, String modelDesc) throws ExUnoException
	{
		ExUnoLogger.debug("Attempting to find model by model id: " + modelId);
		
		for(SnmpModelDefinition model : collectionResultDefinition.getModelDefinitions().values())
		{
			if(modelIsMatch(model, modelId, modelDesc))
				return model;
		}
		
		throw new ExUnoException("Could not find model that matches '" + modelId + "'");
	}
	
	/**
	 * TODO: This implementation assumes a single context is used for the SNMP session. However, its possible multiple
	 * contexts will need to be used if more than one source is combined within the model (such as can be achieved with {@link
	 * CompositeSnmpModelDefinition}s).
	 * In such cases, this will need to determine what resources use which context.
	 * @param collectionResultDefinition The definition of the collection
	 * @param modelDefinition The model definition
	 * @return True if the SNMP resources create multiple session to different virtual devices.
	 */
	public static boolean modelUsesContexts(SnmpCollectionResultDefinition collectionResultDefinition, SnmpModelDefinition modelDefinition)
	{
		SnmpResourceDefinition primaryResourceDefinition = collectionResultDefinition.getPrimaryResource();
		// For the primary resource the context metrics must support this model, but any non-empty
		// context list on a child resource is enough, whatever the model.
		if (primaryResourceDefinition.getContextMetrics() != null && contextMetricsValidForModel(primaryResourceDefinition.getContextMetrics(), modelDefinition.getType()))
			return true;
		else
		{
			Collection<SnmpResourceDefinition> childResourceDefinitions = collectionResultDefinition.getChildResources();
			for(SnmpResourceDefinition childResourceDefinition : childResourceDefinitions)
			{
				if(childResourceDefinition.getContextMetrics() != null && childResourceDefinition.getContextMetrics().size() > 0)
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Compare the regular expressions to the ID and desc.
	 * @param model The model definition
	 * @param modelId The model's ID
	 * @param modelDesc The model's Description
	 * @return True if it matches the regular expression
	 */
	private static boolean modelIsMatch(SnmpModelDefinition model, String modelId, String modelDesc)
	{
		// Replace all newline characters with spaces prevents issues with regex comparison
		modelDesc = modelDesc.replace('\r', ' ');
		modelDesc = modelDesc.replace('\n', ' ');
		modelId = modelId.replace('\r', ' ');
		modelId = modelId.replace('\n', ' ');
		
		// This sentinel in the description regex means the match uses the model ID alone.
		if(model.getDescRegex().equals(SnmpModelDefinition.NO_DESC_REGEX))
		{
			// The regexes are grouped and wrapped in (.*) so they can match anywhere in the text, not
			// just the whole string, whatever alternatives they hold.
			return modelId.matches("(.*)(?:" + model.getTypeRegex() + ")(.*)");
		}
		else
		{
			return modelId.matches("(.*)(?:" + model.getTypeRegex() + ")(.*)") && 
				   modelDesc.matches("(.*)(?:" + model.getDescRegex() + ")(.*)");
		}

	}
	
	/**
	 * Find the context metric that is valid / usable for the given model.
	 * @param contextMetrics The list of context metrics.
	 * @param modelId The SNMP model ID
	 * @return True if the context definition is valid for the model, false otherwise.
	 */
	private static boolean contextMetricsValidForModel(Collection<SnmpMetricDefinition> contextMetrics, String modelId)
	{
		if (contextMetrics.size() == 0)
			return false;
		
		for(SnmpMetricDefinition metricDefinition : contextMetrics)
		{
			if(metricDefinition.hasModel(modelId))
				return true;
		}
		
		return false;
	}
}
