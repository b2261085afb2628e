package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Draws the background of a form page - a page of the form's PDF, kept as a {@link ContentSection}
 * (its content streams, resources and matrix) - onto the page image of a {@link PdfGraphics2D}.
 * Like PDF content, the section is placed in page space and not by the transform of the graphics:
 * its content goes behind the cm that {@link ContentSection#toContentString} gives, the section is
 * written as a one-page PDF of the page's size and that page is rendered with PDFBox onto the
 * page image.
 */
public class SectionRenderer {

    private static final Logger logger = Logger.getLogger(SectionRenderer.class.getName());

    /** The resolution of the page images of {@link PdfPage}. */
    private static final double DPI = 150d;

    private final BufferedImage pageImage;

    SectionRenderer(BufferedImage pageImage) {
        this.pageImage = pageImage;
    }

    /**
     * Draws the section onto the page; with paintBkgd the page is filled white first. The print
     * transform, when given, takes the place of the page's own space (see
     * {@link ContentSection#toContentString}).
     */
    public void drawSection(ContentSection section, Graphics2D gr, boolean paintBkgd, AffineTransform printTransform) {
        double scale = DPI / 72d;
        double width = pageImage.getWidth() / scale;
        double height = pageImage.getHeight() / scale;
        Paper paper = new Paper();
        paper.setSize(width, height);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        String cm = section.toContentString(new AffineTransform(), format, printTransform);
        try (PDDocument document = PDDocument.load(writePage(section, cm, width, height))) {
            BufferedImage image = new PDFRenderer(document).renderImage(0, (float) scale, ImageType.ARGB);
            Graphics2D g = pageImage.createGraphics();
            try {
                if (paintBkgd) {
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, pageImage.getWidth(), pageImage.getHeight());
                }
                g.drawImage(image, 0, 0, pageImage.getWidth(), pageImage.getHeight(), null);
            } finally {
                g.dispose();
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "Unable to draw the page background.", e);
        }
    }

    /**
     * A PDF of one page of the given size: its resources are the section's, its contents the
     * section's streams between "q cm" and "Q". Streams become objects of their own.
     */
    private static byte[] writePage(ContentSection section, String cm, double width, double height) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Writer w = new Writer(new CountingOutputStream(bytes));
        w.out.writeString("%PDF-1.4\n");
        w.begin(1);
        w.out.writeString("<</Type /Catalog /Pages 2 0 R>>");
        w.end();
        w.begin(2);
        w.out.writeString("<</Type /Pages /Kids [3 0 R] /Count 1>>");
        w.end();
        int head = 4;
        int tail = 5;
        w.next = 6;
        w.begin(3);
        w.out.writeString("<</Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources ");
        w.out.writeString("<<");
        w.writeEntry("Font", section.getFont());
        w.writeEntry("ExtGState", section.getExtGState());
        w.writeEntry("ColorSpace", section.getColorSpace());
        w.writeEntry("Pattern", section.getPattern());
        w.writeEntry("Shading", section.getShading());
        w.writeEntry("XObject", section.getXObject());
        w.writeEntry("ProcSet", section.getProcSetResource());
        w.writeEntry("Properties", section.getProperties());
        w.out.writeString(">>");
        w.out.writeString(" /Contents [" + head + " 0 R");
        PdfArray contents = section.getProcSet();
        for (int i = 0; contents != null && i < contents.size(); i++) {
            w.out.writeString(" ");
            w.write(contents.get(i));
        }
        w.out.writeString(" " + tail + " 0 R]>>");
        w.end();
        w.writeStream(head, null, ("q\n" + cm).getBytes("ISO-8859-1"));
        w.writeStream(tail, null, "\nQ\n".getBytes("ISO-8859-1"));
        for (int i = 0; i < w.pending.size(); i++) {
            PdfStream stream = w.pending.get(i);
            w.writeStream(w.numbers.get(stream), stream, stream.getBytes());
        }
        w.finish();
        return bytes.toByteArray();
    }

    /** Writes objects in PDF syntax, each stream as an object of its own, and the cross-reference table. */
    private static final class Writer {
        final CountingOutputStream out;
        final PdfWriteContext context = new PdfWriteContext();
        final Map<PdfObject, Integer> numbers = new IdentityHashMap<PdfObject, Integer>();
        final List<PdfStream> pending = new ArrayList<PdfStream>();
        final Map<Integer, Long> offsets = new java.util.TreeMap<Integer, Long>();
        int next;

        Writer(CountingOutputStream out) {
            this.out = out;
        }

        void begin(int number) throws IOException {
            offsets.put(number, out.getCount());
            out.writeString(number + " 0 obj\n");
        }

        void end() throws IOException {
            out.writeString("\nendobj\n");
        }

        void write(PdfObject object) throws IOException {
            if (object == null) {
                out.writeString("null");
            } else if (object instanceof PdfReference) {
                write(((PdfReference) object).resolve());
            } else if (object instanceof PdfStream) {
                Integer number = numbers.get(object);
                if (number == null) {
                    number = next++;
                    numbers.put(object, number);
                    pending.add((PdfStream) object);
                }
                out.writeString(number + " 0 R");
            } else if (object instanceof PdfDictionary) {
                writeEntries((PdfDictionary) object, null);
            } else if (object instanceof PdfArray) {
                out.writeString("[");
                Iterator it = object.iterator();
                while (it.hasNext()) {
                    write((PdfObject) it.next());
                    out.writeString(" ");
                }
                out.writeString("]");
            } else {
                object.writeTo(out, context);
            }
        }

        /** One entry of a dictionary; none for a missing value. */
        void writeEntry(String key, PdfObject value) throws IOException {
            if (value != null) {
                out.writeString("/" + key + " ");
                write(value);
                out.writeString(" ");
            }
        }

        void writeEntries(PdfDictionary dictionary, Integer length) throws IOException {
            out.writeString("<<");
            if (dictionary != null) {
                Iterator keys = dictionary.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (length != null && key.equals("Length")) {
                        continue;
                    }
                    writeEntry(key, dictionary.get(key));
                }
            }
            if (length != null) {
                out.writeString("/Length " + length);
            }
            out.writeString(">>");
        }

        void writeStream(int number, PdfDictionary dictionary, byte[] data) throws IOException {
            begin(number);
            writeEntries(dictionary, data.length);
            out.writeString("\nstream\n");
            out.write(data, 0, data.length);
            out.writeString("\nendstream");
            end();
        }

        void finish() throws IOException {
            long xref = out.getCount();
            int size = next;
            out.writeString("xref\n0 " + size + "\n0000000000 65535 f \n");
            for (int i = 1; i < size; i++) {
                out.writeString(String.format("%010d 00000 n \n", offsets.get(i)));
            }
            out.writeString("trailer\n<</Size " + size + " /Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
            out.flush();
        }
    }
}
