/*
 * Creates PDF printing, merging, splitting and validation objects from implementation classes
 * looked up by fully qualified name at run time, so the engine libraries are needed on the
 * classpath but not at compile time. Each method resolves its class, takes the public constructor
 * whose parameters match one of the fixed type arrays below, instantiates it and casts it to the
 * expected interface. A missing class is logged apart from every other failure, and both cases
 * return null, so callers must check the result.
 */
package unnamed;

import com.beltavia.external.pdf.IPdfDocumentMerger;
import com.beltavia.external.pdf.IPdfValidator;
import com.beltavia.external.pdf.IPrintPdfWrapper;
import com.beltavia.external.pdf.ISplitEngineFactory;
import com.beltavia.external.pdf.split.ISplitPdfWrapper;

import java.awt.print.PrinterJob;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A factory that creates the PDF engine objects via reflection.
 */
public class ReflectivePdfEngineFactory implements ISplitEngineFactory {

    private final static Logger LOGGER = Logger.getLogger(ReflectivePdfEngineFactory.class.getName());
    /**
     * The scale parameter is the primitive double, so the implementing constructor must declare
     * double, not Double; reflection unboxes the Double passed in at run time.
     */
    private static final Class<?>[] printArgTypes = new Class[]{InputStream.class, double.class, PrinterJob.class};
    /**
     * streamArgTypes and splitArgTypes list the same single InputStream parameter.
     */
    private static final Class<?>[] streamArgTypes = new Class[]{InputStream.class};
    private static final Class<?>[] outputArgTypes = new Class[]{OutputStream.class};
    private static final Class<?>[] splitArgTypes = new Class[]{InputStream.class};

    public IPrintPdfWrapper getPrintPdfWrapper(InputStream src) {
        Constructor<?> ct = null;
        Object[] args = new Object[]{src};
        IPrintPdfWrapper res = null;
        try {
            // The class is resolved on every call; nothing is cached.
            Class<?> cl = Class.forName("com.beltavia.pdfwrapper.PdfFilePrinter");
            ct = cl.getConstructor(streamArgTypes);
            res = (IPrintPdfWrapper) ct.newInstance(args);
        } catch (java.lang.ClassNotFoundException ce) {
            LOGGER.log(Level.SEVERE, "PdfEngine library is not in the classpath", ce);
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Failed to get instance of the PrintPdfWrapper", t);
        }
        return res;
    }

    public IPrintPdfWrapper getPrintPdfWrapper(InputStream src, double scale, PrinterJob job) {
        Constructor<?> ct = null;
        // The scale is boxed here because newInstance takes an Object array.
        Object[] args = new Object[]{src, new Double(scale), job};
        IPrintPdfWrapper res = null;
        try {
            Class<?> cl = Class.forName("com.beltavia.pdfwrapper.PdfFilePrinter");
            ct = cl.getConstructor(printArgTypes);
            res = (IPrintPdfWrapper) ct.newInstance(args);
        } catch (java.lang.ClassNotFoundException ce) {
            LOGGER.log(Level.SEVERE, "PdfEngine library is not in the classpath", ce);
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Failed to get instance of the PrintPdfWrapper", t);
        }

        return res;
    }

    public IPdfDocumentMerger getPdfDocumentMerger(OutputStream dest) {
        Constructor<?> ct = null;
        Object[] args = new Object[]{dest};
        IPdfDocumentMerger res = null;
        try {
            Class<?> cl = Class.forName("com.beltavia.pdfmerger.PdfDocumentMerger");
            ct = cl.getConstructor(outputArgTypes);
            res = (IPdfDocumentMerger) ct.newInstance(args);
        } catch (java.lang.ClassNotFoundException ce) {
            LOGGER.log(Level.SEVERE, "PdfEngine library is not in the classpath", ce);
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Failed to get instance of the PdfDocumentMerger", t);
        }

        return res;
    }

    public ISplitPdfWrapper getSplitPdfWrapper(InputStream src) {
        Constructor<?> ct = null;
        Object[] args = new Object[]{src};
        ISplitPdfWrapper res = null;
        try {
            Class<?> cl = Class.forName("com.beltavia.pdfsplitter.PdfDocumentSplitter");
            ct = cl.getConstructor(splitArgTypes);
            res = (ISplitPdfWrapper) ct.newInstance(args);
        } catch (java.lang.ClassNotFoundException ce) {
            LOGGER.log(Level.SEVERE, "PdfEngine library is not in the classpath", ce);
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Failed to get instance of the SplitPdfWrapper", t);
        }
        return res;
    }

    public IPdfValidator getPdfValidator() {
        Constructor<?> ct = null;
        IPdfValidator res = null;
        try {
            Class<?> cl = Class.forName("com.beltavia.pdfvalidator.PdfValidator");
            // An empty type array selects the public no-argument constructor.
            ct = cl.getConstructor(new Class<?>[0]);
            res = (IPdfValidator) ct.newInstance();
        } catch (java.lang.ClassNotFoundException ce) {
            LOGGER.log(Level.SEVERE, "PdfEngine library is not in the classpath", ce);
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "Failed to get instance of the PdfValidator", t);
        }

        return res;
    }
}
