/*
 * Loads one PDF into memory at construction and serves it in two ways until dispose. For java.awt
 * printing it acts as a Pageable, wrapping each PDFBox printable so that pages scale about the
 * imageable origin when the factor is not 1.0. It also returns copies of each page's contents,
 * resources and boxes, converted recursively into the dummy object model. The loaded document and
 * its PDFBox pageable are the state every method reads; dispose closes the document and clears
 * both, so it must be the last call. Encrypted documents can be detected and written out
 * unprotected to a temporary file.
 */
package com.beltavia.pdfwrapper;

import com.beltavia.external.pdf.IPrintPdfWrapper;
import com.beltavia.external.pdf.dummy.DummyPDFArray;
import com.beltavia.external.pdf.dummy.DummyPDFBoolean;
import com.beltavia.external.pdf.dummy.DummyPDFDictionary;
import com.beltavia.external.pdf.dummy.DummyPDFInteger;
import com.beltavia.external.pdf.dummy.DummyPDFName;
import com.beltavia.external.pdf.dummy.DummyPDFObject;
import com.beltavia.external.pdf.dummy.DummyPDFReal;
import com.beltavia.external.pdf.dummy.DummyPDFStream;
import com.beltavia.external.pdf.dummy.DummyPDFString;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.printing.PDFPageable;

/**
 * The PDF engine behind attachments: reads a PDF with Apache PDFBox, hands its pages out as a
 * Pageable scaled by the requested factor, and gives each page's content and resources in the
 * engine-neutral object model of {@code com.beltavia.external.pdf.dummy}.
 */
public class PdfFilePrinter implements IPrintPdfWrapper, Pageable {

    private static final Logger LOGGER = Logger.getLogger(PdfFilePrinter.class.getName());

    /**
     * These are not final because dispose clears them; every page method reads them, so none may
     * be called after dispose.
     */
    private PDDocument document;
    private PDFPageable pages;
    private final double scale;
    private final PrinterJob printerJob;

    /**
     * Scale 1.0 prints pages unscaled, and a null job makes printPdf fall back to the default job.
     */
    public PdfFilePrinter(InputStream inputStream) throws IOException {
        this(inputStream, 1.0, null);
    }

    public PdfFilePrinter(InputStream inputStream, double scale, PrinterJob printerJob) throws IOException {
        // The whole document is parsed here, so a stream that PDFBox cannot read makes the
        // constructor throw the IOException.
        this.document = PDDocument.load(inputStream);
        this.pages = new PDFPageable(document);
        this.scale = scale;
        this.printerJob = printerJob;
    }

    @Override
    public Pageable getPageable() {
        return this;
    }

    @Override
    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    @Override
    public PageFormat getPageFormat(int pageIndex) {
        return pages.getPageFormat(pageIndex);
    }

    @Override
    public Printable getPrintable(int pageIndex) {
        final Printable printable = pages.getPrintable(pageIndex);
        if (scale == 1.0) {
            return printable;
        }
        return new Printable() {
            @Override
            public int print(Graphics graphics, PageFormat pageFormat, int index) throws PrinterException {
                // The scale is applied to a copy of the graphics so it does not leak into the
                // caller's context, and the copy is disposed even when printing throws.
                Graphics2D g = (Graphics2D) graphics.create();
                try {
                    // Translate, scale and translate back scales about the imageable origin: with
                    // imageable X 72 and scale 0.5, x = 172 lands at 72 + 0.5 * (172 - 72) = 122,
                    // while x = 72 stays put.
                    g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
                    g.scale(scale, scale);
                    g.translate(-pageFormat.getImageableX(), -pageFormat.getImageableY());
                    return printable.print(g, pageFormat, index);
                } finally {
                    g.dispose();
                }
            }
        };
    }

    @Override
    public void printPdf() {
        // A job given to the constructor is used; otherwise the platform default job is fetched on
        // each call.
        PrinterJob job = printerJob != null ? printerJob : PrinterJob.getPrinterJob();
        job.setPageable(this);
        try {
            job.print();
        } catch (PrinterException e) {
            // A printer failure is only logged and is not passed to the caller.
            LOGGER.log(Level.WARNING, "Printing the PDF failed", e);
        }
    }

    @Override
    public DummyPDFArray getPageContents(int pageIndex) {
        // getDictionaryObject resolves an indirect Contents entry; it may be one stream or an
        // array of streams, and both forms come back as an array.
        COSBase contents = document.getPage(pageIndex).getCOSObject().getDictionaryObject(COSName.CONTENTS);
        DummyPDFArray result = new DummyPDFArray();
        if (contents instanceof COSArray) {
            for (COSBase item : (COSArray) contents) {
                // Each element gets a fresh path map, so a stream shared by two elements is
                // converted for both; elements that convert to null are dropped.
                DummyPDFObject object = convert(item, new IdentityHashMap<COSBase, Boolean>());
                if (object != null) {
                    result.addObject(object);
                }
            }
        } else if (contents != null) {
            DummyPDFObject object = convert(contents, new IdentityHashMap<COSBase, Boolean>());
            if (object != null) {
                result.addObject(object);
            }
        }
        return result;
    }

    @Override
    public DummyPDFDictionary getPageResources(int pageIndex) {
        PDPage page = document.getPage(pageIndex);
        // A page without resources yields an empty dictionary rather than null.
        COSDictionary resources = page.getResources() != null ? page.getResources().getCOSObject() : new COSDictionary();
        // An empty path means the top dictionary itself is never skipped, so the converted
        // resources come back as a dictionary.
        return (DummyPDFDictionary) convert(resources, new IdentityHashMap<COSBase, Boolean>());
    }

