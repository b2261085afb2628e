/*
 * Presents a phantom table through a PhantomTableController created in bindModel. In eager mode
 * the controller is kept, and table, row, cell and unmatched domain data changes ask it to
 * refresh. In lazy mode it is reset and released at once, each cell update runs a fresh one-off
 * controller, and createCell returns null. The controller calls back into setEditing and
 * reloadTable.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * PhantomPresenter extends BasePresenter for a phantom table. Unless it is lazy,
 * it keeps a PhantomTableController and asks it to refresh on row and data
 * changes; in lazy mode the controller is released right after its first
 * initialization.
 */
public class PhantomPresenter extends BasePresenter {
    private static final Logger logger = Logger.getLogger(PhantomPresenter.class.getName());

    private PhantomTableController controller;
    private boolean lazy;

    public PhantomPresenter(Application source, ExtendedValueController container, int nodeId, boolean lazy) {
        super(source, container, nodeId);
        this.lazy = lazy;
    }

    private boolean isEager() {
        return !lazy;
    }

    /**
     * super.bindModel must run first, because it fetches the table whose schema the controller's
     * constructor reads.
     */
    @Override
    protected void bindModel() {
        super.bindModel();
        String id = getSource().getTableKey();
        List<Item> source = getSource().getChildren(0);

        PhantomTableController parent = new PhantomTableController(this,
                                                                   source,
                                                                   getContainer(),
                                                                   getIndex(),
                                                                   id);
        parent.reset();

        // controller stays null until reset returns, so the setTable override skips refreshing for
        // any table set before then.
        if (isEager()) {
            controller = parent;
        } else {
            parent.advance();
        }
    }

    @Override
    protected void setTable(ExtendedValueRecord table) {
        super.setTable(table);
        if (isEager() && controller != null) {
            controller.requestRefresh();
        }
    }

    @Override
    public void onRowBound(Item source) {
        if (isEager()) {
            controller.requestRefresh();
        }
    }

    /**
     * Unlike BasePresenter's private reloadTable, this pushes the current table into the node
     * instead of re-reading it from the container.
     */
    void reloadTable() {
        getSource().updateModel(getTable());
    }

    @Override
    protected void onCellUpdated(ValueRecord val, Item source) {
        if (isEager()) {
            controller.requestRefresh();
        } else {
            // the changed table's values are bound as bindModel binds them, by a one-off controller
            PhantomTableController once = new PhantomTableController(this, getSource().getChildren(0), getContainer(), getIndex(), getSource().getTableKey());
            once.reset();
            once.advance();
        }
    }

    public void setEditing(boolean editing) {
        ((Application) getSource()).setEditable(editing);
    }

    /**
     * The controller is released before the superclass removes the cell's value from the
     * container.
     */
    @Override
    public void advance() {
        if (controller != null) {
            controller.advance();
            controller = null;
        }
        super.advance();
    }

    /**
     * In lazy mode only the table push runs.
     */
    @Override
    protected void onRowAdded(int row) {
        if (isEager()) {
            controller.requestRefresh();
        }
        reloadTable();
    }

    @Override
    public Qualifier createCell(Item source) {
        if (isEager()) {
            return controller.cellFor(source);
        }
        return null;
    }

    @Override
    protected void handleDomainData(DomainDataChangedEvent ev) {
        if (isEager()) {
            controller.onDomainDataChanged(ev);
        }
    }
}
