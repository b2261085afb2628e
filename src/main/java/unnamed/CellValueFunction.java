package unnamed;

import java.util.logging.Logger;

public abstract class CellValueFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(CellValueFunction.class.getName());

    /**
     * Erzeugt eine {@code CellValueFunction}-Instanz.
     */
    public CellValueFunction() {
    }

    /**
     * Erzeugt eine {@code CellValueFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public CellValueFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * Liefert die Zelle, deren Wert die Funktion liefert.
     *
     * @return the target cell
     */
    protected abstract AbstractValue getTargetCell();

    /**
     * Liefert den Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        AbstractValue target = getTargetCell();
        // An empty target yields null instead of 0.
        if (target != null && !target.isEmpty()) {
            return new Double(DataTools.getDoubleOf(target));
        }
        return null;
    }

    /**
     * Liefert den Ausgabe-Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getDisplay() {
        return getValue();
    }

    /**
     * Liefert die Funktions-Signatur als Formel-String.
     *
     * @return the syntax of the function.
     */
    @Override
    public String toString() {
        return getSyntax();
    }
}
