/*
 * Builds a PDF print wrapper for one content stream, choosing the engine factory at call time.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.external.pdf.IPdfEngineFactory;
import com.beltavia.external.pdf.IPrintPdfWrapper;

import java.awt.print.PrinterJob;
import java.io.InputStream;

public class PrintWrapperProvider {

    private final InstanceContext context;
    private final InputStream stream;
    private final double scale;
    private final PrinterJob printerJob;
    private boolean failed = false;

    public PrintWrapperProvider(InstanceContext context, InputStream stream, double scale, PrinterJob printerJob) {
        this.context = context;
        this.stream = stream;
        this.scale = scale;
        this.printerJob = printerJob;
    }

    public IPrintPdfWrapper createWrapper() {
        try {
            IPdfEngineFactory engineFactory = null;
            // In tax manager mode the factory is fetched from the document manager with the
            // GET.PDF.ENGINE call; otherwise it is created by reflection.
            if (AppConfig.isTaxManager()) {
                engineFactory = (IPdfEngineFactory) context.getTaxManager().callDocumentManager("GET.PDF.ENGINE", null);
            } else {
                engineFactory = new ReflectivePdfEngineFactory();
            }
            return engineFactory.getPrintPdfWrapper(stream, scale, printerJob);
        } catch (Throwable e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

    public boolean isFailed() {
        return failed;
    }
}
