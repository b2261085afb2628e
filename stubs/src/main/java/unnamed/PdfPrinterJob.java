/*
 * Builds a PDF with Apache PDFBox from what a Printable or Pageable draws. print() makes a fresh
 * document and calls the painter once per page index, giving it a PdfPageGraphics bound to that
 * page's content stream. A page is kept only while the painter answers PAGE_EXISTS. writeFile then
 * titles the document with the job name and saves it, and finish closes it. The graphics keeps its
 * own transform and clip in page space and flips each shape into PDF space only as it writes it.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.text.AttributedCharacterIterator;
import java.util.Map;

import javax.swing.ImageIcon;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;

/**
 * Stand-in for the PDF printer job of the commercial PDF library that the program wrote its PDF
 * files with; no package registry serves that library. Like the original, it is a PrinterJob:
 * the pages that the Printables of its Pageable draw are written into a real PDF file by
 * {@link #writeFile(String)}, here through Apache PDFBox. Text is written as text in the
 * standard PDF fonts, shapes as paths and pictures as images.
 * <p>
 * {@link #register(String)} keeps the key it is given; nothing checks or makes up a key.
 */
public class PdfPrinterJob extends PrinterJob {

    private static String registeredKey;

    private Pageable pageable;
    private Printable printable;
    private PageFormat printableFormat;
    private String jobName = "";
    private int copies = 1;
    private boolean cancelled;
    private PdfDocumentBuilder document;

    protected PdfPrinterJob() {
    }

    /**
     * Keeps the library key as given.
     */
    public static void register(String key) {
        registeredKey = key;
    }

    public static PrinterJob create() {
        return new PdfPrinterJob();
    }

    @Override
    public void setPrintable(Printable painter) {
        setPrintable(painter, defaultPage());
    }

    @Override
    public void setPrintable(Printable painter, PageFormat format) {
        this.printable = painter;
        this.printableFormat = format;
        this.pageable = null;
    }

    @Override
    public void setPageable(Pageable document) throws NullPointerException {
        if (document == null) {
            throw new NullPointerException("pageable");
        }
        this.pageable = document;
        this.printable = null;
    }

    /**
     * There is no dialog for a file: the job always goes on.
     */
    @Override
    public boolean printDialog() {
        return true;
    }

    @Override
    public PageFormat pageDialog(PageFormat page) {
        // Unlike a printer's PrinterJob, this shows no dialog. The same format object comes back
        // unchanged, not a copy.
        return page;
    }

    /**
     * An A4 page whose whole area can be drawn on.
     */
    @Override
    public PageFormat defaultPage(PageFormat page) {
        PageFormat format = (PageFormat) page.clone();
        Paper paper = new Paper();
        paper.setSize(PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight());
        paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
        format.setPaper(paper);
        return format;
    }

    @Override
    public PageFormat validatePage(PageFormat page) {
        // The page is only cloned, not fitted to a device. A printer's PrinterJob would adjust the
        // paper and imageable area to what the printer supports.
        return (PageFormat) page.clone();
    }

    /**
     * Draws the pages into the document that {@link #writeFile(String)} then saves.
     */
    @Override
    public void print() throws PrinterException {
        if (document != null) {
            document.close0();
        }
        document = new PdfDocumentBuilder();
        try {
            if (pageable != null) {
                int count = pageable.getNumberOfPages();
                for (int i = 0; !cancelled && (count == Pageable.UNKNOWN_NUMBER_OF_PAGES || i < count); i++) {
                    if (!printPage(pageable.getPrintable(i), pageable.getPageFormat(i), i)) {
                        break;
                    }
                }
            } else if (printable != null) {
                for (int i = 0; !cancelled; i++) {
                    if (!printPage(printable, printableFormat, i)) {
                        break;
                    }
                }
            } else {
                throw new PrinterException("Nothing to print");
            }
        } catch (IOException e) {
            PrinterException pe = new PrinterException(e.getMessage());
            pe.initCause(e);
            throw pe;
        }
    }

    private boolean printPage(Printable painter, PageFormat format, int index) throws PrinterException, IOException {
        PDPage page = new PDPage(new PDRectangle((float) format.getWidth(), (float) format.getHeight()));
        PDPageContentStream stream = new PDPageContentStream(document, page);
        int result;
        try {
            PdfPageGraphics graphics = new PdfPageGraphics(document, stream, (float) format.getHeight());
            result = painter.print(graphics, format, index);
            graphics.dispose();
        } finally {
            stream.close();
        }
        if (result != Printable.PAGE_EXISTS) {
            return false;
        }
        document.addPage(page);
        return true;
    }

