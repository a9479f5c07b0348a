/*
 * Command-line driver that runs a DellComputeDataCollector outside the collection platform. main
 * reads a command from the first argument. describe needs no file and prints the collector's
 * declared connection fields, tests, resources and relationships. validate, test and collect first
 * build a ConnectionInfo from a properties file through read, then print the result of the
 * matching collector call. read and describe both query describeConnectionInfo, so the defaults
 * applied to a file and the fields printed come from the same definition.
 */
import com.garterel.dell.compute.DellComputeDataCollector;
import com.garterel.exuno.definition.EnumParameterDefinition;
import com.garterel.exuno.definition.ExUnoEnumItem;
import com.garterel.exuno.definition.GroupDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.IRelationshipDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.definition.ParameterDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.IResourceEvent;
import com.garterel.exuno.result.ITestConnectionResult;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Does the part of the collection platform that loads the plug-in: creates the collector, reads a
 * ConnectionInfo from a properties file, runs one call and prints its result.
 *
 * Usage: DellComputeExample describe | validate FILE | test FILE | collect FILE
 */
public class DellComputeExample {

    public static void main(String[] args) throws Exception {
        DellComputeDataCollector collector = new DellComputeDataCollector();
        // With no arguments the command is the empty string, which falls through to the usage
        // check below instead of failing on args[0].
        String command = args.length > 0 ? args[0] : "";
        if (command.equals("describe")) {
            describe(collector);
            return;
        }
        // The file commands need exactly two arguments; e.g. "test" alone or "collect a b" prints
        // usage and exits with status 2, so args[1] is read only after this check has passed.
        if (args.length != 2 || !(command.equals("validate") || command.equals("test") || command.equals("collect"))) {
            System.err.println("Usage: describe | validate FILE | test FILE | collect FILE");
            System.exit(2);
        }
        ConnectionInfo connectionInfo = read(args[1], collector.describeConnectionInfo());
        switch (command) {
            case "validate" -> printTestResult(collector.validateConnectionInfo(connectionInfo));
            case "test" -> printTestResult(collector.testConnection(connectionInfo));
            // Only "collect" reaches the default branch, since the check above has already
            // rejected every other command.
            default -> printCollection(collector.collect(connectionInfo));
        }
    }

    /**
     * Reads the file's values and, as the platform does, fills every field the file leaves out with the
     * default that the collector declares for it.
     */
    private static ConnectionInfo read(String file, IConnectionInfoDefinition definition) throws Exception {
        Properties properties = new Properties();
        // try-with-resources closes the reader even when load fails on a malformed file.
        try (Reader reader = new FileReader(file)) {
            properties.load(reader);
        }
        Map<String, String> values = new HashMap<>();
        // Copies the loaded properties into a plain mutable map that the defaulting step below can
        // add to.
        properties.stringPropertyNames().forEach(key -> values.put(key, properties.getProperty(key)));
        List<ParameterDefinition> parameters = new ArrayList<>(definition.getParameters());
        // Group parameters are merged with the top-level ones, so a default declared inside a
        // group is applied the same way.
        definition.getGroups().forEach(group -> parameters.addAll(group.getParameters()));
        for (ParameterDefinition parameter : parameters) {
            if (parameter.getDefaultValue() != null) {
                // putIfAbsent keeps any value the file gives, even an empty one; e.g. a file line
                // "port=" keeps the empty string rather than the declared default. Parameters
                // without a default stay absent from the map.
                values.putIfAbsent(parameter.getName(), parameter.getDefaultValue());
            }
        }
        return new ConnectionInfo(values);
    }

