package unnamed;

import java.util.logging.Logger;

public abstract class BooleanFunction extends MultiArgFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(BooleanFunction.class.getName());

    /**
     * Erzeugt eine {@code BooleanFunction}-Instanz.
     */
    public BooleanFunction() {
    }

    /**
     * Erzeugt eine {@code BooleanFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public BooleanFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * Liefert für diese Funktionen immer {@code true}.
     *
     * @return boolean
     */
    @Override
    public boolean isFlag2() {
        // Always reports flag2 as true, whatever value the field holds. This also means copyFlags
        // sets flag2 on any node that copies from this one.
        return true;
    }

    /**
     * Liefert den Wert des ersten Arguments als Wahrheitswert.
     *
     * @return the value of the first argument
     */
    protected boolean evalFirstArgBoolean() {
        // Treats null and non-Boolean values as false. Only arguments[0] is evaluated here.
        Object value = arguments[0].getValue();
        if (isNull(value)) {
            return false;
        } else if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        } else {
            return false;
        }
    }

    /**
     * Liefert die Funktions-Signatur.
     *
     * @return the syntax of the function
     */
    @Override
    public String getSyntax() {
        return getName() + "(" + "isBund" + ")";
    }
}
