/*
 * Checks that ComparisonUpdater sets a BooleanUnit from two IntegerUnits, once when it is built
 * and again after each change to either source.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The dirty tracker recomputes its target whenever one of its source units changes.
 */
class FormsfwComparisonUpdaterTest {

    @Test
    void targetFollowsEveryChangeOfTheSources() {
        IntegerUnit left = new IntegerUnit("left", 5);
        IntegerUnit right = new IntegerUnit("right", 3);
        BooleanUnit target = new BooleanUnit();

        // The updater is not kept, yet the target is set right away and follows later changes. It
        // is true while left is at least right: 5 against 3 gives true, 5 against 7 gives false,
        // and 7 against 7 gives true.
        new ComparisonUpdater(left, right, target);
        assertTrue(target.isSet());

        right.setInt(7);
        assertFalse(target.isSet());

        left.setInt(7);
        assertTrue(target.isSet());
    }

    @Test
    void anUnsetSourceGivesFalseNotAnError() {
        IntegerUnit left = new IntegerUnit();
        IntegerUnit right = new IntegerUnit("right", 0);
        BooleanUnit target = new BooleanUnit();

        // Left has no value, and the target is then Boolean.FALSE rather than null or an
        // exception.
        new ComparisonUpdater(left, right, target);

        assertEquals(Boolean.FALSE, target.getBoolean());
    }
}
