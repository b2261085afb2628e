/*
 * Draws one page of a Pageable at a zoom factor, as a white sheet (with a blurred shadow in one
 * configuration) with the page's printable content painted on top. The page index and the zoom are
 * its state, and changing either one resizes the component to the scaled page plus 6 pixels. zoom
 * starts at 0, so nothing shows until fitToParent or zoomBy sets it. detach removes every mouse
 * listener and drops the Pageable.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * Customized preview renderer.
 */
class PrintPreview extends JComponent {

    private final static Logger logger = Logger.getLogger(PrintPreview.class.getName());
    private final static Color backgroundColor = Color.GRAY;
    private Pageable pageable;
    private int pageIndex = 0;
    private double zoom = 0.0;

    public PrintPreview(Pageable pageable) {
        this.pageable = pageable;

        if (AppConfig.getInstance().isNotKantonVersion()) {
        }

        // Constructing the handler is enough, because it adds itself as a mouse and mouse-motion
        // listener on this component.
        final PanDragHandler pdh = new PanDragHandler(this);
    }

    public void detach() {
        MouseListener[] list = getMouseListeners();
        for (int i = 0; i < list.length; ++i) {
            removeMouseListener(list[i]);
        }

        MouseMotionListener[] illist = getMouseMotionListeners();
        for (int i = 0; i < illist.length; ++i) {
            removeMouseMotionListener(illist[i]);
        }
        // After this, paintComponent reaches a null Pageable, catches the resulting
        // NullPointerException and only invalidates.
        pageable = null;
    }

    protected void paintPaper(Graphics g, PageFormat pf) {
        if (AppConfig.getInstance().isKantonVersion()) {
            g.setColor(Color.white);
            g.fillRect(0, 0, (int) pf.getWidth(), (int) pf.getHeight());
            g.setColor(Color.black);
            g.drawRect(0, 0, (int) pf.getWidth() - 1, (int) pf.getHeight() - 1);             
        } else {
            // The sheet is drawn 3 pixels inside the page bounds and its shadow outline from 7,7.
            // Both are in page units, because the caller has already applied the zoom scale.
            final int paperWidth = (int) pf.getWidth();
            final int paperHeight = (int) pf.getHeight();
            final Graphics g2d = g.create();
            drawShadow(g2d, new Rectangle2D.Double(7, 7, pf.getWidth() - 13, pf.getHeight() - 13));
            g2d.setColor(Color.white);
            g2d.fillRect(3, 3, paperWidth - 7, paperHeight - 7);
            g2d.setColor(Color.BLACK);
            g2d.drawRect(3, 3, paperWidth - 7, paperHeight - 7);
            g2d.dispose();
        }
    }

    private void drawShadow(Graphics g, Shape shape) {
        final int MARGIN = 10;
        final int SHIFT = 5;
        // The buffer is 15 pixels larger than the shape each way, so the blur has room past the
        // outline; a 582 by 829 shape gives a 597 by 844 image.
        final int width = shape.getBounds().width + (SHIFT + MARGIN);
        final int height = shape.getBounds().height + (SHIFT + MARGIN);

        final Graphics2D g2 = (Graphics2D) g;
        final GraphicsConfiguration gc = g2.getDeviceConfiguration();
        final BufferedImage buffer = gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
        final BufferedImage targetImage = gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
        final Graphics2D bg = buffer.createGraphics();

        bg.setComposite(AlphaComposite.Clear);

        bg.fillRect(0, 0, width, height);
        bg.setComposite(AlphaComposite.Src);
        bg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        bg.setStroke(new BasicStroke(3.0f));
        bg.setPaint(Color.BLACK);
        bg.translate(-shape.getBounds().x, -shape.getBounds().y);
        // The two translations move the shape's top-left corner to the origin and then centre it
        // in the padded buffer, 7 pixels from each edge.
        bg.translate((width - shape.getBounds().width) / 2, (height - shape.getBounds().height) / 2);
        bg.draw(shape);
        final float[] KERNEL_7x7 = new float[49];
        final float kernelValue = 0.011235955f;
        // Forty-nine equal weights make a box blur. They sum to about 0.55, so the shadow comes
        // out lighter than the black outline.
        for (int i = 0; i < KERNEL_7x7.length; ++i) {
            KERNEL_7x7[i] = kernelValue;
        }
        final Kernel kernel = new Kernel(7, 7, KERNEL_7x7);

        // EDGE_ZERO_FILL leaves the target's 3-pixel border transparent, where the 7x7 kernel
        // would reach outside the buffer.
        final ConvolveOp convolveOp = new ConvolveOp(kernel, ConvolveOp.EDGE_ZERO_FILL, null);
        convolveOp.filter(buffer, targetImage);

        bg.dispose();
        g2.drawImage(targetImage, shape.getBounds().y - SHIFT, shape.getBounds().x - SHIFT, null);
    }

