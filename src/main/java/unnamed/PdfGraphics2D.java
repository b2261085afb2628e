/*
 * Wraps the Graphics2D of a page image and forwards its drawing, state and query calls to it, so
 * callers use the usual Java 2D API while the pixels land in a shared BufferedImage. The
 * constructor paints the image white, sets black, turns on antialiasing and then applies the page
 * scale. create hands out copies that share the image but carry no page. Only the instance built
 * with a page writes the image, once, in dispose, using the mode and quality set on it before that
 * call.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The Graphics2D of a page of the built-in PDF writer. What is drawn goes onto an image of the
 * page at 150 dpi in page coordinates (1/72 inch); dispose puts the image on the PDF page, as a
 * JPEG of the image quality in image mode 1, losslessly otherwise.
 */
public class PdfGraphics2D extends Graphics2D {

    /**
     * Null in copies made by create; only an instance that has a page writes the image.
     */
    private final PdfPage page;

    /**
     * One image shared by this graphics and all its copies, so drawing through any of them lands
     * on the same page image.
     */
    private final BufferedImage image;

    /**
     * The graphics every call is forwarded to; the transform, clip, paint, font and hints all live
     * here.
     */
    private final Graphics2D g;

    /**
     * Read only in dispose; at 0 the image is written losslessly unless setImageMode(1) is called
     * before.
     */
    private int imageMode = 0;

    /**
     * Passed to writeImage in dispose; a change made after dispose has no effect.
     */
    private float imageQuality = 0.75f;

    /**
     * Stops a second dispose from writing the page image again.
     */
    private boolean disposed = false;

    /**
     * scale maps page coordinates to image pixels; with a scale of 150/72, a point at x 72 lands
     * on pixel 150.
     */
    PdfGraphics2D(PdfPage page, BufferedImage image, double scale) {
        this.page = page;
        this.image = image;
        this.g = image.createGraphics();
        // The white fill covers the whole image in pixels, so areas left unpainted come out white;
        // the colour is then reset to black for callers.
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Applied last, so the fill above used pixel sizes while every later call works in page
        // coordinates.
        g.scale(scale, scale);
    }

    /**
     * A copy has no page, so disposing it only releases its graphics and never writes the image.
     */
    private PdfGraphics2D(PdfGraphics2D parent, Graphics2D copy) {
        this.page = null;
        this.image = parent.image;
        this.g = copy;
    }

    /**
     * 1 embeds the page image as JPEG, any other mode losslessly.
     */
    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public void setImageQuality(float imageQuality) {
        // No range check; the value reaches writeImage as given.
        this.imageQuality = imageQuality;
    }

    @Override
    public Graphics create() {
        // g.create copies the transform, clip, colour and hints, so changes on the copy stay off
        // this graphics while both draw on the same image.
        return new PdfGraphics2D(this, (Graphics2D) g.create());
    }

    /**
     * The graphics that getGraphics of the page gave out writes its page image; copies made by
     * create only release their state.
     */
    @Override
    public void dispose() {
        g.dispose();
        // The flag is set before writeImage, so even if writing throws, a repeated dispose does
        // not try again.
        if (page != null && !disposed) {
            disposed = true;
            page.writeImage(image, imageMode == 1, imageQuality);
        }
    }

    @Override
    public void scale(double a0, double a1) {
        // Multiplies onto the page scale; scale(2, 2) after a 150/72 scale makes one unit 300/72
        // pixels.
        g.scale(a0, a1);
    }

    @Override
    public void fill(java.awt.Shape a0) {
        g.fill(a0);
    }

    @Override
    public void transform(java.awt.geom.AffineTransform a0) {
        g.transform(a0);
    }

    @Override
    public void rotate(double a0, double a1, double a2) {
        g.rotate(a0, a1, a2);
    }

    @Override
    public void rotate(double a0) {
        g.rotate(a0);
    }

    @Override
    public boolean hit(java.awt.Rectangle a0, java.awt.Shape a1, boolean a2) {
        // Per Graphics2D, the rectangle is in device space, here image pixels, not page units.
        return g.hit(a0, a1, a2);
    }

