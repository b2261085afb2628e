package unnamed;

import java.util.logging.Logger;

public class FormulaAbsFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(FormulaAbsFunction.class.getName());

    /**
     * Erzeugt eine {@code FormulaAbsFunction}-Instanz.
     */
    public FormulaAbsFunction() {
    }

    /**
     * Erzeugt eine {@code FormulaAbsFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public FormulaAbsFunction(FormulaNode[] arguments) {
        super(arguments);
        // The argument check runs after super(arguments), so the base constructor already sees a
        // null or empty array before this Error is thrown.
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: ABS(value)");
        }
    }

    /**
     * Liefert eine neue Instanz mit den gegebenen Parametern.
     *
     * @param arguments the arguments to forward
     * @return FormulaFunction
     */
    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new FormulaAbsFunction(arguments);
    }

    /**
     * Liefert den Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        Object value = arguments[0].getValue();
        if (isNull(value)) {
            return null;
        } else if (value instanceof Number) {
            Number val = (Number) value;
            // A Long result stays a Long. Every other Number type, Integer included, comes back as
            // a Double; for example Integer -3 gives 3.0. Note that Math.abs(Long.MIN_VALUE) stays
            // negative.
            if (val instanceof Long) {
                return new Long(Math.abs(val.longValue()));
            } else {
                return new Double(Math.abs(val.doubleValue()));
            }
        } else {
            // A value that is not a Number, such as a String, yields null instead of an error. The
            // type error is only raised by getDisplay.
            return null;
        }
    }

    /**
     * Liefert den Ausgabe-Wert der Funktion.
     *
     * @return the computed value for display
     */
    @Override
    public Object getDisplay() {
        if (arguments[0].getDisplay() instanceof Number || isOperandType(arguments[0])) {
            return getValue();
        } else {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
    }

    /**
     * Liefert den Funktions-Namen.
     *
     * @return the name of the function
     */
    @Override
    public String getName() {
        return "Abs";
    }

    /**
     * Liefert die Funktions-Syntax.
     *
     * @return the syntax of the function.
     */
    @Override
    public String getSyntax() {
        return "Abs(x)";
    }
}
