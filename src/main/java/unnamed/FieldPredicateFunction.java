package unnamed;

import java.util.logging.Logger;

abstract class FieldPredicateFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(FieldPredicateFunction.class.getName());

    /**
     * Erzeugt eine {@code FieldPredicateFunction}-Instanz.
     */
    public FieldPredicateFunction() {
    }

    /**
     * Erzeugt eine {@code FieldPredicateFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public FieldPredicateFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    /**
     * Prüft die Bedingung für die gegebene Zelle.
     *
     * @param cell the field to check
     * @return the boolean test result
     */
    protected abstract boolean matchesCell(AbstractValue cell);

    /**
     * Liefert den Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        FormulaNode pArgument = arguments[0];
        // The argument node itself is tested, not its value. Anything that is not a FieldRef gives
        // null, while a FieldRef with no bound cell gives false.
        if (isNull(pArgument)) {
            return null;
        } else if (!(pArgument instanceof FieldRef)) {
            return null;
        }

        boolean result = false;
        AbstractValue cell = ((FieldRef) pArgument).getCell();
        if (cell != null) {
            // test object condition
            result = matchesCell(cell);
        }
        return new Boolean(result);
    }

    /**
     * Liefert den Ausgabe-Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getDisplay() {
        if (arguments[0] instanceof FieldRef || isOperandType(arguments[0])) {
            return getValue();
        } else {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
    }

    /**
     * Liefert den Formel-String der Node.
     *
     * @return the source syntax of the referenced identifier
     */
    @Override
    public String toString() {
        return getName() + "(" + arguments[0] + ")";
    }

    /**
     * Liefert die Funktions-Signatur.
     *
     * @return the syntax of the function
     */
    @Override
    public String getSyntax() {
        return getName() + "(" + "field_name" + ")";
    }
}
