package unnamed;

/**
 * Handler of a block of controls (a control row panel's block model): while attached it hears,
 * through the block's dispatcher, that the block's row changed (the panel reports it after its
 * detail dialog) and tells the block's model listeners (the presenters) which row of the bound
 * record that is.
 */
public class BlockHandler implements ValueListener {

    private ListItemController block;

    public BlockHandler(ListItemController block) {
        this.block = block;
        block.getDispatcher().addValueListener(this);
    }

    /** The row the block stands for: the selected row of the bound record. */
    @Override
    public void onRowBound(Item item) {
        ExtendedValueRecord record = block == null ? null : block.getDataModel();
        if (record == null || block.getDispatcher() == null) {
            return;
        }
        for (ModelListener listener : block.getDispatcher().getModelListeners()) {
            listener.onRowSelected(record.getCount());
        }
    }

    /** Stops listening to the block. */
    public void detach() {
        if (block != null && block.getDispatcher() != null) {
            block.getDispatcher().removeValueListener(this);
        }
        block = null;
    }
}
