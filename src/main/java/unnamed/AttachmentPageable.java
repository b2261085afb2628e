/*
 * Turns a named attachment of the current tax data into a printable Pageable and hands out its
 * pages as PDF content sections. loadAttachment looks the attachment up, reads its content stream
 * and has a PrintWrapperProvider build a PDF print wrapper, which it caches together with the
 * attachment name. getPage then reads page contents, resources and extra info from that cached
 * wrapper and converts each into the local PDF types. close disposes the cached wrapper and drops
 * the context and printer job.
 */
package unnamed;

import com.beltavia.external.pdf.IPrintPdfWrapper;
import com.beltavia.external.pdf.dummy.DummyPDFArray;
import com.beltavia.external.pdf.dummy.DummyPDFDictionary;
import com.beltavia.external.pdf.dummy.DummyPDFObject;

import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An adapter object providing access to attachments that can be rendered as a
 * Pageable.
 *
 */
public class AttachmentPageable {

    private final static Logger LOGGER = Logger.getLogger(AttachmentPageable.class.getName());
    /**
     * The name of the attachment for which a Pageable will be returned.
     */
    private String currentAttachment = "";
    /**
     * The PdfEngine responsible for generating the 'Pageable' for the
     * attachment.
     */
    private IPrintPdfWrapper wrapper;
    /**
     * The current context.
     */
    private AbstractTaxData context;
    /**
     * The current print job.
     */
    private PrinterJob printerJob;
    /**
     * The scaling requested by the user.
     */
    private double scale;

    /**
     * Creates a new AttachmentPageable object.
     *
     * @param context the current tax data
     * @param printerJob the current printer job
     * @param scale the scaling used for rendering the Pageable
     */
    public AttachmentPageable(AbstractTaxData context, PrinterJob printerJob, double scale) {
        this.context = context;
        this.printerJob = printerJob;
        this.scale = scale;
    }

    /**
     * Disposes any cached wrapper and nulls the context and job, so a later loadAttachment for a
     * new name would dereference a null context.
     */
    public void close() {
        context = null;
        printerJob = null;
        if (wrapper != null) {
            wrapper.dispose();
            wrapper = null;
        }
    }

    public Pageable loadAttachment(String name) {
        // Reuses the cached wrapper only for the same name; any other name disposes the cached
        // wrapper.
        if (name.equals(currentAttachment) && wrapper != null) {
            return (Pageable) wrapper;
        }

        // The old wrapper is disposed and cleared before the new lookup, so any failure below
        // leaves nothing cached and the next call for the same name loads it again.
        if (wrapper != null) {
            wrapper.dispose();
        }
        wrapper = null;
        Attachment attachmentAt = context.findAttachment(name);
        // An unknown name is logged as a warning and gives null.
        if (attachmentAt == null) {
            LOGGER.log(Level.WARNING, "Unexpected.",
                    new Error("Unknown attachment: " + name + "."));
            return null;
        }

        try {
            AttachmentContent attachmentContent = context.getContext().getMainModule().getAttachmentContent(attachmentAt.getGuid());
            if (attachmentContent == null) {
                LOGGER.log(Level.WARNING, "Unexpected.",
                        new Error("Attachment '" + name + "' is empty."));
                return null;
            }
            // The content stream goes to the provider with the scale and printer job given at
            // construction.
            InputStream in = attachmentContent.getStream();
            PrintWrapperProvider provider = new PrintWrapperProvider(context.getContext(), in, scale, printerJob);
            IPrintPdfWrapper internalWrapper = provider.createWrapper();
            // A null wrapper means the engine factory failed; nothing is cached, so a later call
            // tries again.
            if (internalWrapper == null) {
                return null;
            }
            // Wrapper and name are stored together, and only on success, which keeps the cache
            // check at the top consistent.
            wrapper = internalWrapper;
            currentAttachment = name;
            return (Pageable) internalWrapper;
        } catch (Throwable e) {
            LOGGER.log(Level.WARNING, "Unable to get 'Pageable' from attachment.", e);
        }

        return null;
    }

    /**
     * Needs a wrapper from a successful loadAttachment; with none cached, the first wrapper call
     * throws NullPointerException. Each of the three PDF parts is converted on its own, so a part
     * that fails to convert comes back as an empty array or dictionary.
     */
    public ContentSection getPage(PageFormat pageFormat, int pageIndex) {
        wrapper.getPageable();
        AffineTransform initialTransform = wrapper.getInitialTransform(pageIndex, pageFormat);
        DummyPDFArray dummyContentsArray = wrapper.getPageContents(pageIndex);
        DummyPDFDictionary dummyResourcesDictionary = wrapper.getPageResources(pageIndex);
        DummyPDFDictionary dummyExtraInfo = wrapper.getPageExtraInfo(pageIndex);
        PdfArray contents = (PdfArray) convertObject(dummyContentsArray, new PdfArray());
        PdfDictionary resources = (PdfDictionary) convertObject(dummyResourcesDictionary, new PdfDictionary());
        PdfDictionary extraInfo = (PdfDictionary) convertObject(dummyExtraInfo, new PdfDictionary());

        return new ContentSection(contents, resources, extraInfo, initialTransform);
    }

    /**
     * Copies a wrapper-side PDF object into the local type by writing it with serialize into an
     * in-memory byte stream and reading it back with deserialize on the supplied empty instance;
     * if either step throws IOException, that empty instance is returned as is.
     */
    private PdfObject convertObject(DummyPDFObject dummyObject, PdfObject pdfObject) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            dummyObject.serialize(new DataOutputStream(bos));
            bos.flush();
            bos.close();
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            pdfObject = pdfObject.deserialize(new DataInputStream(bis));
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "Unable to convert PDf object of attachments.", e);
        }
        return pdfObject;
    }
}
