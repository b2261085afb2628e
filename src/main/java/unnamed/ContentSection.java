/*
 * Represents one serialized page content record: a procedure-set array, a resource dictionary, a
 * font dictionary and a transform matrix. readFrom restores these from a length-prefixed record,
 * the resource getters look up entries in the resource dictionary and follow references, and
 * toContentString turns the matrix into a PDF "cm" operator line. The no-argument constructor
 * starts with an identity matrix, which readFrom replaces.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Extracted from pdf specification.
 * 
 * The content stream (see 7.7.2, "Content Streams") contains the graphics 
 * objects to be rendered on a single page. It is a PdfStreamObject whose 
 * dictionary may include an optional <b>Resources</b> entry.
 *
 */
public final class ContentSection {
    private static final Logger logger = Logger.getLogger(ContentSection.class.getName());

    private PdfArray procSetArray;
    /** Is used to keep resources as fonts, XObjects, procs and else. */
    private PdfDictionary resourceDict;
    private PdfDictionary fontDict;
    private AffineTransform matrix;

    public ContentSection() {
        super();
        matrix = new AffineTransform();
    }

    public ContentSection(PdfArray procSetArray, PdfDictionary resourceDict, PdfDictionary fontDict, AffineTransform matrix) {
        super();
        this.procSetArray = procSetArray;
        this.resourceDict = resourceDict;
        this.fontDict = fontDict;
        this.matrix = matrix;
    }

    public PdfArray getProcSet() {
        return procSetArray;
    }

    /**
     * Called for each page by ContentGroup.releasePages to dispose of the three PDF objects; the
     * matrix is left as it is.
     */
    public void flush() {
        procSetArray.dispose();
        resourceDict.dispose();
        fontDict.dispose();
    }

    public PdfDictionary getFontDict() {
        return fontDict;
    }

    private void readMatrix(DataInputStream dis) throws IOException {
        // The six doubles are read in AffineTransform constructor order m00, m10, m01, m11, m02,
        // m12, the same a b c d e f order a PDF matrix uses.
        double mx[] = new double[6];
        mx[0] = dis.readDouble();
        mx[1] = dis.readDouble();
        mx[2] = dis.readDouble();
        mx[3] = dis.readDouble();
        mx[4] = dis.readDouble();
        mx[5] = dis.readDouble();
        matrix = new AffineTransform(mx[0], mx[1], mx[2], mx[3], mx[4], mx[5]);
    }

    public void readFrom(DataInputStream dis) throws IOException {
        int length = dis.readInt();
        byte bytes[] = readBytes(dis, length);
        // Parsing from a copy of exactly length bytes moves the outer stream forward by the whole
        // record no matter how much the deserializers consume, so the next section starts at the
        // right offset.
        DataInputStream subDis = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            // The four parts are read in this fixed order, and reordering these lines would
            // misread every record.
            procSetArray = (PdfArray) new PdfArray().deserialize(subDis);
            resourceDict = (PdfDictionary) new PdfDictionary().deserialize(subDis);
            fontDict = (PdfDictionary) new PdfDictionary().deserialize(subDis);
            readMatrix(subDis);
        } catch (IOException e) {
            throw e;
        }
        subDis.close();
        subDis = null;
    }

    /**
     * Same chunked copy as ContentGroup.readBytes: at most 8192 bytes per read, and a stream that
     * ends early yields a shorter array.
     */
    private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
        if (length < 0)
            throw new IOException("Invalid section length: " + length);
        byte[] buf = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
        int remaining = length;
        while (remaining > 0) {
            int n = dis.read(buf, 0, Math.min(buf.length, remaining));
            if (n < 0)
                break;
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public PdfDictionary getFont() {
        // Each resource getter follows this pattern: look up its key in the resource dictionary,
        // resolve the value if it is an indirect PdfReference, and cast it to the expected type,
        // so a value of another type throws ClassCastException.
        PdfObject pdfObject = resourceDict.get("Font");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public PdfDictionary getExtGState() {
        PdfObject pdfObject = resourceDict.get("ExtGState");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public PdfDictionary getColorSpace() {
        PdfObject pdfObject = resourceDict.get("ColorSpace");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public PdfDictionary getPattern() {
        PdfObject pdfObject = resourceDict.get("Pattern");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public PdfDictionary getShading() {
        PdfObject pdfObject = resourceDict.get("Shading");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public PdfDictionary getXObject() {
        PdfObject pdfObject = resourceDict.get("XObject");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public PdfArray getProcSetResource() {
        PdfObject pdfObject = resourceDict.get("ProcSet");
        // ProcSet is cast to PdfArray, unlike the dictionary-valued keys above.
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfArray) pdfObject;
    }

    public PdfDictionary getProperties() {
        PdfObject pdfObject = resourceDict.get("Properties");
        if (pdfObject instanceof PdfReference)
            pdfObject = ((PdfReference) pdfObject).resolve();
        return (PdfDictionary) pdfObject;
    }

    public String toContentString(AffineTransform rootTransform, PageFormat page, AffineTransform startPage) {
        // The input transforms are copied so the callers' objects are not changed; a non-null
        // startPage replaces rootTransform as the base.
        AffineTransform pageTransform = new AffineTransform(rootTransform);
        if (startPage != null) {
            pageTransform = new AffineTransform(startPage);
        }

        // concatenate makes the result base times matrix, so section coordinates are mapped by the
        // section matrix first and then by the base.
        pageTransform.concatenate(matrix);

        return toCmString(pageTransform, page);
    }

    public String toCmString(AffineTransform rootTransform, PageFormat page) {
        AffineTransform pageTransform = new AffineTransform(rootTransform);
        double pg[] = new double[6];
        // getMatrix fills {m00, m10, m01, m11, m02, m12}, which is the a b c d e f operand order
        // of the PDF cm operator.
        pageTransform.getMatrix(pg);

        StringBuffer sb = new StringBuffer();
        sb.append(pg[0]).append(" ");
        sb.append(pg[1]).append(" ");
        sb.append(pg[2]).append(" ");
        sb.append(pg[3]).append(" ");
        sb.append(pg[4]).append(" ");
        sb.append(pg[5]).append(" ");
        // For a transform that only translates by (10, 20) the result is "1.0 0.0 0.0 1.0 10.0
        // 20.0 cm" plus a newline, since double values print with a decimal point.
        sb.append("cm").append("\n");

        return sb.toString();
    }
}
