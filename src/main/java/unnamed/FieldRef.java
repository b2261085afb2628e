package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * Die Klasse {@code FieldRef} stellt einen Bezug auf eine Tabellen-Zelle dar.
 *
 */
public class FieldRef extends FormulaNode {

    /** Das Standard-Logging-Objekt. */
    private static final Logger logger = Logger.getLogger(FieldRef.class.getName());

    /** Der Item-Name. */
    private String name;

    /** Der Ressourcen-Pfad. */
    private String path;

    /** Das Eingabefeld. */
    private AbstractValue cell;

    /** Die zugeordnete Berechnungsquelle der Zelle. */
    private AbstractTaxFunction valueHolder;

    /** Der primäre Wert. */
    private Object primaryValue;

    /** Der sekundäre Wert. */
    private Object secondaryValue;

    /** Das enabled-Flag. */
    private boolean enabled = true;

    /** Das quoted-Flag. */
    private boolean quoted = false;

    /** Das Ignore-Case-Flag. */
    private boolean ignoreCase = false;

    /** Das numeric-Flag. */
    private boolean numeric = false;

    /** Das Sticky-Flag. */
    private boolean sticky = false;

    /** Der Index (Standard -1). */
    private int index = -1;

    /** Das Cyclic-Flag. */
    private boolean cyclic = false;

    /** Flag, dass ein Ergebnis vorliegt. */
    private boolean hasResult = false;

    /** Das cached result. */
    private boolean result = false;

    /** Das optionale Zellen-Label. */
    private String label;

    /** Das Marked-Flag. */
    private boolean marked = false;

    /**
     * Erzeugt eine {@code FieldRef}-Instanz.
     *
     * @param name the name to reference the cell
     */
    public FieldRef(String name) {
        // The name must not be null, because the replaceAll call would throw a
        // NullPointerException. Each ':' becomes '/' in the path; for example "a:b:c" gives the
        // path "a/b/c".
        this.name = name;
        this.path = name.replaceAll(":", "/");
        this.cell = null;
        valueHolder = null;
    }

    /**
     * Liefert den Ressourcen-Pfad.
     *
     * @return the storage path of the referenced named field item
     */
    public String getPath() {
        return path;
    }

    /**
     * Liefert den Namen.
     *
     * @return the name of the referenced computation field
     */
    public String getName() {
        return name;
    }

    /**
     * Setzt die Zelle.
     *
     * @param cell the field to set
     */
    public void setCell(AbstractValue cell) {
        this.cell = cell;
    }

    @Override
    protected AbstractValue getDefinition() {
        return getCell();
    }

    /**
     * Liefert die Zelle.
     *
     * @return the source CellItem
     */
    public AbstractValue getCell() {
        return cell;
    }

    /**
     * Setzt den primären Wert.
     *
     * @param value the value to set
     */
    public void setPrimaryValue(Object value) {
        primaryValue = value;
    }

    /**
     * Liefert den primären Wert.
     *
     * @return the primary value of the cell.
     */
    public Object getPrimaryValue() {
        return primaryValue;
    }

    /**
     * Setzt den sekundären Wert.
     *
     * @param value the value to set
     */
    public void setSecondaryValue(Object value) {
        secondaryValue = value;
    }

    /**
     * Liefert den sekundären Wert.
     *
     * @return the secondary value of the cell.
     */
    public Object getSecondaryValue() {
        return secondaryValue;
    }

    /**
     * Liefert das enabled-Flag.
     *
     * @return boolean
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setzt das enabled-Flag.
     *
     * @param value the new enabled state
     */
    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Liefert das quoted-Flag.
     *
     * @return boolean
     */
    public boolean isQuoted() {
        return quoted;
    }

    /**
     * Setzt das quoted-Flag.
     *
     * @param quoted the new quoted state
     */
    public void setQuoted(boolean quoted) {
        this.quoted = quoted;
    }

    /**
     * Liefert das numeric-Flag.
     *
     * @return boolean
     */
    public boolean isNumeric() {
        return numeric;
    }

    /**
     * Setzt das numeric-Flag.
     *
     * @param numeric the numeric state to set
     */
    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    /**
     * Liefert das Ignore-Case-Flag.
     *
     * @return boolean
     */
    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    /**
     * Setzt das Ignore-Case-Flag.
     *
     * @param ignoreCase the ignore-case state to set
     */
    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * Liefert das Sticky-Flag.
     *
     * @return boolean
     */
    public boolean isSticky() {
        return sticky;
    }

    /**
     * Setzt das Sticky-Flag.
     *
     * @param sticky the new sticky state.
     */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * Liefert den Cyclic-Status der Variable.
     *
     * @return boolean
     */
    public boolean isCyclic() {
        return cyclic;
    }

    /**
     * Setzt den Cyclic-Status der Variable.
     *
     * @param cyclic the new cyclic state
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Liefert den Index.
     *
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Setzt den Index.
     *
     * @param index the new index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Liefert das HasResult-Flag.
     *
     * @return the has result flag
     */
    public boolean hasResult() {
        return hasResult;
    }

    /**
     * Setzt das HasResult-Flag.
     *
     * @param value the has result flag state
     */
    public void setHasResult(boolean value) {
        hasResult = value;
    }

    /**
     * Liefert das Result-Flag, sofern ein Ergebnis vorliegt.
     *
     * @return the result
     */
    public boolean getResult() {
        // Returns false while no result is present, even if a true value was stored earlier
        // through setResult.
        return hasResult() ? result : false;
    }

    /**
     * Setzt das Result-Flag.
     *
     * @param value the result flag to set
     */
    public void setResult(boolean value) {
        this.result = value;
    }

    /**
     * Liefert den Wert der Zelle.
     *
     * @return the computed value of the referenced cell
     */
    @Override
    public Object getValue() {
        // Returns null whenever the cell is not bound or not in use, so callers see an unbound
        // reference and an unused cell the same way.
        if (cell != null && cell.isInUse()) {
            return cell.getValue();
        } else {
            return null;
        }
    }

    /**
     * Liefert den Ausgabe-Wert der Zelle.
     *
     * @return the display value of the referenced cell.
     */
    @Override
    public Object getDisplay() {
        return getValue();
    }

    /**
     * Liefert den Namen des Bezugs.
     *
     * @return the name of the cell reference
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Fügt diese Referenz der Liste hinzu, falls sie noch nicht enthalten ist.
     *
     * @param references the field reference list to fill
     */
    @Override
    public void collectReferences(List references) {
        // Uses indexOf, which relies on equals, to keep the list free of duplicates. The cost is
        // linear in the size of the list.
        if (references.indexOf(this) == -1) {
            references.add(this);
        }
    }

    /**
     * Liefert das Marked-Flag.
     *
     * @return boolean
     */
    public boolean isMarked() {
        return marked;
    }

    /**
     * Setzt das Marked-Flag.
     *
     * @param marked the new marked state
     */
    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * Liefert das Zellen-Label.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Setzt das Zellen-Label.
     *
     * @param label
     *            the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Resets the instance to free external references.
     */
    @Override
    public void reset() {
        // Runs the base reset first, then drops the cell, which its table or form owns, and
        // closes the value holder before dropping it. Fields that are only flags, and the name
        // and path, are kept.
        super.reset();
        cell = null;
        if (valueHolder != null) {
            valueHolder.close();
            valueHolder = null;
        }
        primaryValue = null;
        secondaryValue = null;
    }
}
