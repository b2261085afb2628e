package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A WindowListener that fits and centers the preview on dialog open and
 * disposes the dialog on dialog close.
 */
class PrintPreviewWindowListener extends WindowAdapter {

	private PrintPreviewDialog dialog;


	public PrintPreviewWindowListener(PrintPreviewDialog pd) {
		this.dialog = pd;
	}


	/**
	 * Fits and centers only once the dialog is open, when the preview has a parent size.
	 */
	public void windowOpened(WindowEvent e) {
		dialog.getPreview().fitToParent();
		dialog.getPreview().centerInParent();
	}


	/**
	 * Closing the window disposes the dialog, which also unregisters its actions.
	 */
	public void windowClosing(WindowEvent e) {
		dialog.dispose();
	}

}