    /**
     * Prints the pages, unless {@link #print()} already did, and saves them as a PDF file.
     */
    public void writeFile(String path) throws PrinterException {
        if (document == null) {
            print();
        }
        try {
            document.getDocumentInformation().setTitle(jobName);
            document.save(path);
        } catch (IOException e) {
            PrinterException pe = new PrinterException("Unable to write " + path + ": " + e.getMessage());
            pe.initCause(e);
            throw pe;
        }
    }

    /**
     * Releases the pages held since the last print.
     */
    public void finish() {
        if (document != null) {
            document.close0();
            document = null;
        }
    }

    @Override
    public void setCopies(int copies) {
        // The count is only stored. print() draws each page once whatever it is, where a printer
        // job would print that many copies.
        this.copies = copies;
    }

    @Override
    public int getCopies() {
        return copies;
    }

    @Override
    public String getUserName() {
        return System.getProperty("user.name");
    }

    @Override
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    @Override
    public String getJobName() {
        return jobName;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /** A PDDocument that closes without a checked exception. */
    private static final class PdfDocumentBuilder extends PDDocument {
        void close0() {
            try {
                close();
            } catch (IOException e) {
                // nothing more to release
            }
        }
    }

    /**
     * A Graphics2D that writes what is drawn on it into the content stream of one PDF page. Its
     * space is that of a printer page: points, origin at the top left.
     */
    static final class PdfPageGraphics extends Graphics2D {

        private static final Graphics2D METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

        private final PDDocument document;
        private final PDPageContentStream stream;
        /** From page space (top left, y down) to PDF space (bottom left, y up). */
        private final AffineTransform base;

        private AffineTransform transform = new AffineTransform();
        /** The clip in page space, or null. */
        private Shape clip;
        private Paint paint = Color.BLACK;
        private Color background = Color.WHITE;
        private Stroke stroke = new BasicStroke();
        private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
        private Composite composite = AlphaComposite.SrcOver;
        private final RenderingHints hints = new RenderingHints(null);

        PdfPageGraphics(PDDocument document, PDPageContentStream stream, float pageHeight) {
            this.document = document;
            this.stream = stream;
            this.base = new AffineTransform(1, 0, 0, -1, 0, pageHeight);
        }

        private PdfPageGraphics(PdfPageGraphics other) {
            this.document = other.document;
            this.stream = other.stream;
            this.base = other.base;
            this.transform = new AffineTransform(other.transform);
            this.clip = other.clip;
            this.paint = other.paint;
            this.background = other.background;
            this.stroke = other.stroke;
            this.font = other.font;
            this.composite = other.composite;
            this.hints.putAll(other.hints);
        }

        @Override
        public Graphics create() {
            return new PdfPageGraphics(this);
        }

        @Override
        public void dispose() {
        }

        // ---------------------------------------------------------------- writing

        private Color currentColor() {
            if (paint instanceof Color) {
                return (Color) paint;
            }
            // A GradientPaint is drawn as a solid fill of its first colour, and any other
            // non-Color paint as black. Graphics2D would paint the gradient or texture.
            if (paint instanceof GradientPaint) {
                return ((GradientPaint) paint).getColor1();
            }
            return Color.BLACK;
        }

        /**
         * Opens a graphics state with the clip, the colour and its transparency.
         */
        private void begin(Color color) throws IOException {
            stream.saveGraphicsState();
            if (clip != null) {
                writePath(base.createTransformedShape(clip));
                stream.clip();
            }
            float alpha = color.getAlpha() / 255f;
            // Only the extra alpha of an AlphaComposite is used and its rule is ignored, so every
            // composite acts as source-over, unlike Graphics2D.
            if (composite instanceof AlphaComposite) {
                alpha *= ((AlphaComposite) composite).getAlpha();
            }
            if (alpha < 1f) {
                PDExtendedGraphicsState state = new PDExtendedGraphicsState();
                state.setNonStrokingAlphaConstant(alpha);
                state.setStrokingAlphaConstant(alpha);
                stream.setGraphicsStateParameters(state);
            }
            stream.setNonStrokingColor(color.getRed(), color.getGreen(), color.getBlue());
        }

        /**
         * Writes a path given in PDF space; returns its winding rule.
         */
        private int writePath(Shape shape) throws IOException {
            PathIterator it = shape.getPathIterator(null);
            float[] c = new float[6];
            float lastX = 0;
            float lastY = 0;
            while (!it.isDone()) {
                switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO:
                    stream.moveTo(c[0], c[1]);
                    lastX = c[0];
                    lastY = c[1];
                    break;
                case PathIterator.SEG_LINETO:
                    stream.lineTo(c[0], c[1]);
                    lastX = c[0];
                    lastY = c[1];
                    break;
                case PathIterator.SEG_QUADTO:
                    stream.curveTo(lastX + 2f / 3f * (c[0] - lastX), lastY + 2f / 3f * (c[1] - lastY),
                            c[2] + 2f / 3f * (c[0] - c[2]), c[3] + 2f / 3f * (c[1] - c[3]), c[2], c[3]);
                    lastX = c[2];
                    lastY = c[3];
                    break;
                case PathIterator.SEG_CUBICTO:
                    stream.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    lastX = c[4];
                    lastY = c[5];
                    break;
                case PathIterator.SEG_CLOSE:
                    stream.closePath();
                    break;
                default:
                    break;
                }
                it.next();
            }
            return it.getWindingRule();
        }

        private void fillInPage(Shape pageShape, Color color) {
            try {
                begin(color);
                int rule = writePath(base.createTransformedShape(pageShape));
                if (rule == PathIterator.WIND_EVEN_ODD) {
                    stream.fillEvenOdd();
                } else {
                    stream.fill();
                }
                stream.restoreGraphicsState();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void fill(Shape s) {
            fillInPage(transform.createTransformedShape(s), currentColor());
        }

        @Override
        public void draw(Shape s) {
            fill(stroke.createStrokedShape(s));
        }

        private static PDType1Font pdfFont(Font f) {
            String family = f.getFamily().toLowerCase();
            boolean bold = f.isBold();
            boolean italic = f.isItalic();
            if (family.contains("mono") || family.contains("courier")) {
                return bold ? (italic ? PDType1Font.COURIER_BOLD_OBLIQUE : PDType1Font.COURIER_BOLD)
                        : (italic ? PDType1Font.COURIER_OBLIQUE : PDType1Font.COURIER);
            }
            if ((family.contains("serif") && !family.contains("sans")) || family.contains("times")) {
                return bold ? (italic ? PDType1Font.TIMES_BOLD_ITALIC : PDType1Font.TIMES_BOLD)
                        : (italic ? PDType1Font.TIMES_ITALIC : PDType1Font.TIMES_ROMAN);
            }
            return bold ? (italic ? PDType1Font.HELVETICA_BOLD_OBLIQUE : PDType1Font.HELVETICA_BOLD)
                    : (italic ? PDType1Font.HELVETICA_OBLIQUE : PDType1Font.HELVETICA);
        }

        /** Characters the font's encoding lacks become '?'. */
        private static String encodable(PDType1Font f, String text) {
            StringBuilder sb = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                try {
                    f.encode(String.valueOf(ch));
                    sb.append(ch);
                } catch (IllegalArgumentException | IOException e) {
                    sb.append(Character.isWhitespace(ch) ? ' ' : '?');
                }
            }
            return sb.toString();
        }

        @Override
        public void drawString(String str, float x, float y) {
            if (str == null || str.isEmpty()) {
                return;
            }
            PDType1Font pdf = pdfFont(font);
            AffineTransform at = new AffineTransform(base);
            at.concatenate(transform);
            at.translate(x, y);
            at.concatenate(font.getTransform());
            at.scale(1, -1);
            try {
                begin(currentColor());
                stream.beginText();
                stream.setFont(pdf, font.getSize2D());
                stream.setTextMatrix(new Matrix(at));
                stream.showText(encodable(pdf, str));
                stream.endText();
                stream.restoreGraphicsState();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void drawString(String str, int x, int y) {
            drawString(str, (float) x, (float) y);
        }

        @Override
        public void drawString(AttributedCharacterIterator iterator, float x, float y) {
            // The text's attributes are dropped and it is drawn in the current font and paint.
            // Graphics2D would apply the fonts and colours the iterator carries.
            StringBuilder sb = new StringBuilder();
            for (char c = iterator.first(); c != AttributedCharacterIterator.DONE; c = iterator.next()) {
                sb.append(c);
            }
            drawString(sb.toString(), x, y);
        }

        @Override
        public void drawString(AttributedCharacterIterator iterator, int x, int y) {
            drawString(iterator, (float) x, (float) y);
        }

        @Override
        public void drawGlyphVector(GlyphVector g, float x, float y) {
            fill(g.getOutline(x, y));
        }

        // ---------------------------------------------------------------- images

        private static BufferedImage toBuffered(Image img) {
            if (img instanceof BufferedImage) {
                return (BufferedImage) img;
            }
            Image loaded = new ImageIcon(img).getImage();
            int w = loaded.getWidth(null);
            int h = loaded.getHeight(null);
            if (w <= 0 || h <= 0) {
                return null;
            }
            BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = bi.createGraphics();
            g.drawImage(loaded, 0, 0, null);
            g.dispose();
            return bi;
        }

        @Override
        public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
            BufferedImage bi = toBuffered(img);
            if (bi == null) {
                return true;
            }
            AffineTransform at = new AffineTransform(base);
            at.concatenate(transform);
            if (xform != null) {
                at.concatenate(xform);
            }
            at.translate(0, bi.getHeight());
            at.scale(bi.getWidth(), -bi.getHeight());
            try {
                PDImageXObject image = LosslessFactory.createFromImage(document, bi);
                begin(Color.BLACK);
                stream.drawImage(image, new Matrix(at));
                stream.restoreGraphicsState();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
            BufferedImage bi = toBuffered(img);
            if (bi == null) {
                return true;
            }
            if (bgcolor != null) {
                fillInPage(transform.createTransformedShape(new Rectangle(x, y, width, height)), bgcolor);
            }
            AffineTransform xform = AffineTransform.getTranslateInstance(x, y);
            xform.scale((double) width / bi.getWidth(), (double) height / bi.getHeight());
            return drawImage(bi, xform, observer);
        }

        @Override
        public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
            return drawImage(img, x, y, width, height, null, observer);
        }

        @Override
        public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
            BufferedImage bi = toBuffered(img);
            return bi == null || drawImage(bi, x, y, bi.getWidth(), bi.getHeight(), bgcolor, observer);
        }

        @Override
        public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
            return drawImage(img, x, y, null, observer);
        }

        @Override
        public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
                Color bgcolor, ImageObserver observer) {
            BufferedImage bi = toBuffered(img);
            if (bi == null || sx2 == sx1 || sy2 == sy1) {
                return true;
            }
            BufferedImage part = bi.getSubimage(Math.min(sx1, sx2), Math.min(sy1, sy2), Math.abs(sx2 - sx1), Math.abs(sy2 - sy1));
            return drawImage(part, Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1), bgcolor, observer);
        }

        @Override
        public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
                ImageObserver observer) {
            return drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null, observer);
        }

        @Override
        public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
            drawImage(op != null ? op.filter(img, null) : img, x, y, null);
        }

        @Override
        public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
            BufferedImage bi;
            if (img instanceof BufferedImage) {
                bi = (BufferedImage) img;
            } else {
                bi = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
                bi.createGraphics().drawRenderedImage(img, new AffineTransform());
            }
            drawImage(bi, xform, null);
        }

        @Override
        public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
            drawRenderedImage(img.createDefaultRendering(), xform);
        }

        // ---------------------------------------------------------------- Graphics shapes

        @Override
        public void drawLine(int x1, int y1, int x2, int y2) {
            draw(new Line2D.Float(x1, y1, x2, y2));
        }

        @Override
        public void fillRect(int x, int y, int width, int height) {
            fill(new Rectangle(x, y, width, height));
        }

        @Override
        public void clearRect(int x, int y, int width, int height) {
            fillInPage(transform.createTransformedShape(new Rectangle(x, y, width, height)), background);
        }

        @Override
        public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
            draw(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
        }

        @Override
        public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
            fill(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
        }

        @Override
        public void drawOval(int x, int y, int width, int height) {
            draw(new Ellipse2D.Float(x, y, width, height));
        }

        @Override
        public void fillOval(int x, int y, int width, int height) {
            fill(new Ellipse2D.Float(x, y, width, height));
        }

        @Override
        public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
            draw(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
        }

        @Override
        public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
            fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
        }

        @Override
        public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
            if (nPoints < 2) {
                return;
            }
            java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float();
            path.moveTo(xPoints[0], yPoints[0]);
            for (int i = 1; i < nPoints; i++) {
                path.lineTo(xPoints[i], yPoints[i]);
            }
            draw(path);
        }

        @Override
        public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
            draw(new java.awt.Polygon(xPoints, yPoints, nPoints));
        }

        @Override
        public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
            fill(new java.awt.Polygon(xPoints, yPoints, nPoints));
        }

        /**
         * What is written to a page cannot be read back, so nothing is copied.
         */
        @Override
        public void copyArea(int x, int y, int width, int height, int dx, int dy) {
        }

        // ---------------------------------------------------------------- state

        @Override
        public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
            Shape shape = transform.createTransformedShape(onStroke ? stroke.createStrokedShape(s) : s);
            return shape.intersects(rect);
        }

        @Override
        public GraphicsConfiguration getDeviceConfiguration() {
            return METRICS.getDeviceConfiguration();
        }

        @Override
        public void setComposite(Composite comp) {
            this.composite = comp;
        }

        @Override
        public Composite getComposite() {
            return composite;
        }

        @Override
        public void setPaint(Paint paint) {
            if (paint != null) {
                this.paint = paint;
            }
        }

        @Override
        public Paint getPaint() {
            return paint;
        }

        @Override
        public void setColor(Color c) {
            setPaint(c);
        }

        @Override
        public Color getColor() {
            return currentColor();
        }

        @Override
        public void setPaintMode() {
        }

        /**
         * Ignored, so drawing stays in paint mode. Graphics would switch to XOR with this colour.
         */
        @Override
        public void setXORMode(Color c1) {
        }

        @Override
        public void setStroke(Stroke s) {
            this.stroke = s;
        }

        @Override
        public Stroke getStroke() {
            return stroke;
        }

        @Override
        public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
            // Hints are only stored and handed back, and no drawing reads them. In Graphics2D,
            // antialiasing and similar hints change the output.
            hints.put(hintKey, hintValue);
        }

        @Override
        public Object getRenderingHint(RenderingHints.Key hintKey) {
            return hints.get(hintKey);
        }

        @Override
        public void setRenderingHints(Map<?, ?> map) {
            hints.clear();
            hints.putAll(map);
        }

        @Override
        public void addRenderingHints(Map<?, ?> map) {
            hints.putAll(map);
        }

        @Override
        public RenderingHints getRenderingHints() {
            return (RenderingHints) hints.clone();
        }

        @Override
        public void setBackground(Color color) {
            this.background = color;
        }

        @Override
        public Color getBackground() {
            return background;
        }

        @Override
        public Font getFont() {
            return font;
        }

        @Override
        public void setFont(Font font) {
            if (font != null) {
                this.font = font;
            }
        }

        @Override
        public FontMetrics getFontMetrics(Font f) {
            return METRICS.getFontMetrics(f);
        }

        @Override
        public FontRenderContext getFontRenderContext() {
            // The context is fixed as identity, antialiased and fractional, whatever the transform
            // and hints. The context of Graphics2D follows both.
            return new FontRenderContext(new AffineTransform(), true, true);
        }

        @Override
        public void translate(int x, int y) {
            transform.translate(x, y);
        }

        @Override
        public void translate(double tx, double ty) {
            transform.translate(tx, ty);
        }

        @Override
        public void rotate(double theta) {
            transform.rotate(theta);
        }

        @Override
        public void rotate(double theta, double x, double y) {
            transform.rotate(theta, x, y);
        }

        @Override
        public void scale(double sx, double sy) {
            transform.scale(sx, sy);
        }

        @Override
        public void shear(double shx, double shy) {
            transform.shear(shx, shy);
        }

        @Override
        public void transform(AffineTransform tx) {
            transform.concatenate(tx);
        }

        @Override
        public void setTransform(AffineTransform tx) {
            transform = new AffineTransform(tx);
        }

        @Override
        public AffineTransform getTransform() {
            return new AffineTransform(transform);
        }

        // ---------------------------------------------------------------- clip

        @Override
        public Shape getClip() {
            if (clip == null) {
                return null;
            }
            try {
                return transform.createInverse().createTransformedShape(clip);
            } catch (NoninvertibleTransformException e) {
                return null;
            }
        }

        @Override
        public Rectangle getClipBounds() {
            Shape c = getClip();
            return c != null ? c.getBounds() : null;
        }

        @Override
        public void setClip(Shape s) {
            clip = s != null ? transform.createTransformedShape(s) : null;
        }

        @Override
        public void setClip(int x, int y, int width, int height) {
            setClip(new Rectangle(x, y, width, height));
        }

        @Override
        public void clip(Shape s) {
            Shape pageShape = transform.createTransformedShape(s);
            if (clip == null) {
                clip = pageShape;
            } else {
                Area area = new Area(clip);
                area.intersect(new Area(pageShape));
                clip = area;
            }
        }

        @Override
        public void clipRect(int x, int y, int width, int height) {
            clip(new Rectangle2D.Float(x, y, width, height));
        }
    }
}
