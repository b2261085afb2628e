package unnamed;

/**
 * Wait panel that supports loading of form data.
 */
class FormLoadTask extends FrameProgressWait {

    /**
     * Set by doWork and read by runAndClose, which only returns it.
     */
    private PrintSection result;

    /** Hold a link to the enclosing instance */
    final PrintDuplexA3Dialog owner;

    public FormLoadTask(PrintDuplexA3Dialog owner) {
        super(owner.context.getMainFrame());
        this.owner = owner;
    }

    // Overrides -----------------------------------------------------------
    /**
     * Loads the form data.
     */
    @Override
    protected void doWork() {
        // Uses the current selection in the owner's table model and the printer items from
        // settings.
        result = owner.tableModel.buildPrintData(owner.settings.getPrinterItems());
        owner.context.getMainModule().refreshView();
    }

    // Auxiliary -----------------------------------------------------------
    public PrintSection runAndClose() {
        return result;
    }

    public void clearResult() {
        result = null;
    }
}
