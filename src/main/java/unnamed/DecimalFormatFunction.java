/*
 * Formats a non-null value with a DecimalFormat pattern taken from the second operand; a null
 * value gives null without the pattern being read.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.logging.Logger;

public class DecimalFormatFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(DecimalFormatFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        Object value = getOperand(0).getValue4(scope);
        if (value != null) {
            String format = (String) getOperand(1).getValue4(scope);
            // A new formatter is built on each call, so the pattern 0.00 formats 3.14159 as 3.14.
            // A bad pattern or a non-numeric value throws, and getValue4 turns that into null.
            return new DecimalFormat(format).format(value);
        } else {
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "decimalFormat";
    }

    @Override
    public String getSignature() {
        return "decimalFormat(value, pattern)";
    }

    @Override
    public int getMinArgCount() {
        return 2;
    }

    @Override
    public int getMaxArgCount() {
        return 2;
    }
}
