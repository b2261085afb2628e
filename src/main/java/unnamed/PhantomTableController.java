/*
 * Keeps a phantom table's item views in step with either one table row (multi mode) or a separate
 * PhantomRowStore. reset initializes the store, resets the base, then runs updateState, and
 * requestRefresh reruns updateState. updateState recomputes the mode, tells the owning
 * PhantomPresenter, reloads the chosen data and sets every item's Markable flags. Cell reads,
 * writes, qualifiers and key lookups all follow the current mode, using currentRow in multi mode
 * and the store's qualifiers otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * PhantomTableController keeps the item views of a phantom table in sync either
 * with a single editable table row (multi mode) or with a separate phantom row
 * store.
 */
public class PhantomTableController extends ObjectUtil {

    private static final Logger logger = Logger.getLogger(PhantomTableController.class.getName());

    private PhantomPresenter owner;
    /**
     * Set by initEditableRow; it is -1 when the table has rows but none of them is enabled.
     */
    private int currentRow = 0;
    /**
     * Starts true, so lookups before the first updateState use table row 0.
     */
    private boolean multiMode = true;
    private PhantomRowStore phantomRows;

    public PhantomTableController(PhantomPresenter owner, List<Item> source, ValueController adapter, int nodeId, String tname) {
        super(source, adapter, nodeId);
        this.owner = owner;
        phantomRows = new PhantomRowStore(source,
                                          adapter,
                                          nodeId,
                                          this.owner.getCell(),
                                          getTable().getSchema(),
                                          tname);
    }

    private ExtendedValueRecord getTable() {
        return owner.getTable();
    }

    /**
     * Registers nothing; in eager mode the owner forwards its unmatched domain data events here
     * through handleDomainData.
     */
    @Override
    protected void registerBusListeners() {
    }

    @Override
    public void advance() {
        super.advance();
        if (phantomRows != null) {
            phantomRows.dispose();
            phantomRows = null;
        }
        owner = null;
    }

    /**
     * updateState runs last because it reads the initialized store.
     */
    @Override
    public void reset() {
        phantomRows.init();
        super.reset();
        updateState();
    }

    public void requestRefresh() {
        refresh();
    }

    @Override
    protected ValueRecord filterCell(Item cell, int index) {
        if (multiMode) {
            // Fails if currentRow is -1 or has no group.
            // A builder's table names its cells by their column's path (the cell's key), a page's by id.
            ValueGroup row = getTable().getGroup(currentRow);
            ValueRecord byKey = row.getValueByName(cell.getKey());
            return byKey != null ? byKey : row.getValueByName(cell.getId());
        } else {
            return phantomRows.getValue(cell.getKey());
        }
    }

    /**
     * NullValueRecord values are not stored; the key is built the same way as in cellFor.
     */
    @Override
    protected void storeCell(Item source, ValueRecord val) {
        if (val instanceof NullValueRecord) {
            return;
        }

        Qualifier parent = null;

        if (multiMode) {
            parent = buildKey(source, currentRow);
        } else {
            parent = (Qualifier) phantomRows.getQualifiers().get(source.getKey());
        }

        getController().attachValue(parent, val);
    }

    @Override
    protected void onCellUpdated(ValueRecord val, Item source) {
        updateCells();
    }

    @Override
    public Qualifier cellFor(Item parent) {
        if (getSource().contains(parent)) {
            if (multiMode) {
                return buildKey(parent, currentRow);
            } else {
                return (Qualifier) phantomRows.getQualifiers().get(parent.getKey());
            }
        }

        return null;
    }

    @Override
    protected List<Item> findRowsByKey(String key) {
        if (multiMode) {
            return super.findRowsByKey(key);
        }

        Item item = phantomRows.findItem(key);

        if (item != null) {
            List<Item> list = new ArrayList<Item>();
            list.add(item);
            return list;
        }

        return null;
    }

    public boolean isRowEditable(int index) {
        return getTable().isShown(index);
    }

    /**
     * Unlocked or grouped tables make every item editable. Otherwise the result starts true
     * outside multi mode or for always-editable items. For a shown row and an item that is not
     * always editable, isWritable decides when the store holds the key, and otherwise decides only
     * in multi mode. Example: locked, ungrouped, multi mode, row shown, not writable and key
     * absent gives false.
     */
    private boolean computeEditable(int index, String key, Editable state) {
        if (!getTable().isLocked()) {
            return true;
        }

        if (owner.getTable().isGrouped()) {
            return true;
        }

        boolean editable = !multiMode || state.isAlwaysEditable();

        if (isRowEditable(index) && !state.isAlwaysEditable()) {
            boolean active = getTable().isWritable(index);

            if (phantomRows.containsKey(key)) {
                editable = active;
            } else {
                editable = !multiMode || active;
            }
        }

        return editable;
    }

