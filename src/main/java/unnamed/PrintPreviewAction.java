package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Performs the print preview actions and is built upon the {@link Action} class
 * provided by Swing.
 */
class PrintPreviewAction extends AbstractAction {

	private final String command;

	private PrintPreviewDialog dialog;


	/**
	 * Creates an action for the specified print preview dialog and command.
	 * 
	 * @param pd
	 *            the print preview dialog
	 * @param kind
	 *            the type of command that describes the action to perform
	 */
	PrintPreviewAction(PrintPreviewDialog pd, String kind) {
		this.dialog = pd;
		this.command = kind;
	}


	/**
	 * Paging commands refresh the page label afterwards; zoom steps are 0.2.
	 */
	public void actionPerformed(ActionEvent e) {
		if (command.equals("previewClose"))
			dialog.dispose();
		else if (command.equals("previewPrint"))
			dialog.print();
		else if (command.equals("previewPrintToFile"))
			dialog.printToFile();
		else if (command.equals("previewFirstPage")) {
			dialog.getPreview().setPageIndex(0);
			dialog.updatePageLabel();
		} else if (command.equals("previewPrevPage")) {
			dialog.getPreview().scrollPages(-1);
			dialog.updatePageLabel();
		} else if (command.equals("previewNextPage")) {
			dialog.getPreview().scrollPages(1);
			dialog.updatePageLabel();
		} else if (command.equals("previewLastPage")) {
			dialog.getPreview().setPageIndex(dialog.getPreview().getLastPageIndex());
			dialog.updatePageLabel();
		} else if (command.equals("previewZoomIn"))
			dialog.getPreview().zoomBy(0.2);
		else if (command.equals("previewZoomOut"))
			dialog.getPreview().zoomBy(-0.2);
	}

}
