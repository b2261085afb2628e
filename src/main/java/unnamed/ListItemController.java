package unnamed;

/**
 * Model of a block of controls laid out in rows (a control row panel): how many controls it
 * holds, and which rows and controls of the bound table record are shown, collapsed, selectable
 * and editable.
 */
public class ListItemController {

    private final int blocks;
    private final int controlsPerBlock;
    private final boolean showGrid;
    private ChangeDispatcher dispatcher;
    private ExtendedValueRecord dataModel;

    public ListItemController(int blocks, int controlsPerBlock, boolean showGrid, ChangeDispatcher dispatcher) {
        this.blocks = blocks;
        this.controlsPerBlock = controlsPerBlock;
        this.showGrid = showGrid;
        this.dispatcher = dispatcher;
    }

    /** The number of controls of all blocks. */
    public int getCapacity() {
        return blocks * controlsPerBlock;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setDataModel(ExtendedValueRecord dataModel) {
        this.dataModel = dataModel;
    }

    public ExtendedValueRecord getDataModel() {
        return dataModel;
    }

    public ChangeDispatcher getDispatcher() {
        return dispatcher;
    }

    /** The row layout of the bound record, or null while none is bound. */
    public ItemSchema getStyleModel() {
        return dataModel == null ? null : dataModel.getSchema();
    }

    /** A control whose value the bound record does not show is collapsed. */
    public boolean isCollapsed(int index) {
        return dataModel != null && !dataModel.isShown(index);
    }

    /** Whether the bound record's rows are to be shown (as a control's row shows where its record is marked required). */
    public boolean isChanged() {
        return dataModel != null && dataModel.isRequired();
    }

    public boolean isEditable() {
        return dataModel != null && dataModel.isEditable();
    }

    public boolean isSelectable(int row) {
        return dataModel != null && dataModel.isSelectable() && dataModel.isFocusable(row);
    }

    public void detachModel() {
        dataModel = null;
    }

    public void release() {
        detachModel();
        dispatcher = null;
    }
}
