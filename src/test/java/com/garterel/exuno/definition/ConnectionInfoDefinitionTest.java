/*
 * Validates maps against a definition built like the SNMP core one. A valid input gives a single
 * passing result; an invalid one gives one failing result per bad or missing field, with the field
 * name as its test id. Group relevance decides which fields are required: v2_config applies unless
 * snmp_version is v3, and v3_config only when it is v3. A missing snmp_version counts as its
 * default v2c, so the v2 fields are then required.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ITestConnectionResult;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * validate against a definition built like the SNMP core one.
 */
class ConnectionInfoDefinitionTest {

    private static ConnectionInfoDefinition definition() {
        // A new definition is built for each validation, so no state carries over between tests.
        return new ConnectionInfoDefinition()
                .with(new EnumParameterDefinition("snmp_version", "SNMP Version")
                        .withValidValue("v2c", "v2c")
                        .withValidValue("v3", "v3")
                        .asOptionalWithDefault("v2c"))
                .with(new ParameterDefinition("management_ip", "Management IP").asList(","))
                .with(new PortParameterDefinition("snmp_port", "SNMP Port").asOptionalWithDefault(161))
                .with(new GroupDefinition("v2_config", "SNMP v2 Configuration")
                        .relevantIfNot("snmp_version", "v3")
                        .with(new ParameterDefinition("community_string", "Community String").asSensitive()))
                .with(new GroupDefinition("v3_config", "SNMP v3 Configuration")
                        .relevantIf("snmp_version", "v3")
                        .with(new ParameterDefinition("user", "User")));
    }

    private static ITestConnectionResult validate(String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        // Arguments come as key, value pairs.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return definition().validate(new ConnectionInfo(values));
    }

    private static ExUnoTestResult resultFor(ITestConnectionResult result, String testId) {
        // orElseThrow throws NoSuchElementException when no result carries that test id.
        return result.getResults().stream().filter(r -> r.getTestId().equals(testId)).findFirst().orElseThrow();
    }

    @Test
    void goodInputPasses() {
        ITestConnectionResult result = validate("management_ip", "10.0.0.1,10.0.0.2", "community_string", "public");

        assertFalse(result.failed());
        // A passing validation returns one overall result, not one result per field.
        assertEquals(1, result.getResults().size());
        assertTrue(result.getResults().get(0).isPassed());
    }

    @Test
    void missingRequiredAndInvalidValuesFailNamingTheField() {
        // The three failures are the missing management_ip, the unknown version v9 and port 70000.
        // Since v9 is not v3, v2_config applies, and the community string given satisfies it.
        ITestConnectionResult result = validate("snmp_version", "v9", "snmp_port", "70000", "community_string", "public");

        assertTrue(result.failed());
        assertEquals(3, result.getResults().size());
        assertTrue(resultFor(result, "management_ip").getMessage().contains("management_ip"));
        // The message quotes the rejected value in single quotes.
        assertTrue(resultFor(result, "snmp_version").getMessage().contains("'v9'"));
        assertFalse(resultFor(result, "snmp_port").isPassed());
    }

    @Test
    void fieldOfAGroupThatIsNotRelevantIsNotRequired() {
        // v3 makes the community string irrelevant and the user required.
        assertFalse(validate("snmp_version", "v3", "management_ip", "10.0.0.1", "user", "admin").failed());
        // With v3 but no user, the first result is the one for user.
        assertEquals("user", validate("snmp_version", "v3", "management_ip", "10.0.0.1").getResults().get(0).getTestId());
        // Without snmp_version its default v2c decides: the community string is required.
        assertEquals("community_string", validate("management_ip", "10.0.0.1").getResults().get(0).getTestId());
    }
}
