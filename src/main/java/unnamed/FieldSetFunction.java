package unnamed;

import java.util.List;
import java.util.logging.Logger;

abstract class FieldSetFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(FieldSetFunction.class.getName());

    /** Flag, das den Apply-Status indiziert. */
    protected boolean applying = false;

    /**
     * Erzeugt eine {@code FieldSetFunction}-Instanz.
     */
    public FieldSetFunction() {
    }

    /**
     * Erzeugt eine {@code FieldSetFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public FieldSetFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 2) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    /**
     * Führt die Änderungen aus.
     *
     * @param cell the field to apply the command
     * @param newValue the new cell value
     */
    protected abstract void applyCell(AbstractValue cell, boolean newValue);

    /**
     * Liefert den Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getValue() {
        // The guard stops applyCell from re-entering this method while it runs, and returns null
        // in that case. The flag is reset even if applyCell throws.
        if (applying) {
            return null;
        }

        FormulaNode pArgument = arguments[0];
        Object valueNode = arguments[1].getValue();
        if (isNull(pArgument)) {
            return null;
        } else if (!(pArgument instanceof FieldRef)) {
            return null;
        }
        boolean newValue = false;
        // A value that is not a Boolean, including null, is applied as false.
        if (valueNode instanceof Boolean) {
            newValue = ((Boolean) valueNode).booleanValue();
        }
        AbstractValue cell = ((FieldRef) pArgument).getCell();
        if (cell != null) {
            applying = true;
            try {
                applyCell(cell, newValue);
            } finally {
                applying = false;
            }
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
        FormulaNode pArgument = arguments[0];
        Object value = arguments[1].getDisplay();
        if (pArgument instanceof FieldRef && (value instanceof Boolean || isOperandType(arguments[1]))) {
            return getValue();
        } else {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
    }

    /**
     * Setzt das enabled-Flag der Feld-Referenz im ersten Argument auf false und sammelt danach alle
     * Field-Referenzen der Node und ihrer Child-Nodes.
     *
     * @param references the field reference list to fill
     */
    @Override
    public void collectReferences(List references) {
        if (arguments != null && arguments.length > 0) {
            // Clears enabled on the target reference, so the field being written is marked as such
            // before the references are collected by the super call.
            if (arguments[0] != null && arguments[0] instanceof FieldRef) {
                ((FieldRef) arguments[0]).setEnabled(false);
            }
        }
        super.collectReferences(references);
    }

    /**
     * Liefert den Formel-String der Node.
     *
     * @return the source syntax of the referenced identifier
     */
    @Override
    public String toString() {
        return getName() + "(" + arguments[0] + ", " + arguments[1] + ")";
    }

    /**
     * Liefert die Funktions-Signatur.
     *
     * @return the syntax of the function
     */
    @Override
    public String getSyntax() {
        return getName() + "(" + "field_name, true|false" + ")";
    }
}
