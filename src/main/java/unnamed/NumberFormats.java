package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import javax.swing.JTextField;

/**
 * Number formats of the amount fields: the display format (Swiss thousands separator, decimals
 * as the rounding type or the fixed decimals say), the plain edit format, and the split of a
 * value into the boxes of a field drawn in several boxes.
 */
final class NumberFormats {

    private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols();

    static {
        SYMBOLS.setDecimalSeparator('.');
        SYMBOLS.setGroupingSeparator('\'');
    }

    private NumberFormats() {
    }

    /**
     * With fixedDecimals exactly decimals places are shown; otherwise the rounding type gives the
     * places, and NOT_ROUND shows up to nine places only where they are not zero.
     */
    static NumberFormat createDisplayFormat(int type, boolean grouping, boolean fixedDecimals, int decimals) {
        StringBuilder pattern = new StringBuilder(grouping ? "#,##0" : "0");
        if (fixedDecimals) {
            appendFixed(pattern, decimals);
        } else if (type == RoundingType.NOT_ROUND.getId()) {
            pattern.append(".#########");
        } else {
            appendFixed(pattern, RoundingType.getDecimalPlaces(type));
        }
        return new DecimalFormat(pattern.toString(), SYMBOLS);
    }

    /**
     * The edit format never groups and shows only the decimals that are not zero; it writes and
     * reads the locale's decimal separator, the one NumericInputFilter lets be typed.
     */
    static NumberFormat createEditFormat(int type) {
        StringBuilder pattern = new StringBuilder("0");
        int places = type == RoundingType.NOT_ROUND.getId() ? 9 : RoundingType.getDecimalPlaces(type);
        if (places > 0) {
            pattern.append('.');
            for (int i = 0; i < places; i++) {
                pattern.append('#');
            }
        }
        return new DecimalFormat(pattern.toString(), new DecimalFormatSymbols());
    }

    private static void appendFixed(StringBuilder pattern, int places) {
        if (places > 0) {
            pattern.append('.');
            for (int i = 0; i < places; i++) {
                pattern.append('0');
            }
        }
    }

    /**
     * Splits value into count boxes; a box without content is null. Draw style 1 gives the whole
     * part in the first box and the decimals in the second; style 2 one digit per box (the
     * decimal separator dropped); style 3 one character per box, separator included. In styles 2
     * and 3 the characters sit at the end of the boxes unless alignment is LEADING or LEFT.
     * A value with more characters than boxes throws an Error, so the caller draws it in one box.
     */
    static String[] splitDigits(int drawStyle, int count, Object value, int type, int alignment, boolean fixedDecimals) {
        String[] content = new String[count];
        if (!(value instanceof Number) || count == 0) {
            return content;
        }
        String text = createDisplayFormat(type, false, fixedDecimals, RoundingType.getDecimalPlaces(type))
                .format(((Number) value).doubleValue());
        if (drawStyle == 1) {
            int dot = text.indexOf(SYMBOLS.getDecimalSeparator());
            content[0] = dot == -1 ? text : text.substring(0, dot);
            if (dot != -1 && count > 1) {
                content[1] = text.substring(dot + 1);
            }
            return content;
        }
        if (drawStyle == 2) {
            text = text.replace(String.valueOf(SYMBOLS.getDecimalSeparator()), "");
        }
        if (text.length() > count) {
            throw new Error("Value '" + text + "' does not fit in " + count + " boxes.");
        }
        boolean leading = alignment == JTextField.LEADING || alignment == JTextField.LEFT;
        int start = leading ? 0 : count - text.length();
        for (int i = 0; i < text.length(); i++) {
            content[start + i] = String.valueOf(text.charAt(i));
        }
        return content;
    }
}
