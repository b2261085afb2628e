/*
 * Static check of whether a stream source holds a structurally valid PDF. It uses the tax
 * manager's PDF engine when AppConfig.isTaxManager is set, and a reflective engine factory
 * otherwise.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.external.pdf.IPdfEngineFactory;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

final class PdfValidationHelper {

	private static final Logger logger = Logger.getLogger(PdfValidationHelper.class.getName());

	private PdfValidationHelper() {
		// Throwing here blocks instantiation even through reflection.
		throw new Error("Attempt to instantiate static class PdfValidationHelper");
	}

	public static boolean isValidPdf(InstanceContext context, InputStreamSource source) {
		InputStream stream = null;
		try {
			// A source of 4 bytes or fewer returns false without opening a stream. Any Throwable,
			// including one raised while the source builds its content, is logged and gives false.
			// The stream is closed in every case where it was opened.
			if (source.available() > 4) {
				stream = source.openStream();

				IPdfEngineFactory pdfEngineFactory = null;
				if (AppConfig.isTaxManager()) {
					pdfEngineFactory = (IPdfEngineFactory)context.getTaxManager().callDocumentManager("GET.PDF.ENGINE",
							null);
				} else {
					pdfEngineFactory = new ReflectivePdfEngineFactory();
				}
				return pdfEngineFactory.getPdfValidator().isValidPdf(stream);
			}
		} catch(Throwable ex) {
			logger.log(Level.SEVERE, "Validation of the PDF structure failed", ex);
			return false;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch(Throwable ex) {
					logger.log(Level.WARNING, "Error closing pdf stream", ex);
				}
				stream = null;
			}
		}

		// content too short to be a PDF
		return false;
	}
}
