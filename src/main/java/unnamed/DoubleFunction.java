package unnamed;

import java.util.logging.Logger;

public abstract class DoubleFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(DoubleFunction.class.getName());

    /**
     * Erzeugt eine {@code DoubleFunction}-Instanz.
     */
    public DoubleFunction() {
    }

    /**
     * Erzeugt eine {@code DoubleFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public DoubleFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * Führt die eigentliche Berechnung der Funktion durch.
     *
     * @return the computed value
     */
    protected abstract double evalDouble();

    /**
     * Liefert den Wert der Funktion; nur positive Ergebnisse werden geliefert.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        double result = evalDouble();
        if (isFlag2()) {
            result = applyScale(result);
        }
        // Zero and negative results, and also NaN, become null after scaling. For example 2.5 with
        // factor 0.5 gives 1.25, while -1 gives null.
        if (result > 0) {
            return new Double(result);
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
     * Liefert für diese Funktionen immer {@code true}, sodass das Ergebnis skaliert wird.
     *
     * @return boolean
     */
    @Override
    public boolean isFlag2() {
        return true;
    }

    /**
     * Liefert den aktiven Berechnungsfaktor.
     *
     * @return the active scale factor.
     */
    protected double getScale() {
        // Falls back to a factor of 1 when there is no context or no rate, leaving the value
        // unchanged.
        if (getContext() != null && getContext().getRate() != null) {
            return getContext().getRate().getFactor();
        } else {
            return 1.d;
        }
    }

    /**
     * Multipliziert den Wert mit dem aktiven Berechnungsfaktor.
     *
     * @param value the value to scale
     * @return the scaled value.
     */
    protected double applyScale(double value) {
        return value * getScale();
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

    /**
     * Liefert die Funktions-Signatur.
     *
     * @return the syntax of the function
     */
    @Override
    public String getSyntax() {
        return getName() + "(" + ")";
    }
}
