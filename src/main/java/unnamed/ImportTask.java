/*
 * Progress-window task that loads the dialog's transferSource, refreshes the table and records
 * whether any record came in. The dialog reads that result through runAndClose.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Import Stammdata.
 *
 */
class ImportTask extends FrameProgressWait {

    private boolean interactive,
            imported;
    final DataTransferDialog owner;

    public ImportTask(DataTransferDialog owner, MainFrame frame, boolean interactive) {
        super(frame);
        this.owner = owner;
        this.interactive = interactive;
    }

    @Override
    protected void doWork() {
        // Only an interactive run on a DataImportModel uses the chooser, with this task passed in.
        // Every other case calls importStammdata.
        if (interactive && owner.transferSource instanceof DataImportModel) {
            ((DataImportModel) owner.transferSource).importFromChooser(this);
        } else {
            (owner.transferSource).importStammdata();
        }

        if (owner.transferSource.isError() && owner.transferSource.getStatusMessage() != null) {
            try {
                // On error, the status message is taken as a file path and shown in canonical form
                // in the dialog's path label.
                owner.dataPathLabel.setText(new File(owner.transferSource.getStatusMessage()).getCanonicalPath());
            } catch (IOException ex) {
                DataTransferDialog.LOGGER.log(Level.WARNING, "unexpected", ex);
            }
        }

        owner.tableModel.fireTableDataChanged();
        imported = owner.transferSource.count() > 0;
    }

    public boolean runAndClose() {
        return imported;
    }
}
