/*
 * Formula function isUnterjaehrigVersion takes no arguments and returns the isUnterjaehrig() flag
 * of the main module's tax data, reached through the context's own context. While
 * AppConfig.isUninitialized() holds, it returns AppConfig.isLaunched() instead, so the context
 * chain is walked only after initialization.
 */
package unnamed;

import java.util.logging.Logger;

public class IsUnterjaehrigVersionFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsUnterjaehrigVersionFunction.class.getName());

    public IsUnterjaehrigVersionFunction() {
    }

    public IsUnterjaehrigVersionFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsUnterjaehrigVersionFunction(arguments);
    }

    public Object getValue() {
        if (AppConfig.isUninitialized()) {
            return new Boolean(AppConfig.isLaunched());
        }
        // No link in this chain is checked for null, so evaluation needs a complete context.
        return new Boolean(getContext().getContext().getMainModule().getTaxData().isUnterjaehrig());
    }

    public Object getDisplay() {
        return getValue();
    }

    public String getName() {
        return "isUnterjaehrigVersion";
    }

    public String getSyntax() {
        return "isUnterjaehrigVersion()";
    }

}
