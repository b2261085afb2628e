package unnamed;

import java.util.List;
import java.util.logging.Logger;

public abstract class TableFunction extends FormulaFunction {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(TableFunction.class.getName());

    /**
     * Erzeugt eine {@code TableFunction}-Instanz.
     */
    public TableFunction() {
    }

    /**
     * Erzeugt eine {@code TableFunction}-Instanz.
     *
     * @param arguments the list of argument nodes
     */
    public TableFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    /**
     * Liefert den Index des Tabellen-Arguments.
     *
     * @return the index of the table argument
     */
    protected int getTableArgIndex() {
        return 0;
    }

    /**
     * Liefert den Wert für das numeric-Flag der Tabellen-Referenz.
     *
     * @return boolean
     */
    protected boolean isTableRef() {
        return false;
    }

    /**
     * Prüft, ob genau ein Argument vorhanden ist.
     *
     * @return boolean
     */
    protected boolean hasSingleArg() {
        return arguments != null && arguments.length == 1;
    }

    /**
     * Markiert die Tabellen-Referenz und sammelt danach alle Field-Referenzen.
     *
     * @param references the reference list to fill
     */
    @Override
    public void collectReferences(List references) {
        // Marking must happen before collection, so the references gathered afterwards already
        // carry the quoted, numeric and ignore-case flags.
        markTableArg();
        super.collectReferences(references);
    }

    /**
     * Markiert die Tabellen-Referenz innerhalb der Argumentliste.
     */
    protected void markTableArg() {
        int index = getTableArgIndex();
        if (arguments != null && arguments.length > index) {
            if (arguments[index] != null && arguments[index] instanceof FieldRef) {
                ((FieldRef) arguments[index]).setQuoted(true);
                ((FieldRef) arguments[index]).setNumeric(isTableRef());
                ((FieldRef) arguments[index]).setIgnoreCase(hasSingleArg());
            }
        }
    }

    /**
     * Liefert den Ausgabe-Wert der Funktion.
     *
     * @return the computed value
     */
    @Override
    public Object getDisplay() {
        if (arguments[0] instanceof FieldRef) {
            // Passes a null table, so lookupTable must accept null here. The source is closed
            // after compute.
            AbstractTaxFunction source = lookupTable(null);
            if (source != null) {
                Object result = source.compute();
                source.close();
                return result;
            }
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
        FormulaNode pArgument = arguments[0];
        if (isNull(pArgument)) {
            return null;
        }

        // The cast only runs for a FieldRef, so an argument that is not a FieldRef yields null.
        FieldRef fRef = pArgument instanceof FieldRef ? (FieldRef) pArgument : null;
        Object value = null;
        if (pArgument instanceof FieldRef) {
            // Only cells that are an Table give a value. Every other cell type
            // yields null.
            if (fRef.getCell() instanceof Table) {
                AbstractTaxFunction source = lookupTable((Table) fRef.getCell());
                if (source != null) {
                    Double pResult = source.calculate();
                    source.close();
                    if (pResult != null) {
                        value = pResult;
                    }
                }
            }
        }
        return value;
    }

    /**
     * Ermittelt die Berechnungsquelle für die angegebene Tabelle.
     *
     * @param table the table to open
     * @return the calculation source
     */
    protected abstract AbstractTaxFunction lookupTable(Table table);

    /**
     * Liefert den Formel-String der Node.
     *
     * @return String
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getName());
        buffer.append("(");
        buffer.append(arguments[0]);
        for (int i = 1; i < arguments.length; i++) {
            buffer.append(", ");
            buffer.append(arguments[i]);
        }
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Liefert die Funktions-Signatur.
     *
     * @return the syntax of the function
     */
    @Override
    public String getSyntax() {
        return getName() + "(" + "tableName" + ")";
    }
}
