/*
 * Paints a crossed-out microphone as a Swing icon: paintIcon scales a copied Graphics2D to fit the
 * current size and shifts native coordinates by the content offset. Then paintWithAlpha captures
 * any SRC_OVER alpha, and drawLayers applies it before drawing. drawForeground draws the gray
 * microphone first and the orange cross second, so the cross lies on top where they meet. Within
 * the microphone, drawHead sets the paint that drawStand and drawBase fill with, so that call
 * order must hold.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

class MuteMicIcon implements Icon {
    /**
     * Opacity captured from the incoming composite; reset to 1 on every paintWithAlpha call.
     */
    private float alpha = 1f;
    int width;
    int height;

    /**
     * The content starts at (64, 64) and spans 384 units each way, so the native shapes fill the
     * square from 64 to 448.
     */
    public int getContentX() {
        return 64;
    }

    public int getContentY() {
        return 64;
    }

    public int getNativeWidth() {
        return 384;
    }

    public int getNativeHeight() {
        return 384;
    }

    /**
     * Only a SRC_OVER composite contributes its alpha; any other rule paints opaque. The transform
     * is restored on return, but the composite, paint and antialiasing hint stay changed on g.
     */
    public void paintWithAlpha(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        alpha = 1f;
        Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite)composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }
        AffineTransform originalTransform = g.getTransform();
        drawLayers(g);
        g.setTransform(originalTransform);
    }

    /**
     * Narrow upright bar between x 288 and 320 with a rounded top at y 64; its lower edge curves
     * from (288, 224) to (320, 232.562) instead of running flat.
     */
    private void drawHead(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(320f, 112f);
        path.lineTo(320f, 96f);
        path.lineTo(320f, 80f);
        path.curveTo(320f, 71.163f, 312.837f, 64f, 304f, 64f);
        path.curveTo(295.163f, 64f, 288f, 71.163f, 288f, 80f);
        path.lineTo(288f, 96f);
        path.lineTo(288f, 112f);
        path.lineTo(288f, 224f);
        path.curveTo(299.421f, 224f, 310.376f, 226.986f, 320f, 232.562f);
        path.lineTo(320f, 112f);
        path.closePath();
        // This paint is also used by drawStand and drawBase, which set none of their own.
        g.setPaint(new Color(62, 65, 67, 255));
        g.fill(path);
    }

    /**
     * Inner U-shaped band from x 128 to 224 whose right end bends near (240, 330), short of the
     * cross, which starts at x 256; it fills with the inherited gray.
     */
    private void drawStand(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(192f, 320f);
        path.curveTo(174.326f, 320f, 160f, 305.672f, 160f, 288f);
        path.lineTo(160f, 208f);
        path.lineTo(160f, 192f);
        path.lineTo(160f, 176f);
        path.curveTo(160f, 167.163f, 152.837f, 160f, 144f, 160f);
        path.curveTo(135.163f, 160f, 128f, 167.163f, 128f, 176f);
        path.lineTo(128f, 192f);
        path.lineTo(128f, 208f);
        path.lineTo(128f, 288f);
        path.curveTo(128f, 323.346f, 156.65399f, 352f, 192f, 352f);
        path.curveTo(211.12f, 352f, 228.27f, 343.605f, 239.99701f, 330.312f);
        path.curveTo(229.665f, 318.626f, 224f, 303.753f, 224f, 288f);
        path.curveTo(224f, 305.672f, 209.674f, 320f, 192f, 320f);
        path.closePath();
        g.fill(path);
    }

    /**
     * Outer band from the rounded top at y 64 down to y 448. Its right side runs down x 256 only
     * to about y 232 and then curves back in around x 224–230, leaving the lower right to the
     * cross.
     */
    private void drawBase(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(224f, 416f);
        path.curveTo(224f, 414.133f, 224.094f, 412.28f, 224.251f, 410.441f);
        path.curveTo(214.171f, 414.036f, 203.315f, 416f, 192f, 416f);
        path.curveTo(138.98f, 416f, 96f, 373.02f, 96f, 320f);
        path.lineTo(96f, 160f);
        path.curveTo(96f, 124.652f, 124.654f, 96f, 160f, 96f);
        path.curveTo(195.34601f, 96f, 224f, 124.652f, 224f, 160f);
        path.lineTo(224f, 288f);
        path.curveTo(224f, 264.363f, 236.89f, 243.694f, 256f, 232.61f);
        path.lineTo(256f, 160f);
        path.curveTo(256f, 106.979996f, 213.02f, 64f, 160f, 64f);
        path.curveTo(106.979996f, 64f, 64f, 106.979996f, 64f, 160f);
        path.lineTo(64f, 320f);
        path.curveTo(64f, 390.691f, 121.307f, 448f, 192f, 448f);
        path.curveTo(205.122f, 448f, 217.782f, 446.022f, 229.701f, 442.353f);
        path.curveTo(226.051f, 434.31f, 224f, 425.393f, 224f, 416f);
        path.closePath();
        g.fill(path);
    }

    private void drawMicrophone(Graphics2D g) {
        AffineTransform originalTransform;
        originalTransform = g.getTransform();
        // The identity transforms around each part keep every piece in the same native
        // coordinates; the save and restore only isolate each call.
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawHead(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawStand(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawBase(g);
        g.setTransform(originalTransform);
    }

    private void drawCross(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        // Orange X filling the square from 256 to 448 in both directions, centred at (352, 352),
        // with rounded arm tips of radius 32.
        path.moveTo(438.607f, 393.353f);
        path.lineTo(397.254f, 352f);
        path.lineTo(438.608f, 310.646f);
        path.curveTo(444.41f, 304.854f, 448f, 296.846f, 448f, 288f);
        path.curveTo(448f, 270.327f, 433.673f, 256f, 416f, 256f);
        path.curveTo(407.154f, 256f, 399.146f, 259.59f, 393.354f, 265.392f);
        path.lineTo(352f, 306.746f);
        path.lineTo(310.647f, 265.393f);
        path.curveTo(304.855f, 259.591f, 296.847f, 256f, 288f, 256f);
        path.curveTo(270.327f, 256f, 256f, 270.327f, 256f, 288f);
        path.curveTo(256f, 296.846f, 259.59f, 304.853f, 265.391f, 310.645f);
        path.lineTo(306.746f, 352f);
        path.lineTo(265.392f, 393.354f);
        path.curveTo(259.59f, 399.146f, 256f, 407.154f, 256f, 416f);
        path.curveTo(256f, 433.673f, 270.327f, 448f, 288f, 448f);
        path.curveTo(296.846f, 448f, 304.854f, 444.41f, 310.646f, 438.608f);
        path.lineTo(352f, 397.254f);
        path.lineTo(393.355f, 438.609f);
        path.curveTo(399.147f, 444.41f, 407.154f, 448f, 416f, 448f);
        path.curveTo(433.673f, 448f, 448f, 433.673f, 448f, 416f);
        path.curveTo(448f, 407.153f, 444.409f, 399.145f, 438.607f, 393.353f);
        path.closePath();
        g.setPaint(new Color(228, 100, 11, 255));
        g.fill(path);
    }

    private void drawForeground(Graphics2D g) {
        AffineTransform originalTransform;
        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawMicrophone(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawCross(g);
        g.setTransform(originalTransform);
    }

    private void drawLayers(Graphics2D g) {
        AffineTransform originalTransform;
        // Swaps in a SRC_OVER composite at the captured alpha; the -0 offsets make the following
        // transform an identity.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1f*alpha)));
        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,-0f,-0f));
        drawForeground(g);
        g.setTransform(originalTransform);
    }

    public MuteMicIcon() {
        width = getNativeWidth();
        height = getNativeHeight();
    }

    public int getIconHeight() { return height; }
    public int getIconWidth() { return width; }
    /**
     * Changes only the reported size and paintIcon's scale; the shapes stay in native units.
     */
    public void setSize(Dimension size) { width = size.width; height = size.height; }
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.translate(x, y);
        // The smaller ratio keeps the icon square. At the default 384 by 384, coef is 1 and native
        // (64, 64) lands at (x, y). After setSize(192, 384), coef is 0.5, the drawing is 192
        // square and the lower half stays empty.
        double coef1 = (double)width/(double)getNativeWidth();
        double coef2 = (double)height/(double)getNativeHeight();
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        g2d.translate(-getContentX(), -getContentY());
        paintWithAlpha(g2d);
        g2d.dispose();
    }
}
