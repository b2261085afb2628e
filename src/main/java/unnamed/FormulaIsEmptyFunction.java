/*
 * Formula function isEmpty: evaluates its single argument and gives true for null or a zero-length
 * string, and false for anything else. withArguments checks that one non-null argument exists
 * before it builds the new instance. getDisplay returns the same result as getValue.
 */
package unnamed;

import java.util.logging.Logger;

public class FormulaIsEmptyFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(FormulaIsEmptyFunction.class.getName());

    public FormulaIsEmptyFunction() {
    }

    public FormulaIsEmptyFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        // The array is stored on this instance before validation, so a call that throws still
        // leaves the rejected arguments here.
        this.arguments = arguments;
        if ((null == arguments) || (arguments.length < 1) || (null == arguments[0])) {
            throw new Error("Syntax: ISEMPTY(value)");
        }
        return new FormulaIsEmptyFunction(arguments);
    }

    public Object getValue() {
        Object o = arguments[0].getValue();
        if (o instanceof String) {
            String s = (String) o;
            // Only length zero counts, so a string holding one space gives false.
            return new Boolean(s.length() == 0);
        }

        return new Boolean(o == null);
    }

    public Object getDisplay() {
        return getValue();
    }

    public String getName() {
        return "isEmpty";
    }

    public String getSyntax() {
        return "isEmpty(x)";
    }

}
