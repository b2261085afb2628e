/*
 * Runs one print pass for a PrintManager, either on its own thread or by calling perform directly.
 * Interactive runs close any open preview and call printToFile behind a progress dialog. Other
 * runs print the preset section or the whole document directly, with colour conversion set from
 * the owner. Afterwards the preview and the print source are released, unless a preview is still
 * open and printing failed.
 */
package unnamed;

import java.util.logging.Level;

import javax.swing.JDialog;

import com.beltavia.app.tool.AppRuntime;

class PrintWorker extends Thread {
    private boolean hasPreset;
    private boolean interactive;
    private boolean forceRefresh;
    PrintSection preset;
    boolean succeeded;
    /**
     * Stays -1 unless setPageIndex is called, and is passed to printPages as it stands.
     */
    private int pageIndex = -1;
    final PrintManager owner;

    public PrintWorker(PrintManager owner, boolean forceRefresh) {
        this(owner, forceRefresh, null, false);
    }

    public PrintWorker(PrintManager owner, boolean forceRefresh, PrintSection preset) {
        this(owner, forceRefresh, preset, false);
    }

    public PrintWorker(PrintManager owner, boolean forceRefresh, PrintSection section, boolean interactive) {
        super();
        this.owner = owner;
        this.forceRefresh = forceRefresh;
        preset = section;
        this.interactive = interactive;
        hasPreset = section != null;
    }

    public void setPageIndex(int value) {
        pageIndex = value;
    }

    @Override
    public void run() {
        try {
            perform();
        } catch (Exception e) {
            PrintManager.logger.log(Level.WARNING, "Unexpected.", e);
        }
    }

    public void perform() {
        final boolean hadPreview;
        // Captured before the interactive branch closes the preview, so the final check still
        // knows whether a preview had been open.
        hadPreview = owner.previewDialog != null;
        if (interactive) {
            JDialog parent = null;
            if (owner.previewDialog != null) {
                // The preview's parent dialog, when there is one, owns the progress dialog.
                // Otherwise the owner's parentDialog owns it, and failing that the main frame.
                if (owner.previewDialog.getParent() instanceof JDialog) {
                    parent = (JDialog) owner.previewDialog.getParent();
                }
                owner.previewDialog.setVisible(false);
                owner.previewDialog.dispose();
                owner.previewDialog = null;
                AppRuntime.collectGarbage();
            } else if (owner.parentDialog != null) {
                parent = owner.parentDialog;
            }
            if (parent != null) {
                new DialogProgressWait(parent) {
                    @Override
                    protected void doWork() {
                        succeeded = owner.printToFile(preset);
                    }
                }.showAndWait();
            } else {
                new FrameProgressWait(owner.getContext().getMainFrame()) {
                    @Override
                    protected void doWork() {
                        succeeded = owner.printToFile(preset);
                    }
                }.showAndWait();
            }
        } else {
            // Colour conversion is enabled only around the direct print call and switched off
            // right after it.
            ColorConverter.getInstance().setEnabled(owner.notRestricted);
            if (hasPreset) {
                succeeded = owner.printPages(forceRefresh, preset, pageIndex);
            } else {
                succeeded = owner.printDirect(forceRefresh);
            }
            ColorConverter.getInstance().setEnabled(false);
        }
        // A failed print with the preview still open returns early, leaving the preview, the
        // preset and the print source in place.
        if ((owner.previewDialog != null) && (!succeeded)) {
            return;
        }

        if (owner.previewDialog != null) {
            owner.previewDialog.dispose();
            owner.previewDialog = null;
        }
        preset = null;
        owner.printSource = null;

        // The after-print steps run only for a successful preset print that was started without a
        // preview open.
        if ((hasPreset) && (succeeded) && (!hadPreview)) {
            if ((AppConfig.getInstance().isKantonVersion()) && (PrintSettings2.getInstance().isMerge()) &&
                    (!AfterPrintDialog.isDoNotShowAgain())) {
                new AfterPrintDialog(owner.getContext().getMainFrame()).open();
            }
            owner.getContext().getMainModule().maybeShowNotice();
            owner.getContext().getMainModule().checkForChanges();
        }
    }
}
