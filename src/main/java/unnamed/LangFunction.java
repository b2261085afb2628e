/*
 * Formula function lang takes no arguments and returns the JVM default locale's language code in
 * lower case, for example "de" under a German default locale. getDisplay rejects any supplied
 * argument with an Error, while getValue ignores the arguments.
 */
package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

public class LangFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(LangFunction.class.getName());

    public LangFunction() {
    }

    public LangFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new LangFunction(arguments);
    }

    public Object getValue() {
        return Locale.getDefault().getLanguage().toLowerCase();
    }

    public Object getDisplay() {
        // An empty argument array is required; even one argument makes display fail.
        if (arguments.length > 0) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        return getValue();
    }

    public String getName() {
        return "lang";
    }

    public String getSyntax() {
        return "lang()";
    }

}
