/*
 * Function "extract" that pulls a number out of a value: a BigDecimal passes through, and anything
 * else becomes a string that is trimmed to a numeric span and parsed as a BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ExtractFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(ExtractFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Object value = getOperand(0).getValue4(scope);
            if (value == null) {
                return null;
            }
            if (value instanceof BigDecimal) {
                return value;
            }
            // Strips non-digit text from both ends; "abc-12.5 kg" gives -12.5.
            String str = StringUtils.toStringOrNull(value);
            char[] c = str.toCharArray();
            int start = 0;
            // Counts leading characters to skip; with no digit at all, start ends at the string
            // length.
            for (int i = 0; i < c.length; i++) {
                // A minus sign counts only when a digit directly follows it.
                if (Character.isDigit(c[i]) || (c[i] == '-' && (i + 1 < c.length) && Character.isDigit(c[i+1]))) {
                    break;
                }
                start++;
            }
            int end = str.length();
            // The backward scan stops above start, so once a digit is found the character at start
            // is always kept.
            for (int i = str.length() - 1; i > start; i--) {
                // Only digits end the trim, so a trailing point is dropped: "12." gives 12, and
                // "5%" gives 5.
                if (Character.isDigit(c[i]))
                    break;
                end--;
            }
            // Text without digits ends up with start equal to end, which gives null.
            if (start == end) {
                return null;
            }
            // Everything between the two ends is kept, so inner text such as "1 to 2" or "1,234"
            // makes the constructor throw NumberFormatException, which the catch turns into null.
            return new BigDecimal(c, start, end - start);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "extract";
    }

    @Override
    public String getSignature() {
        return "extract(value)";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return 1;
    }
}
