/*
 * Evaluates the " = " operator over two formula subtrees. getValue evaluates both operands and
 * compares them by their runtime types: booleans directly, numbers as doubles, strings ignoring
 * case, dates by instant, or a "true"/"false" string against a boolean. Two nulls compare equal, a
 * single null compares unequal, and a non-null pair of unsupported types yields null. getDisplay
 * reuses getValue and turns that null into an Error.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

public class EqualsOperator
    extends BinaryExpression
{
    private final static Logger LOGGER = Logger.getLogger(EqualsOperator.class.getName());

    public EqualsOperator(FormulaNode left,
                          FormulaNode right) {
        super(left, right);
    }

    public Object getValue() {
        Object o = left.getValue();
        Object p = right.getValue();
        if (o == null && p == null) {
            return new Boolean(true);
        }
        else if (o != null && p != null) {

            if ((o instanceof Boolean) && (p instanceof Boolean)) {
                return new Boolean(((Boolean) o).booleanValue() == ((Boolean) p).booleanValue());
            }
            else if ((o instanceof Number) && (p instanceof Number)) {
                // Numbers are widened to double, so an Integer 3 and a Double 3.0 compare equal.
                return new Boolean(((Number) o).doubleValue() == ((Number) p).doubleValue());
            }
            else if ((o instanceof String) && (p instanceof String)) {
                // Case is ignored, so "Yes" equals "yes".
                return new Boolean(((String) o).equalsIgnoreCase((String) p));
            }
            else if ((o instanceof Date) && (p instanceof Date)) {
                // Date.equals compares millisecond instants, so two dates on the same day but at
                // different times are unequal.
                return new Boolean(((Date) o).equals(p));
            }
            else if ((o instanceof String) && (p instanceof Boolean)) {
                String s = (String) o;
                // Only the words true or false, in any case, take part; "TRUE" against
                // Boolean.TRUE gives true, while "1" against a Boolean falls through to null.
                if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
                    return new Boolean((new Boolean(s)).booleanValue() == ((Boolean) p).booleanValue());
                }
            }
            else if ((p instanceof String) && (o instanceof Boolean)) {
                String s = (String) p;
                if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
                    return new Boolean((new Boolean(s)).booleanValue() == ((Boolean) o).booleanValue());
                }
            }
            // Reached by any non-null pair whose types match no branch, such as a String against a
            // Number.
            return null;
        }
        return new Boolean(false);
    }

    public Object getDisplay() {
        Object o = getValue();
        if (o == null) {
            // A null result means the operand types could not be compared, so display reports an
            // argument error quoting "x = y".
            throw new Error(localize("WrongOperationArg") + " '" + describe() + "'");
        }
        return o;
    }

    public String getOperator() {
        return operatorSymbol();
    }

    public static String operatorSymbol() {
        return " = ";
    }

    public static String describe() {
        return "x" + operatorSymbol() + "y";
    }

}
