package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The check of the old AHV number flags a wrong number and accepts a right one.
 */
class FormsfwAhvValidationTest {

    @Test
    void rightNumberIsAcceptedAndFormatted() {
        OldAhvNumberValidator check = new OldAhvNumberValidator("75660240128");

        assertTrue(check.isValid());
        assertEquals("756.60.240.128", check.getFormatted());
    }

    @Test
    void wrongCheckDigitIsFlagged() {
        assertFalse(new OldAhvNumberValidator("756.60.240.127").isValid());
    }

    @Test
    void birthDateThatDoesNotExistIsFlagged() {
        // month digit 2 with day code 31 is 31 April (check digit right); day code 30 is 30 April
        assertFalse(new OldAhvNumberValidator("756.60.231.129").isValid());
        assertTrue(new OldAhvNumberValidator("756.60.230.122").isValid());
    }
}
