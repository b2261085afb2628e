/*
 * Wraps a PDFBox page sized in points from its page format, and drawing reaches it through a
 * raster. getGraphics makes an RGB image at 150 dots per inch and hands it to a PdfGraphics2D.
 * writeImage embeds a finished image, as JPEG at the given quality or losslessly, in the owning
 * document's PDDocument. It then stretches the image over the whole page.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * A page of the built-in PDF writer, as large as its page format.
 */
public class PdfPage {

    private static final double DPI = 150d;

    private final PdfDocument document;

    private final PageFormat format;

    private final PDPage page;

    PdfPage(PdfDocument document, PageFormat format) {
        this.document = document;
        this.format = format;
        this.page = new PDPage(new PDRectangle((float) format.getWidth(), (float) format.getHeight()));
    }

    PDPage getPage() {
        return page;
    }

    public PageFormat getPageFormat() {
        return format;
    }

    /**
     * A graphics in page coordinates; what is drawn is written to the page on dispose.
     */
    public PdfGraphics2D getGraphics() {
        // Page format sizes are in points (1/72 inch), so the scale is 150/72 ≈ 2.083; an A4 width
        // of 595 points gives ceil(1239.6) = 1240 pixels.
        double scale = DPI / 72d;
        BufferedImage image = new BufferedImage((int) Math.ceil(format.getWidth() * scale),
                (int) Math.ceil(format.getHeight() * scale), BufferedImage.TYPE_INT_RGB);
        return new PdfGraphics2D(this, image, scale);
    }

    void writeImage(BufferedImage image, boolean jpeg, float quality) {
        try {
            PDImageXObject xObject = jpeg
                    ? JPEGFactory.createFromImage(document.getDocument(), image, quality)
                    : LosslessFactory.createFromImage(document.getDocument(), image);
            // APPEND with resetContext true keeps the page's earlier content and isolates its
            // graphics state, so each call adds a new image on top of what is already there.
            try (PDPageContentStream stream = new PDPageContentStream(document.getDocument(), page,
                    PDPageContentStream.AppendMode.APPEND, true)) {
                // The image is drawn at the origin with the page's size in points, so the denser
                // raster is scaled down to fit the page exactly.
                stream.drawImage(xObject, 0, 0, (float) format.getWidth(), (float) format.getHeight());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