    @Override
    public java.awt.Paint getPaint() {
        return g.getPaint();
    }

    @Override
    public void setPaint(java.awt.Paint a0) {
        g.setPaint(a0);
    }

    @Override
    public void draw(java.awt.Shape a0) {
        g.draw(a0);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, java.awt.geom.AffineTransform a1, java.awt.image.ImageObserver a2) {
        return g.drawImage(a0, a1, a2);
    }

    @Override
    public void drawImage(java.awt.image.BufferedImage a0, java.awt.image.BufferedImageOp a1, int a2, int a3) {
        g.drawImage(a0, a1, a2, a3);
    }

    @Override
    public void drawRenderedImage(java.awt.image.RenderedImage a0, java.awt.geom.AffineTransform a1) {
        g.drawRenderedImage(a0, a1);
    }

    @Override
    public void drawRenderableImage(java.awt.image.renderable.RenderableImage a0, java.awt.geom.AffineTransform a1) {
        g.drawRenderableImage(a0, a1);
    }

    @Override
    public void drawString(java.lang.String a0, float a1, float a2) {
        g.drawString(a0, a1, a2);
    }

    @Override
    public void drawString(java.lang.String a0, int a1, int a2) {
        g.drawString(a0, a1, a2);
    }

    @Override
    public void drawString(java.text.AttributedCharacterIterator a0, float a1, float a2) {
        g.drawString(a0, a1, a2);
    }

    @Override
    public void drawString(java.text.AttributedCharacterIterator a0, int a1, int a2) {
        g.drawString(a0, a1, a2);
    }

    @Override
    public void drawGlyphVector(java.awt.font.GlyphVector a0, float a1, float a2) {
        g.drawGlyphVector(a0, a1, a2);
    }

    @Override
    public java.awt.GraphicsConfiguration getDeviceConfiguration() {
        return g.getDeviceConfiguration();
    }

    @Override
    public void setComposite(java.awt.Composite a0) {
        g.setComposite(a0);
    }

    @Override
    public void setStroke(java.awt.Stroke a0) {
        g.setStroke(a0);
    }

    @Override
    public void setRenderingHint(java.awt.RenderingHints.Key a0, java.lang.Object a1) {
        g.setRenderingHint(a0, a1);
    }

    @Override
    public java.lang.Object getRenderingHint(java.awt.RenderingHints.Key a0) {
        return g.getRenderingHint(a0);
    }

    @Override
    public void setRenderingHints(java.util.Map a0) {
        // Replaces all hints, the constructor's antialiasing included, unlike addRenderingHints,
        // which merges.
        g.setRenderingHints(a0);
    }

    @Override
    public void addRenderingHints(java.util.Map a0) {
        g.addRenderingHints(a0);
    }

    @Override
    public java.awt.RenderingHints getRenderingHints() {
        return g.getRenderingHints();
    }

    @Override
    public void translate(double a0, double a1) {
        g.translate(a0, a1);
    }

    @Override
    public void translate(int a0, int a1) {
        g.translate(a0, a1);
    }

    @Override
    public void shear(double a0, double a1) {
        g.shear(a0, a1);
    }

    @Override
    public void setTransform(java.awt.geom.AffineTransform a0) {
        // Replaces the whole transform, the constructor's page scale with it, so passing an
        // identity transform makes later drawing work in image pixels.
        g.setTransform(a0);
    }

    @Override
    public java.awt.geom.AffineTransform getTransform() {
        // Includes the page scale, so a saved value passed back to setTransform restores page
        // coordinates.
        return g.getTransform();
    }

    @Override
    public java.awt.Composite getComposite() {
        return g.getComposite();
    }

    @Override
    public void setBackground(java.awt.Color a0) {
        g.setBackground(a0);
    }

    @Override
    public java.awt.Color getBackground() {
        return g.getBackground();
    }

    @Override
    public java.awt.Stroke getStroke() {
        return g.getStroke();
    }

    @Override
    public void clip(java.awt.Shape a0) {
        g.clip(a0);
    }

