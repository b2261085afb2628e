/*
 * Opens a modal, asynchronous PDF preview of tax data, using the main module's default form
 * snapshot.
 */
package unnamed;

import java.util.logging.Logger;

public class PdfExportHelper {

	private static final Logger logger = Logger.getLogger(PdfExportHelper.class.getName());

	public static void exportPdf(AbstractTaxData taxData) {
		// prepare the settings for formatting the PDF
		PrintManager printManager = new PrintManager(taxData, taxData.getContext().getMainModule().getDefaultFormSnapshot(), true, false);
		// Other data gets no preview; the file path comes from the document's description.
		if (taxData instanceof TaxDataSource) {
			printManager.setModal(true);
			printManager.setFilePath(((TaxDataSource) taxData).getDocument().getDescription());
			printManager.showPreviewAsync();
		}
	}
}
