package unnamed;

import java.util.logging.Logger;

public abstract class MultiArgFunction extends ValueFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(MultiArgFunction.class.getName());

    /**
     * Erzeugt eine {@code MultiArgFunction}-Instanz mit Standard-Argumenten.
     */
    public MultiArgFunction() {
    }

    /**
     * Erzeugt eine {@code MultiArgFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public MultiArgFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    /**
     * Liefert den Ausgabe-Wert der Funktion.
     *
     * @return the computed value for display
     */
    @Override
    public Object getDisplay() {
        Object arg0 = arguments[0].getDisplay();
        Object arg1 = (arguments.length > 1) ? arguments[1].getDisplay() : null;
        if (arguments.length > 1) {
            if ((arg0 instanceof Boolean || isOperandType(arguments[0]))
                    && (arg1 instanceof Boolean || isOperandType(arguments[1]))) {
                return super.getDisplay();
            }
        } else if (arg0 instanceof Boolean || isOperandType(arguments[0])) {
            return super.getDisplay();
        }

        throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
    }

    /**
     * Liefert den Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        Object arg0 = arguments[0].getValue();
        // The second argument is read through getValue as well.
        Object arg1 = (arguments.length > 1) ? arguments[1].getValue() : null;
        // With two arguments, both must be Boolean to reach the source calculation. Any null or
        // non-Boolean argument yields null.
        if (isNull(arg0) || (arguments.length > 1 && isNull(arg1))) {
            return null;
        } else if (arg0 instanceof Boolean) {
            if (arguments.length > 1 && !(arg1 instanceof Boolean)) {
                return null;
            } else {
                return super.getValue();
            }
        } else {
            return null;
        }
    }

    /**
     * Liefert den Formel-String der Node.
     *
     * @return the source syntax of the referenced identifier
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getName());
        buffer.append("(");
        buffer.append(arguments[0]);
        if (arguments.length > 1) {
            buffer.append(", ");
            buffer.append(arguments[1]);
        }
        buffer.append(")");
        return buffer.toString();
    }
}
