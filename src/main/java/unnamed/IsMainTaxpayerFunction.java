/*
 * Formula function isMainTaxpayer takes no arguments and wraps the inherited getEnabled() flag in
 * a Boolean; getDisplay returns the same value.
 */
package unnamed;

import java.util.logging.Logger;

public class IsMainTaxpayerFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsMainTaxpayerFunction.class.getName());

    public IsMainTaxpayerFunction() {
    }

    public IsMainTaxpayerFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsMainTaxpayerFunction(arguments);
    }

    public Object getValue() {
        // The result depends only on this node's own enabled state, not on any argument or context
        // value.
        return new Boolean(getEnabled());
    }

    public Object getDisplay() {
        return getValue();
    }

    public String getName() {
        return "isMainTaxpayer";
    }

    public String getSyntax() {
        return "isMainTaxpayer()";
    }

}
