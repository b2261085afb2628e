package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The representative's "information present" flag follows its fields: set while any of them holds
 * a value, cleared once all are empty again.
 */
class FormsfwRequiredFieldsValidatorTest {

    @Test
    void flagFollowsWhetherAnyFieldIsFilled() {
        BooleanValue present = new BooleanValue("RepInfoPresent");
        ComboValue lastName = new ComboValue("RepName");
        ComboValue city = new ComboValue("RepOrt");

        new RequiredFieldsValidator(present, lastName, city);
        assertFalse(present.getBooleanValue(), "all fields empty");

        city.applyText("Neuchâtel");
        assertTrue(present.getBooleanValue(), "one field filled");

        lastName.applyText("Muster");
        city.applyText("");
        assertTrue(present.getBooleanValue(), "the other field still filled");

        lastName.applyText("");
        assertFalse(present.getBooleanValue(), "all fields emptied again");
    }
}
