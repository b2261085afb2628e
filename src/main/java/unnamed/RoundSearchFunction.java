package unnamed;

import java.util.logging.Logger;

public abstract class RoundSearchFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(RoundSearchFunction.class.getName());

    /**
     * Erzeugt eine {@code RoundSearchFunction}-Instanz.
     */
    public RoundSearchFunction() {
    }

    /**
     * Erzeugt eine {@code RoundSearchFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public RoundSearchFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 3 || arguments[0] == null || arguments[1] == null
                || arguments[2] == null) {
            // The error message is built with toString, which here may see partially null
            // arguments.
            throw new Error("Syntax: " + toString());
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
        Object arg1 = arguments[1].getDisplay();
        Object arg2 = arguments[2].getDisplay();
        if ((arg0 instanceof Number || isOperandType(arguments[0]))
                && (arg1 instanceof String || isOperandType(arguments[1]))
                && (arg2 instanceof String || isOperandType(arguments[2]))) {
            return getValue();
        } else {
            throw new Error(localize("WrongFunctionArg") + " '" + toString() + "'");
        }
    }

    /**
     * Verteilt einen Rundungsrest zwischen x und der Summe der Felder auf das erste anpassbare Feld.
     *
     * @param x the main value to distribute
     * @param fields the array of input fields to search in
     * @return the index of the adjusted field (or -1 if no adjustment was made)
     */
    protected int findMatchingIndex(double x, AbstractValue[] fields) {
        // The precision is taken only from fields[0], and only if it is a FractionValue. Otherwise
        // it falls back to ROUND_TO_0.
        double sum = 0.f;
        RoundingType precision = RoundingType.ROUND_TO_0;
        if (fields.length > 0 && fields[0] instanceof FractionValue) {
            precision = RoundingType.fromId(((FractionValue) fields[0]).getSpecKind());
        }
        double accuracy = RoundingType.getStep(precision);
        boolean matched = false;
        for (int j = 0; j < fields.length; j++) {
            if (fields[j] != null && !fields[j].isEmpty() && fields[j].isInUse()) {
                double value = DataTools.getDoubleOf(fields[j]);
                // A field within accuracy of x counts as a direct match and is left out of the
                // sum. For example, with x = 10 and fields 10.00 and 3.00, the sum is 3 and the
                // rest is 7.
                if (Math.abs(value - x) <= accuracy) {
                    matched = true;
                } else {
                    sum += value;
                }
            }
        }
        double rest = FractionValue.round(x - sum, precision);
        // Ohne direkten Treffer genügt ein Rest innerhalb der Genauigkeit
        if (!matched) {
            matched = (Math.abs(rest) <= accuracy);
        }
        // Adjusts only when the rest is non-zero and no larger than one rounding step. For
        // example, with x = 10, fields 6.00 and 3.99, and a step of 0.01, the rest of 0.01 is
        // added to the first usable field.
        if (Math.abs(rest) > 0.f && Math.abs(rest) <= accuracy && matched) {
            for (int index = 0; index < fields.length; index++) {
                if (adjustCell(fields[index], rest)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Addiert den Korrekturwert auf das Feld bzw. auf dessen übergeordnetes Feld.
     *
     * @param field the field to adjust
     * @param fix the adjustment value to add
     * @return true if the field was adjusted
     */
    protected boolean adjustCell(AbstractValue field, double fix) {
        boolean failed = true;
        if (field != null && !field.isEmpty() && field.isInUse()) {
            // A triggered field that has a parent passes the correction to its parent instead of
            // to itself.
            if (field.isTriggered() && field.getParent() != null) {
                // Anpassung am übergeordneten Feld
                AbstractValue parent = field.getParent();
                DataTools.updateOrResetDouble(parent, DataTools.getDoubleOf(parent) + fix);
            } else {
                // Anpassung am Feld selbst
                DataTools.updateOrResetDouble(field, DataTools.getDoubleOf(field) + fix);
            }
            failed = false;
        }
        return !failed;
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
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(arguments[i]);
        }
        buffer.append(")");
        return buffer.toString();
    }
}
