package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Row cursor over the element scopes of a table; the current row's values are read through the
 * contexts set by the last successful move.
 */
public final class SecurityCursor implements DisplayOptions, Disposable {
    private static final Logger logger = Logger.getLogger(SecurityCursor.class.getName());

    private AbstractTaxData source;
    /** Is used for selection of element elementAt(index). */
    private DataModelSession provider;
    /** Is used for selection of element elementAt(index). */
    private DomainReference table;
    private ArrayEntityView scope;
    private ArrayEntity rootEntity;
    private ContainerEntity details;
    private int rowIndex;
    private ScopeNode currentElement;
    private ScopeView currentContext;
    private ScopeView detailsContext;
    /** The table that gained a new row past its last one (see isVisible); null while none was added. */
    private Table added;

    /**
     * @param provider is used for selection of element elementAt(index).
     * @param table is used for selection of element elementAt(index).
     */
    public SecurityCursor(AbstractTaxData source, DataModelSession provider, DomainReference table, int rowIndex) {
        super();
        this.source = source;
        this.provider = provider;
        this.table = table;
        this.rowIndex = rowIndex;
        init();
    }

    private void init() {
        scope = provider.getArrayEntity(table);
        rootEntity = scope.getArrayEntity();
        details = (ContainerEntity) rootEntity.findEntity("details");
        // Starts at the given row, not at row zero, because the shift is added to the row index
        // passed in.
        moveTo(0);
    }

    @Override
    public void dispose() {
        // The new row isVisible added, still untouched (locked) as the workbench closes, is removed again.
        if (added != null && moveTo(added.getMaxLength() - 1 - rowIndex) && isLocked())
            added.removeRow(rowIndex);
        source = null;
        provider = null;
        table = null;
        scope = null;
        rootEntity = null;
        details = null;
        currentElement = null;
    }

    @Override
    public boolean hasNextRow() {
        // Only probes the next element; the cursor position is not changed.
        return elementAt(rowIndex + 1) != null;
    }

    @Override
    public boolean hasPreviousRow() {
        // Negative indices are never probed.
        if (rowIndex > 0)
            return elementAt(rowIndex - 1) != null;
        return false;
    }

    @Override
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * @return true if row by index can be moved to.
     */
    @Override
    public boolean isVisible() {
        // Despite the name, this advances the cursor by one row when it succeeds; past the last row
        // it goes on to a new, empty row that the pending form's table gains (its binding adds the element).
        if (!hasNextRow())
            (added = (Table) source.findValue(source.getContext().getMainModule().getPendingFormName(), -1)).addRow();
        return moveTo(+1);
    }

    /**
     * @return true if row by index can be moved to.
     */
    @Override
    public boolean isActive() {
        // Row zero cannot move back, so this returns false without touching the cursor.
        if (rowIndex == 0)
            return false;
        return moveTo(-1);
    }

    @Override
    public boolean isReady() {
        // Reloads the current row's contexts without changing the index.
        return moveTo(0);
    }

    /**
     * Move cursor position to the specific row.
     * @return true if cursor can be moved.
     */
    private boolean moveTo(int shift) {
        // A failed lookup still overwrites currentElement, but the index and contexts keep their
        // previous row.
        int newRowIndex = rowIndex + shift;
        try {
            currentElement = elementAt(newRowIndex);
            ScopeView viewScope = provider.viewScope(currentElement);
            if (viewScope == null)
                throw new Exception("Failed to optain IDataContext for row " + newRowIndex);
            // Update status
            rowIndex = newRowIndex;
            currentContext = viewScope;
            // The details context is taken from the first element of the details entity within
            // this row.
            detailsContext = currentContext.forScope(details.getElementScope(viewScope, 0));
            return true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "Unexpected. Failed to move to row " + newRowIndex + ".", e);
            return false;
        }
    }

    public ArrayEntity getRootEntity() {
        return rootEntity;
    }

    @Override
    public ScopeNode getStyle() {
        return currentElement;
    }

    /**
     * Get element component of {@link #scope}.
     */
    private ScopeNode elementAt(int index) {
        ScopeNode nextScope = null;
        try {
            nextScope = scope.getElementScope(index);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Unexpected. Failed to get element scope for row " + index + ".", ex);
        }
        return nextScope;
    }

    public String getSecuritiesNumber() {
        ValueEntity valueField = (ValueEntity) getRootEntity().findEntity("securitiesNumber");
        String rv = (String) valueField.getValue(currentContext);
        if (StringUtils.isNotBlank(rv)) {
            return rv;
        }
        // Falls back to the details entity when the root value is blank.
        valueField = (ValueEntity) details.findEntity("securitiesNumber");
        rv = (String) valueField.getValue(detailsContext);
        return rv;
    }

    public String getIsin() {
        ValueEntity valueField = (ValueEntity) getRootEntity().findEntity("isin");
        String rv = (String) valueField.getValue(currentContext);
        if (StringUtils.isNotBlank(rv)) {
            return rv;
        }
        valueField = (ValueEntity) details.findEntity("isin");
        rv = (String) valueField.getValue(detailsContext);
        return rv;
    }

    /**
     * @see unnamed.DisplayOptions#getLabel()
     */
    @Override
    public String getLabel() {
        ValueEntity valueField = (ValueEntity) getRootEntity().findEntity("securitySearchStr");
        String rv = (String) valueField.getValue(currentContext);
        return rv;
    }

    @Override
    public boolean isLocked() {
        // True only when both identifiers are blank and the details report empty.
        return StringUtils.isBlank(getSecuritiesNumber()) && StringUtils.isBlank(getIsin()) && isEmpty();
    }

    public boolean isEmpty() {
        ValueEntity valueField = (ValueEntity) details.findEntity("isEmpty");
        // Reads with detailsContext, not currentContext, because the field belongs to the details
        // entity.
        Object rv = valueField.getValue(detailsContext);
        return Boolean.TRUE.equals(rv);
    }

    @Override
    public boolean isHidden() {
        ValueEntity valueField = (ValueEntity) details.findEntity("custom");
        Object rv = valueField.getValue(detailsContext);
        return Boolean.TRUE.equals(rv);
    }

    @Override
    public String getTooltip() {
        ValueEntity valueField = (ValueEntity) details.findEntity("subtype");
        String rv = (String) valueField.getValue(detailsContext);
        return rv;
    }

}
