/*
 * Renders a printable declaration into a temporary PDF file, which the inherited stream methods
 * then serve. isSeekable reports whether that file passes PDF validation.
 */
package unnamed;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides PDF content of the declaration as a stream.
 *
 *
 */
public class PdfDeclarationSource extends FileContentSource implements SeekableStreamSource {

	private static final Logger logger = Logger.getLogger(PdfDeclarationSource.class.getName());

	private AbstractTaxData declaration;

	public PdfDeclarationSource(AbstractTaxData declaration) {
		this.declaration = declaration;
	}

	public AbstractTaxData getDeclaration() {
		return declaration;
	}

	@Override
	public File createFile() {
		// create temporary file to store the PDF
		if (declaration.isPrintable()) {
			// endPrint sits in finally, so each beginPrint is matched even on an early return or
			// an exception.
			declaration.beginPrint();
			try {
				File file = File.createTempFile("temp", ".pdf");
				file.deleteOnExit();

				PrintOptionsTableModel tableModel = new PrintOptionsTableModel(declaration.getContext().getMainModule(), "", true);
				PrintSection printSection = new PrintSection();
				tableModel.printAll(printSection);

				PrintManager printManager = new PrintManager(declaration, true, true);
				printManager.setFilePath(file.getAbsolutePath());
				printManager.setDeleteFileAfter(false);
				// When printing reports false or throws, the method falls through to null, and the
				// temp file is then removed only at JVM exit.
				if (printManager.printToFile(printSection)) {
					return file;
				}
			} catch (Exception ex) {
				logger.log(Level.WARNING, "PdfOfTaxDeclarationProvider. Failed to prepare file.", ex);
			} finally {
				declaration.endPrint();
			}
		}

		// Also reached for a declaration that is not printable; the inherited stream methods turn
		// null into an IOException.
		return null;
	}

	@Override
	public boolean isSeekable() { return PdfValidationHelper.isValidPdf(declaration.getContext(), this); }
}