    private static void describe(DellComputeDataCollector collector) {
        System.out.println(collector.getCollectorLabel() + " (" + collector.getCollectorType() + " " + collector.getCollectorVersion() + ")");
        System.out.println(collector.getCollectorDescription());
        System.out.println("Endpoint: " + collector.getEndpointDescription());
        IConnectionInfoDefinition connectionInfo = collector.describeConnectionInfo();
        System.out.println("Connection fields:");
        connectionInfo.getParameters().forEach(parameter -> printParameter(parameter, "    "));
        for (GroupDefinition group : connectionInfo.getGroups()) {
            // Advanced is flagged after the type, and each relevance suffix is appended only when
            // its condition is non-empty.
            System.out.println("    Group " + group.getLabel() + " (" + group.getType() + ")" + (group.isAdvanced() ? " advanced" : "")
                    + (group.getRelevantIf().isEmpty() ? "" : " relevant if " + group.getRelevantIf())
                    + (group.getRelevantIfNot().isEmpty() ? "" : " relevant if not " + group.getRelevantIfNot()));
            group.getParameters().forEach(parameter -> printParameter(parameter, "        "));
        }
        System.out.println("Connection tests:");
        for (TestResultDefinition test : collector.describeTestConnectionResult().getTestResultDefinitions()) {
            System.out.println("    " + test.getTestId() + ": " + test.getLabel());
        }
        ICollectionResultDefinition result = collector.describeCollectionResult();
        System.out.println("Resources (" + result.getResourceDefinitions().size() + "):");
        for (IResourceDefinition resource : result.getResourceDefinitions()) {
            System.out.println("    " + resource.getType() + ": " + resource.getTypeLabel() + ", " + resource.getMetricDefinitions().size()
                    + " metrics, " + resource.getEventDefinitions().size() + " events");
        }
        System.out.println("Relationships (" + result.getRelationshipDefinitions().size() + "):");
        for (IRelationshipDefinition relationship : result.getRelationshipDefinitions()) {
            System.out.println("    " + relationship.getType() + " " + relationship.getResourceOneType() + " -> " + relationship.getResourceTwoType());
        }
    }

    private static void printParameter(ParameterDefinition parameter, String indent) {
        // Enum parameters list the type of each valid item; every other parameter type adds
        // nothing here.
        String values = parameter instanceof EnumParameterDefinition enumParameter
                ? " one of " + enumParameter.getValidValues().stream().map(ExUnoEnumItem::getType).toList() : "";
        // Required takes precedence: a required parameter shows ", required" and never its
        // default, while an optional one shows its default only when it has one.
        System.out.println(indent + parameter.getName() + ": " + parameter.getLabel() + " (" + parameter.getType()
                + (parameter.isRequired() ? ", required" : parameter.getDefaultValue() == null ? "" : ", default " + parameter.getDefaultValue()) + values
                + (parameter.getRelevantIf().isEmpty() ? "" : ", relevant if " + parameter.getRelevantIf())
                + (parameter.getRelevantIfNot().isEmpty() ? "" : ", relevant if not " + parameter.getRelevantIfNot()) + ")");
    }

    private static void printTestResult(ITestConnectionResult result) {
        for (ExUnoTestResult test : result.getResults()) {
            // A null message is left out instead of printing ": null".
            System.out.println((test.isPassed() ? "PASS " : "FAIL ") + test.getLabel() + " (" + test.getTestId() + ")" + (test.getMessage() == null ? "" : ": " + test.getMessage()));
        }
        // The overall verdict comes from result.failed(), not from counting the FAIL lines above.
        System.out.println(result.failed() ? "FAILED" : "PASSED");
    }

    private static void printCollection(ICollectionResult result) {
        for (IResource resource : result.getResources()) {
            System.out.println(resource.getName() + "  [" + resource.getType() + "]  " + resource.getUniqueId());
            for (IMetric metric : resource.getMetrics()) {
                // Units are appended after a space only when they are set.
                System.out.println("    " + metric.getType() + " = " + metric.getStringValue()
                        + (metric.getUnits() == null ? "" : " " + metric.getUnits()));
            }
            for (IResourceEvent event : resource.getEvents()) {
                System.out.println("    EVENT " + event.getSeverity() + " " + event.getType() + ": " + event.getMessage());
            }
        }
        System.out.println("Relationships:");
        for (IRelationship relationship : result.getRelationships()) {
            // The argument 4 is passed to the relationship's own formatting, matching the
            // four-space indent used for metric lines above.
            System.out.println(relationship.toString(4));
        }
    }
}
