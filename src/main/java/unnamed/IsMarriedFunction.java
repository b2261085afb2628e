/*
 * Formula function isMarried takes no arguments. It reads the married BooleanValue from the
 * evaluation context and returns its isTrue() as a Boolean; getDisplay returns the same value.
 */
package unnamed;

import java.util.logging.Logger;

public class IsMarriedFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsMarriedFunction.class.getName());

    public IsMarriedFunction() {
    }

    public IsMarriedFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsMarriedFunction(arguments);
    }

    public boolean isFlag18() {
        return true;
    }

    public Object getValue() {
        // A missing context or a missing married value yields null rather than false, so the
        // result keeps "unknown" apart from "not married".
        if (getContext() != null) {
            BooleanValue bv = getContext().getMarriedValue();
            if (bv != null) {
                return new Boolean(bv.isTrue());
            }
        }
        return null;
    }

    public Object getDisplay() {
        return getValue();
    }

    public String getName() {
        return "isMarried";
    }

    public String getSyntax() {
        return "isMarried()";
    }

}
