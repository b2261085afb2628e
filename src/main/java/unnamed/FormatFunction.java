/*
 * Function "format" that uses its first operand's value, through toString, as a String.format
 * pattern and fills it with the values of the remaining operands in order.
 */
package unnamed;

import java.util.logging.Logger;

public class FormatFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(FormatFunction.class.getName());

    /**
     * A null format gives null. Errors from String.format are not caught here; getValue4 logs them
     * and returns null.
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        Object formatObj = getOperand(0).getValue4(scope);
        if (formatObj != null) {
            String format = formatObj.toString();
            // One slot for each operand after the first, so format("%s-%s", a, b) gives the
            // arguments [a, b]; with a single operand the array is empty.
            Object[] args = new Object[getOperandCount() - 1];
            for (int i = 1; i < getOperandCount(); i++) {
                args[i-1] = getOperand(i).getValue4(scope);
            }
            // String.format uses the default locale, so "%,.2f" on 1234.5 gives "1,234.50" in an
            // English locale.
            return String.format(format, args);
        } else {
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "format";
    }

    @Override
    public String getSignature() {
        return "format(format {, arg})";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        // Integer.MAX_VALUE leaves the argument count open above the pattern.
        return Integer.MAX_VALUE;
    }
}
