package unnamed;

import java.util.logging.Logger;

/**
 * Die abstrakte Klasse {@code ValueFunction} ist die Basis für Funktionen, deren Wert aus einer Berechnungsquelle
 * stammt.
 *
 */
public abstract class ValueFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(ValueFunction.class.getName());

    /**
     * Erzeugt eine {@code ValueFunction}-Instanz mit Standard-Argumenten.
     */
    public ValueFunction() {
    }

    /**
     * Erzeugt eine {@code ValueFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public ValueFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * Liefert den Ausgabe-Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getDisplay() {
        AbstractTaxFunction source = getSource();
        // Unlike getValue, this calls compute and does not close the source afterwards.
        return (source != null) ? source.compute() : null;
    }

    /**
     * Liefert den Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        Object value = null;
        AbstractTaxFunction source = getSource();
        if (source != null) {
            Double pResult = source.calculate();
            // The source is closed right after calculate, so each call needs a fresh source from
            // getSource.
            source.close();
            if (pResult != null) {
                value = pResult;
            }
        }
        return value;
    }

    /**
     * Liefert die Quellfunktion.
     *
     * @return the calculation source
     */
    protected abstract AbstractTaxFunction getSource();
}
