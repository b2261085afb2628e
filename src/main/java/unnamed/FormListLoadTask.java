package unnamed;

/**
 * Wait panel that supports loading of form list data.
 */
class FormListLoadTask extends FrameProgressWait {

    /**
     * Set by doWork on the worker side, read after showAndWait returns.
     */
    private PrintSectionWithOrientation[] result;

    /** Hold a link to the enclosing instance */
    final PrintDuplexA3Dialog owner;

    public FormListLoadTask(PrintDuplexA3Dialog owner) {
        // Owner context must still be set, so this cannot run after owner.initDialog.
        super(owner.context.getMainFrame());
        this.owner = owner;
    }

    // Overrides -----------------------------------------------------------

    /**
     * Loads the form list data.
     */
    @Override
    protected void doWork() {
        // Reads owner fields directly; the locale passed is always null here. The main module is
        // refreshed after the build.
        result = owner.tableModel.buildPrintRequests(
                owner.settings.getPrinterItems(), owner
                        .getPrintLocale());
        owner.context.getMainModule().refreshView();
    }

    // Auxiliary -----------------------------------------------------------
    public PrintSectionWithOrientation[] runAndClose() {
        return result;
    }

    public void clearResult() {
        result = null;
    }
}
