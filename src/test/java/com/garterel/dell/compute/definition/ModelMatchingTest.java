/*
 * Checks how findModelByRegex picks a model from a sysObjectID and a description. The server and
 * chassis definitions each accept only their own sysObjectID and throw ExUnoException for the
 * other. A pattern made of | alternatives matches when any alternative appears anywhere in the
 * value.
 */
package com.garterel.dell.compute.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.helpers.ModelHelpers;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ModelMatchingTest {

    @Test
    void sysObjectIdPicksTheDellModel() throws ExUnoException {
        SnmpCollectionResultDefinition server = new ServerModelCollectionDefinition().getCollectionDefinition();
        SnmpCollectionResultDefinition chassis = new ChassisModelCollectionDefinition().getCollectionDefinition();

        assertEquals("dell_server", ModelHelpers.findModelByRegex(server, "1.3.6.1.4.1.674.10892.5", "iDRAC").getType());
        // An empty description still matches the chassis model, so its description pattern must
        // accept an empty sysDescr.
        assertEquals("dell_chassis", ModelHelpers.findModelByRegex(chassis, "1.3.6.1.4.1.674.10892.2", "").getType());
        assertThrows(ExUnoException.class, () -> ModelHelpers.findModelByRegex(server, "1.3.6.1.4.1.674.10892.2", ""));
        assertThrows(ExUnoException.class, () -> ModelHelpers.findModelByRegex(chassis, "1.3.6.1.4.1.674.10892.5", ""));
    }

    @Test
    void everyAlternativeOfARegexMatchesAnywhere() throws ExUnoException {
        // Neither alternative spans a whole OID, so the match is a search inside the value rather
        // than a full match; the dots are regex wildcards.
        SnmpCollectionResultDefinition dell = new SnmpCollectionResultDefinition().withModelsDefinitions(
                new SnmpModelDefinition("dell", "674.10892.2|674.10892.5").withDescRegex("iDRAC|CMC"));

        assertEquals("dell", ModelHelpers.findModelByRegex(dell, "1.3.6.1.4.1.674.10892.2", "Dell CMC sim").getType());
        assertEquals("dell", ModelHelpers.findModelByRegex(dell, "1.3.6.1.4.1.674.10892.5", "iDRAC sim").getType());
        // The description matches but the OID matches neither alternative, so a matching
        // description on its own does not pick the model.
        assertThrows(ExUnoException.class, () -> ModelHelpers.findModelByRegex(dell, "1.3.6.1.4.1.9.1", "iDRAC sim"));
    }
}