    /**
     * A missing or enabled cell counts as blank. A disabled one counts as blank only with an
     * enabled FormOptions and a String value that trims to empty: with such options, a value of
     * two spaces is blank and x is not.
     */
    private boolean isCellBlank(int row, int id) {
        if (getCellAt(row, id) != null) {
            ValueRecord val = getCellAt(row, id);
            if (!val.isEnabled()) {
                FormOptions optional = val.getExtension(FormOptions.class);
                if (optional != null && optional.isEnabled()
                    && val.getValue() instanceof String
                    && ((String) val.getValue()).trim().length() < 1) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Rows outside 0 to getMaxLength minus one give null before getGroup is reached.
     */
    private ValueRecord getCellAt(int row, int id) {
        if (row >= 0 && row < getTable().getMaxLength()) {
            ValueRecord val = getTable().getGroup(row).getValueAt(id);
            if (val != null) {
                return val;
            }
        }

        return null;
    }

    private Qualifier buildKey(Item source, int currentRow) {
        Qualifier cell = DefaultQualifier.fromNode(source, currentRow);
        return new DefaultQualifier(owner.getCell(), cell);
    }

    /**
     * Non-short-circuit &, so every check runs: row shown, item Locked enabled, table editable and
     * item Editable editable.
     */
    private boolean isRowSelectable(int index) {
        boolean selectable = true;
        selectable &= isRowEditable(index);
        Item view = getSource().get(index);
        Locked locked = view.getExtension(Locked.class);
        Editable editable = view.getExtension(Editable.class);
        selectable &= locked.isEnabled() & getTable().isEditable() & editable.isEditable();
        return selectable;
    }

    private void refresh() {
        updateState();
    }

    /**
     * The owner hears the new mode before the data reload, and updateCells ends by pushing the
     * owner's table into its node.
     */
    private void updateState() {
        multiMode = computeMultiMode();
        owner.setEditing(multiMode);

        if (multiMode) {
            initEditableRow();
        } else {
            phantomRows.reload(true);
        }

        updateCells();
    }

    private boolean computeMultiMode() {
        // Where the model keeps no phantom row (the store has no qualifiers), the table's row stays.
        if (phantomRows.getQualifiers().isEmpty()) {
            return true;
        }
        boolean multi = false;

        // ONE_ROW keeps multi mode only while every column below getMinLength is unreadable, has
        // its item's Locked enabled, or is blank at currentRow; the first column that is none of
        // these switches to the store.
        switch (classifyRows()) {
        case ONE_ROW:
            multi = true;
            Item[] cells = getSource().toArray(new Item[0]);

            for (int i = 0; i < getTable().getMinLength(); i++) {
                if (!getTable().isReadable(i) ||
                    cells[i].getExtension(Locked.class).isEnabled() ||
                    isCellBlank(currentRow, i)) {
                    continue;
                }
                multi = false;
                break;
            }
            break;
        case MULTIPLE_ROWS:
            multi = false;
            break;
        case EMPTY_ROWS:
            multi = true;
            break;
        }

        // A modified store overrides a multi-mode result.
        if (multi && phantomRows.isModified()) {
            multi = false;
        }

        return multi;
    }

    /**
     * Active rows count only when not allowed, as enabled or selected according to isEnabledAt.
     * Inactive allowed rows count as valid and other inactive rows as enabled; when that makes
     * enabled 1 after a valid row, it becomes 2. One enabled and no selected gives ONE_ROW, none
     * enabled with some valid gives EMPTY_ROWS, and anything else, an empty table included, gives
     * MULTIPLE_ROWS. Example: two inactive rows, not allowed then allowed, give ONE_ROW; in the
     * other order they give MULTIPLE_ROWS.
     */
    private RowMode classifyRows() {
        RowMode status = RowMode.MULTIPLE_ROWS;
        int enabled = 0;
        int selected = 0;
        int valid = 0;

        for (int i = 0; i < getTable().getMaxLength(); i++) {
            if (getTable().isActive(i)) {
                if (!getTable().isAllowed(i)) {
                    if (getTable().isEnabledAt(i)) {
                        ++enabled;
                    } else {
                        ++selected;
                    }
                }
            } else {
                if (getTable().isAllowed(i)) {
                    ++valid;
                } else {
                    ++enabled;

                    if (enabled == 1 && valid > 0) {
                        ++enabled;
                    }
                }
            }
        }

        if (enabled <= 1 && selected <= 0) {
            if (enabled == 1) {
                status = RowMode.ONE_ROW;
            } else if (valid > 0 && enabled == 0) {
                status = RowMode.EMPTY_ROWS;
            } else {
                status = RowMode.MULTIPLE_ROWS;
            }
        } else {
            status = RowMode.MULTIPLE_ROWS;
        }
        return status;
    }

    /**
     * With no enabled row, a non-empty table logs a warning and keeps -1, while an empty one uses
     * 0. Views update only when that row has a group, and updateCells in updateState sets the
     * enabled flags set here again.
     */
    private void initEditableRow() {
        int editableRow = -1;

        for (int i = 0; i < getTable().getMaxLength(); i++) {
            if (getTable().isEnabledAt(i)) {
                editableRow = i;
                break;
            }
        }

        if (editableRow == -1) {
            if (getTable().getMaxLength() > 0) {
                logger.log(Level.WARNING, "QFPhantomTable. Unable to find an editable row!");
            } else {
                editableRow = 0;
            }
        }

        currentRow = editableRow;
        ValueGroup row = getTable().getGroup(currentRow);
        if (row != null) {
            for (Item cell : getSource()) {
                updateView(cell);
                boolean editable = cell.getExtension(Editable.class).isEditable();
                cell.getExtension(Markable.class).setEnabled(editable);
            }
        }
    }

    /**
     * Items without a Markable are skipped; i is used both as the item position and as the table
     * row.
     */
    private void updateCells() {
        for (int i = 0; i < getSource().size(); i++) {
            Item cell = getSource().get(i);

            Editable editable = cell.getExtension(Editable.class);

            Markable markable = cell.getExtension(Markable.class);

            if (markable != null) {
                markable.setEnabled(isRowSelectable(i));
                markable.setEditable(computeEditable(i, cell.getKey(), editable));
            }
        }

        owner.reloadTable();
    }
}