    /**
     * The page's box and rotation: MediaBox, CropBox and Rotate.
     */
    @Override
    public DummyPDFDictionary getPageExtraInfo(int pageIndex) {
        PDPage page = document.getPage(pageIndex);
        DummyPDFDictionary info = new DummyPDFDictionary();
        info.put("MediaBox", convert(page.getMediaBox().getCOSArray(), new IdentityHashMap<COSBase, Boolean>()));
        info.put("CropBox", convert(page.getCropBox().getCOSArray(), new IdentityHashMap<COSBase, Boolean>()));
        info.put("Rotate", new DummyPDFInteger(page.getRotation()));
        return info;
    }

    /**
     * Maps the page's space (origin at the lower left of its crop box) onto the imageable area of
     * the page format, scaled by the requested factor.
     */
    @Override
    public AffineTransform getInitialTransform(int pageIndex, PageFormat pageFormat) {
        PDRectangle box = document.getPage(pageIndex).getCropBox();
        AffineTransform transform = new AffineTransform();
        // The crop box's lower left lands at the imageable X and at page height minus imageable Y
        // minus the scaled box height: height 842, imageable Y 36, box height 800 and scale 0.5
        // give 842 - 36 - 400 = 406.
        transform.translate(pageFormat.getImageableX(),
                pageFormat.getHeight() - pageFormat.getImageableY() - box.getHeight() * scale);
        transform.scale(scale, scale);
        // AffineTransform concatenates, so this step acts first on a point, moving the crop box
        // origin to zero before scaling.
        transform.translate(-box.getLowerLeftX(), -box.getLowerLeftY());
        return transform;
    }

    @Override
    public boolean isPasswordProtected() {
        return document.isEncrypted();
    }

    /**
     * Writes a copy without encryption to a temporary file; null when the document is not
     * encrypted or the copy cannot be written.
     */
    @Override
    public File removePdfSecurity() {
        if (!document.isEncrypted()) {
            return null;
        }
        try {
            File file = File.createTempFile("unprotected", ".pdf");
            file.deleteOnExit();
            // This sets the flag on the loaded document itself, not only on the copy being saved.
            document.setAllSecurityToBeRemoved(true);
            document.save(file);
            return file;
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Unable to remove the PDF security", e);
            return null;
        }
    }

    @Override
    public void dispose() {
        if (document != null) {
            IOUtils.closeQuietly(document);
            document = null;
            pages = null;
        }
    }

    /**
     * Converts one PDFBox object; objects on the path being converted are skipped so that cycles
     * end, and null objects give null.
     */
    private static DummyPDFObject convert(COSBase base, Map<COSBase, Boolean> path) {
        boolean indirect = false;
        // An indirect reference is followed to its target, and the converted result is marked
        // indirect afterwards.
        if (base instanceof COSObject) {
            base = ((COSObject) base).getObject();
            indirect = true;
        }
        // The identity map counts only the very object already being converted higher up as a
        // cycle, so the entry pointing back is left out, while equal but distinct objects convert
        // normally.
        if (base == null || path.containsKey(base)) {
            return null;
        }
        DummyPDFObject result;
        if (base instanceof COSBoolean) {
            result = new DummyPDFBoolean(((COSBoolean) base).getValue());
        } else if (base instanceof COSInteger) {
            result = new DummyPDFInteger(((COSInteger) base).intValue());
        } else if (base instanceof COSFloat) {
            result = new DummyPDFReal(((COSFloat) base).doubleValue());
        } else if (base instanceof COSString) {
            result = new DummyPDFString(((COSString) base).getBytes());
        } else if (base instanceof COSName) {
            result = new DummyPDFName(((COSName) base).getName());
        } else if (base instanceof COSArray) {
            // A container stays on the path only while its children are converted, so an object
            // reached through different branches is converted each time rather than dropped.
            path.put(base, Boolean.TRUE);
            DummyPDFArray array = new DummyPDFArray();
            for (COSBase item : (COSArray) base) {
                DummyPDFObject object = convert(item, path);
                if (object != null) {
                    array.addObject(object);
                }
            }
            path.remove(base);
            result = array;
        } else if (base instanceof COSDictionary) {
            path.put(base, Boolean.TRUE);
            DummyPDFDictionary dictionary;
            // A COSStream is also a COSDictionary, so it must be tested here; its raw, still
            // encoded bytes travel with its dictionary entries.
            if (base instanceof COSStream) {
                dictionary = new DummyPDFStream(readRaw((COSStream) base));
            } else {
                dictionary = new DummyPDFDictionary();
            }
            for (Map.Entry<COSName, COSBase> entry : ((COSDictionary) base).entrySet()) {
                DummyPDFObject object = convert(entry.getValue(), path);
                if (object != null) {
                    dictionary.put(entry.getKey().getName(), object);
                }
            }
            path.remove(base);
            result = dictionary;
        } else {
            // Other types, such as null objects, give null, and the loops that collect elements
            // leave them out.
            return null;
        }
        if (indirect) {
            result.markAsIndirect();
        }
        return result;
    }

    private static byte[] readRaw(COSStream stream) {
        try (InputStream in = stream.createRawInputStream()) {
            return IOUtils.toByteArray(in);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Unable to read a PDF stream", e);
            // A stream that cannot be read gets empty data, and its dictionary entries are still
            // converted.
            return new byte[0];
        }
    }
}
