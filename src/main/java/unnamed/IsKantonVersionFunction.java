/*
 * Formula function isKantonVersion takes no arguments and returns a Boolean read from AppConfig.
 * While AppConfig.isUninitialized() holds, the result comes from AppConfig.isReady(), so
 * getInstance() is reached only after configuration is initialized. getDisplay returns the same
 * value.
 */
package unnamed;

import java.util.logging.Logger;

public class IsKantonVersionFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsKantonVersionFunction.class.getName());

    public IsKantonVersionFunction() {
    }

    public IsKantonVersionFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsKantonVersionFunction(arguments);
    }

    public Object getValue() {
        if (AppConfig.isUninitialized()) {
            return new Boolean(AppConfig.isReady());
        }
        return new Boolean(AppConfig.getInstance().isKantonVersion());
    }

    public Object getDisplay() {
        return getValue();
    }

    public String getName() {
        return "isKantonVersion";
    }

    public String getSyntax() {
        return "isKantonVersion()";
    }

}
