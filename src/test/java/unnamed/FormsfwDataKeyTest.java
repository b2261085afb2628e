/*
 * Checks that a data key created with a container registers there under its exact name, that the
 * container is found through its category, and that each kind of key reports its value class or
 * type.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The data keys of a form register with its container, are found as written and stand for a
 * value of their kind.
 */
class FormsfwDataKeyTest {

    /**
     * A minimal container in the primary category named FW_PROBE, which holds the keys below.
     */
    static final class Probe extends FormContainer {
        Probe() {
            super(PrimaryCategory.primary, "FW_PROBE");
        }
    }

    @Test
    void keysAreFoundAsWrittenOnceAndKnowTheirValueClass() {
        Probe node = new Probe();
        CheckboxField active = new CheckboxField(node, "isActive", "");
        DoubleDataKey amount = new DoubleDataKey(node, "Nr001", "");
        CodeAttribute canton = new CodeAttribute(node, "Li000", "", true);

        assertSame(active, node.getKey("isActive"));
        // Key lookup is case sensitive, so ISACTIVE finds nothing.
        assertNull(node.getKey("ISACTIVE"));
        // The category finds the node under fw_probe, although the node was created as FW_PROBE.
        assertSame(node, PrimaryCategory.primary.getNode("fw_probe"));

        assertEquals(BooleanValue.class, active.getValueType());
        assertEquals(FractionValue.class, amount.getValueType());
        assertEquals(8, canton.getType());
        // makeKey joins the prefix and the key name with a slash.
        assertEquals("FW/Nr001", AbstractDataKey.makeKey("FW", amount));

        // A second key named Nr001 on the same container is refused, even though it is of another
        // kind.
        assertThrows(IllegalStateException.class, () -> new AmountField(node, "Nr001", ""));
    }
}
