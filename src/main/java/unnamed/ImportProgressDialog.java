package unnamed;

import javax.swing.JProgressBar;

/**
 * A modal dialog that blocks the given dialog when data is imported.
 * 
 */
class ImportProgressDialog extends WaitDialog {

	final DataTransferPanel panel;

	/**
	 * Creates a new instance.
	 * 
	 * @param owner
	 *            owner dialog.
	 * @param progress
	 *            a progress bar if required
	 */
	public ImportProgressDialog(DataTransferPanel owner, JProgressBar progress) {
		super(owner, progress);
		this.panel = owner;
	}

	@Override
	protected void runTask() {
		panel.importSelected(getProgressBar());
	}
}