    @Override
    public void paintComponent(Graphics g) {
        Dimension size = null;
        try {
            size = getSize();
            PageFormat pf = pageable.getPageFormat(pageIndex);
            Printable printable = pageable.getPrintable(pageIndex);
            Graphics2D g2d = (Graphics2D) g.create();
            if (AppConfig.getInstance().isKantonVersion()) {
                g2d.setColor(backgroundColor);
                g2d.fillRect(6, 6, size.width - 6, size.height - 6);                
            }
            // Everything after this is drawn in page units, so at zoom 0.5 a page 595 points wide
            // covers about 297 pixels.
            g2d.scale(zoom, zoom);
            paintPaper(g2d, pf);
            printable.print(g2d, pf, pageIndex);
            g2d.dispose();
        } catch (PrinterException e) {
            logger.log(Level.WARNING, "Unexpected.", e);
        } catch (IndexOutOfBoundsException e) {
            logger.log(Level.WARNING, "Unexpected.", e);
        } catch (NullPointerException npe) {
            invalidate();
        }
    }

    public void scrollPages(int count) {
        setPageIndex(pageIndex + count);
    }

    public int getLastPageIndex() {
        return pageable.getNumberOfPages() - 1;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        // Indexes outside 0 to the last page are ignored, so scrollPages(1) on the last page does
        // nothing.
        if (pageIndex < 0) {
            return;
        }
        if (pageIndex > getLastPageIndex()) {
            return;
        }
        try {
            this.pageIndex = pageIndex;
            updateSize();
            repaint();
        } catch (IndexOutOfBoundsException e) {
            // ignored
        }
    }

    public void zoomBy(double deltaZoom) {
        // Zoom never drops below 0.1: 0.15 minus 0.1 gives 0.1, not 0.05.
        zoom = Math.max(0.1, zoom + deltaZoom);
        updateSize();
        centerInParent();
    }

    public void updateSize() {
        Rectangle bounds = getBounds();
        PageFormat pf = pageable.getPageFormat(pageIndex);
        // Six pixels are added to the scaled page, so a 595 by 842 page at zoom 0.5 gives 303 by
        // 427.
        int newWidth = 6 + (int) (pf.getWidth() * zoom);
        int newHeight = 6 + (int) (pf.getHeight() * zoom);
        int deltaWidth = newWidth - bounds.width;
        int deltaHeight = newHeight - bounds.height;
        setPreferredSize(new Dimension(newWidth, newHeight));
        // Shifting by half the size change keeps the centre fixed: growing from 300 to 400 wide
        // moves x left by 50.
        setBounds(bounds.x - (deltaWidth / 2), bounds.y - (deltaHeight / 2), newWidth, newHeight);
        revalidate();
    }

    public void centerInParent() {
        Dimension parent = getParent().getSize();
        Dimension self = getSize();
        setLocation((parent.width / 2) - (self.width / 2), (parent.height / 2) - (self.height / 2));
    }

    public void fitToParent() {
        // Fitting happens only while zoom is still 0, so a zoom already set by zoomBy or by an
        // earlier fit is kept.
        if (zoom != 0.0) {
            return;
        }
        Dimension parent = getParent().getSize();
        // Ninety percent of the parent's smaller side is matched to the page height in portrait
        // and to the page width otherwise. An 800 by 600 parent gives 540, and 540 over 842 is a
        // zoom of about 0.64.
        double fitZoom = 0.9 * (double) Math.min(parent.width, parent.height);
        PageFormat pf = pageable.getPageFormat(pageIndex);
        if (pf.getOrientation() == PageFormat.PORTRAIT) {
            zoom = fitZoom / pf.getHeight();
        } else {
            zoom = fitZoom / pf.getWidth();
        }
        updateSize();
    }

    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }
}
