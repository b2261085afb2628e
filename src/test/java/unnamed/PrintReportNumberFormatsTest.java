/*
 * Checks NumberFormats: display formats that group with an apostrophe and pad to the rounding's
 * decimals, edit formats that never group, and splitDigits, which spreads a value over fixed digit
 * boxes. splitDigits takes a style, a box count, the value, a rounding id, an alignment and a
 * flag.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PrintReportNumberFormatsTest {

    /**
     * The rounding id is read once and shared by the tests that round to one decimal.
     */
    private static final int TO_0_1 = RoundingType.ROUND_TO_0_1.getId();

    @Test
    void displayFormatGroupsWithApostropheAndRoundingDecimals() {
        assertEquals("12'345.60", NumberFormats.createDisplayFormat(TO_0_1, true, false, 0).format(12345.6));
        // With grouping off and the third argument true, the value gets the three decimals asked
        // for: 12345.6 becomes "12345.600".
        assertEquals("12345.600", NumberFormats.createDisplayFormat(TO_0_1, false, true, 3).format(12345.6));
        assertEquals("7", NumberFormats.createDisplayFormat(RoundingType.ROUND_INTEGER.getId(), true, false, 0).format(7.2));
    }

    @Test
    void editFormatNeverGroupsAndDropsZeroDecimals() {
        assertEquals("12345.5", NumberFormats.createEditFormat(TO_0_1).format(12345.5));
        assertEquals("12345", NumberFormats.createEditFormat(TO_0_1).format(12345.0));
    }

    @Test
    void splitsWholePartAndDecimalsIntoTwoBoxes() {
        // Style 1 puts the whole part in one box and the decimals in the other; 1234.5 gives
        // "1234" and "50".
        assertArrayEquals(new String[] { "1234", "50" },
                NumberFormats.splitDigits(1, 2, Double.valueOf(1234.5), TO_0_1, JTextField.TRAILING, false));
    }

    @Test
    void digitBoxesAlignToTheEndOrTheStart() {
        // The two digits of 42 fill two of the four boxes; trailing alignment leaves the first two
        // null, and leading alignment leaves the last two null.
        assertArrayEquals(new String[] { null, null, "4", "2" },
                NumberFormats.splitDigits(2, 4, Integer.valueOf(42), RoundingType.ROUND_INTEGER.getId(), JTextField.TRAILING, false));
        assertArrayEquals(new String[] { "4", "2", null, null },
                NumberFormats.splitDigits(2, 4, Integer.valueOf(42), RoundingType.ROUND_INTEGER.getId(), JTextField.LEADING, false));
    }

    @Test
    void styleThreeKeepsTheSeparatorAndEmptyValueGivesEmptyBoxes() {
        // Style 3 keeps the separator in its own box, so 1.5 takes four boxes: "1", ".", "5", "0".
        assertArrayEquals(new String[] { "1", ".", "5", "0" },
                NumberFormats.splitDigits(3, 4, Double.valueOf(1.5), TO_0_1, JTextField.TRAILING, false));
        // A null value gives an all-null array as long as the box count.
        assertArrayEquals(new String[3], NumberFormats.splitDigits(2, 3, null, TO_0_1, JTextField.TRAILING, false));
    }

    @Test
    void tooManyDigitsForTheBoxesIsAnError() {
        // Five digits cannot fit two boxes; the failure is a java.lang.Error, not an exception.
        assertThrows(Error.class,
                () -> NumberFormats.splitDigits(2, 2, Integer.valueOf(12345), RoundingType.ROUND_INTEGER.getId(), JTextField.TRAILING, false));
    }
}