    @Override
    public java.awt.font.FontRenderContext getFontRenderContext() {
        // Comes from the image graphics with its scale and antialiasing hints, so text is measured
        // as it is drawn.
        return g.getFontRenderContext();
    }

    @Override
    public void setColor(java.awt.Color a0) {
        g.setColor(a0);
    }

    @Override
    public java.awt.Color getColor() {
        return g.getColor();
    }

    @Override
    public void fillRect(int a0, int a1, int a2, int a3) {
        g.fillRect(a0, a1, a2, a3);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.image.ImageObserver a9) {
        return g.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.image.ImageObserver a3) {
        return g.drawImage(a0, a1, a2, a3);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.Color a3, java.awt.image.ImageObserver a4) {
        return g.drawImage(a0, a1, a2, a3, a4);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.image.ImageObserver a5) {
        return g.drawImage(a0, a1, a2, a3, a4, a5);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.Color a9, java.awt.image.ImageObserver a10) {
        return g.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
    }

    @Override
    public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.Color a5, java.awt.image.ImageObserver a6) {
        return g.drawImage(a0, a1, a2, a3, a4, a5, a6);
    }

    @Override
    public void clipRect(int a0, int a1, int a2, int a3) {
        g.clipRect(a0, a1, a2, a3);
    }

    @Override
    public java.awt.Font getFont() {
        return g.getFont();
    }

    @Override
    public java.awt.FontMetrics getFontMetrics(java.awt.Font a0) {
        return g.getFontMetrics(a0);
    }

    @Override
    public void drawLine(int a0, int a1, int a2, int a3) {
        g.drawLine(a0, a1, a2, a3);
    }

    @Override
    public void drawPolygon(int[] a0, int[] a1, int a2) {
        g.drawPolygon(a0, a1, a2);
    }

    @Override
    public void fillPolygon(int[] a0, int[] a1, int a2) {
        g.fillPolygon(a0, a1, a2);
    }

    @Override
    public java.awt.Rectangle getClipBounds() {
        return g.getClipBounds();
    }

    @Override
    public void setPaintMode() {
        g.setPaintMode();
    }

    @Override
    public void setXORMode(java.awt.Color a0) {
        g.setXORMode(a0);
    }

    @Override
    public void setFont(java.awt.Font a0) {
        g.setFont(a0);
    }

    @Override
    public void setClip(int a0, int a1, int a2, int a3) {
        g.setClip(a0, a1, a2, a3);
    }

    @Override
    public void setClip(java.awt.Shape a0) {
        g.setClip(a0);
    }

    @Override
    public java.awt.Shape getClip() {
        return g.getClip();
    }

    @Override
    public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.copyArea(a0, a1, a2, a3, a4, a5);
    }

    @Override
    public void clearRect(int a0, int a1, int a2, int a3) {
        g.clearRect(a0, a1, a2, a3);
    }

    @Override
    public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.drawRoundRect(a0, a1, a2, a3, a4, a5);
    }

    @Override
    public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.fillRoundRect(a0, a1, a2, a3, a4, a5);
    }

    @Override
    public void drawOval(int a0, int a1, int a2, int a3) {
        g.drawOval(a0, a1, a2, a3);
    }

    @Override
    public void fillOval(int a0, int a1, int a2, int a3) {
        g.fillOval(a0, a1, a2, a3);
    }

    @Override
    public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.drawArc(a0, a1, a2, a3, a4, a5);
    }

    @Override
    public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.fillArc(a0, a1, a2, a3, a4, a5);
    }

    @Override
    public void drawPolyline(int[] a0, int[] a1, int a2) {
        g.drawPolyline(a0, a1, a2);
    }

    /**
     * Draws PDF page content (a form's background section) onto the page image of this graphics.
     */
    public SectionRenderer getRenderer() {
        // The renderer gets the image itself, not g, so it is not handed this graphics' transform,
        // clip or colour; on a copy the image is still the page's shared one, and each call builds
        // a new renderer.
        return new SectionRenderer(image);
    }

}
