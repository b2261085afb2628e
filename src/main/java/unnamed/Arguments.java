/*
 * Holds what a tax function is built with: a fixed context, id, canton and tax type, an ordered
 * list of extra values read back by index, optional row and column positions and a ready flag. Row
 * and column are set as 1-based numbers and stored zero-based. Calling clear releases the value
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Arguments passed to a function.
 */
public class Arguments {
    private static final Logger logger = Logger.getLogger(Arguments.class.getName());

    private AbstractTaxData context; // direkt an Function gegeben
    private final int id;
    private final ModuleCode kanton;
    private final TaxType type;
    /**
     * Stored zero-based, and -1 means no position was set, which also applies to column.
     */
    private int row = -1; // Zeileninformation wird an die Function gegeben innerhalb eines Feldbereichs
    private int column = -1; // Spalteninformation wird an die Function gegeben innerhalb eines Feldbereichs
    private boolean ready = false; // definiert ob der Arguments-Prozess abgeschlossen ist.
    private ArrayList values = new ArrayList();

    public Arguments(AbstractTaxData context, int id, ModuleCode kanton, TaxType type) {
        this.context = context;
        this.id = id;
        this.kanton = kanton;
        this.type = type;
    }
    /**
     * Copies only the context, id, canton and type, so the values, row, column and ready flag
     * start fresh.
     */
    public Arguments(Arguments args) {
        this(args.getContext(), args.getId(), args.getKanton(), args.getType());
    }

    public final AbstractTaxData getContext() {
        return this.context;
    }
    public final int getId() {
        return this.id;
    }

    /** The canton of the function. */
    public final ModuleCode getKanton() {
        return this.kanton;
    }

    /** The tax type of the function. */
    public final TaxType getType() {
        return this.type;
    }

    public void add( Object obj ) {
        values.add(obj);
    }

    public Object get( int index ) {
        // An index out of range returns null instead of throwing; with two values, both get(2) and
        // get(-1) give null.
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public int size() {
        return values.size();
    }

    /**
     * The list is emptied and then nulled, so a second call does nothing.
     */
    public void clear() {
        if( values != null ) {
            values.clear();
            values = null;
        }
    }

    public int getRow() {
        return row;
    }

    /**
     * Converts 1-based input to zero-based, so 3 becomes 2, and any negative number resets to -1.
     * An input of 0 only logs a warning and leaves the previous row.
     */
    public void setRow(int id) {
        if( id == 0 )
            logger.log(Level.WARNING, "Arguments.setRow: Row must start from 1.");
        else
            row = id > 0 ? id - 1 : -1;
    }

    /**
     * Follows the same rule as setRow.
     */
    public void setColumn(int id) {
        if( id == 0 )
            logger.log(Level.WARNING, "Arguments.setCol: Column must start from 1.");
        else
            column = id > 0 ? id - 1 : -1;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * AbstractTaxFunction's constructor logs its not-implemented warning only when this flag is
     * false.
     */
    public void setReady(boolean aFlag) {
        ready = aFlag;
    }
}
