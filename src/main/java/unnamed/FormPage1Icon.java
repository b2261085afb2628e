/*
 * Paints a page outline with a cut top-right corner and a glyph inside, filled as one path in a
 * 1024 by 1024 design space and scaled to the size last passed to setSize. paintContent hands
 * render a translated, scaled copy of the graphics. render records that copy's SRC_OVER opacity in
 * the alpha field, drawWithAlpha applies it, and drawDocument fills the path with the paint from
 * getPaint(). The opacity reaches drawWithAlpha only through that field, so drawing must start at
 * render.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Logger;

public class FormPage1Icon extends ColorShadowIcon {

    /**
     * Opacity passed from render to drawWithAlpha; render resets it to 1 on every call, so it
     * reflects only the graphics being drawn on now.
     */
    private static final Logger LOGGER = Logger.getLogger(FormPage1Icon.class.getName());private         float                       alpha = 1.0f;

    public void render(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        alpha = 1.0f;
        Composite c = g.getComposite();
        // Opacity is inherited only from an AlphaComposite using SRC_OVER; any other composite or
        // rule leaves alpha at 1, so the icon draws fully opaque.
        if (c instanceof AlphaComposite) {
            AlphaComposite alphac = (AlphaComposite) c;
            if (alphac.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphac.getAlpha();
            }
        }


        // Saved and put back so the caller's graphics maps coordinates as before once the icon is
        // drawn.
        AffineTransform _t_ = g.getTransform();


            drawWithAlpha(g);



        g.setTransform(_t_);
    }




    /**
     * The outer outline runs counterclockwise on screen and the inner one clockwise, so under
     * GeneralPath's default non-zero winding rule only the band between them fills and the page
     * interior stays empty. The third subpath, the glyph, winds the same way as the inner outline,
     * so it is filled even though it lies inside that empty area.
     */
    private  void drawDocument(Graphics2D g) {
        GeneralPath _p_ = new GeneralPath();
        _p_.moveTo(758.5f,329.3f);
        _p_.lineTo(630.7f,201.49998f);
        _p_.curveTo(624.9f,195.59999f,616.9f,191.99998f,608.0f,191.99998f);
        _p_.lineTo(352.0f,191.99998f);
        _p_.curveTo(299.0f,191.99998f,256.0f,234.99998f,256.0f,288.0f);
        _p_.lineTo(256.0f,736.0f);
        _p_.curveTo(256.0f,789.0f,299.0f,832.0f,352.0f,832.0f);
        _p_.lineTo(672.0f,832.0f);
        _p_.curveTo(725.0f,832.0f,768.0f,789.0f,768.0f,736.0f);
        _p_.lineTo(768.0f,352.0f);
        _p_.curveTo(768.0f,343.1f,764.4f,335.1f,758.5f,329.3f);
        _p_.closePath();
        _p_.moveTo(704.0f,736.0f);
        _p_.curveTo(704.0f,753.7f,689.7f,768.0f,672.0f,768.0f);
        _p_.lineTo(352.0f,768.0f);
        _p_.curveTo(334.3f,768.0f,320.0f,753.7f,320.0f,736.0f);
        _p_.lineTo(320.0f,288.0f);
        _p_.curveTo(320.0f,270.3f,334.3f,256.0f,352.0f,256.0f);
        _p_.lineTo(576.0f,256.0f);
        _p_.lineTo(576.0f,352.0f);
        _p_.curveTo(576.0f,369.7f,590.3f,384.0f,608.0f,384.0f);
        _p_.lineTo(704.0f,384.0f);
        _p_.lineTo(704.0f,736.0f);
        _p_.closePath();
        _p_.moveTo(541.9f,658.5f);
        _p_.lineTo(498.00003f,658.5f);
        _p_.lineTo(498.00003f,493.1f);
        _p_.curveTo(482.00003f,508.1f,463.10004f,519.2f,441.30002f,526.4f);
        _p_.lineTo(441.30002f,486.60004f);
        _p_.curveTo(452.80002f,482.80005f,465.2f,475.70004f,478.6f,465.30005f);
        _p_.curveTo(492.0f,454.90005f,501.30002f,442.60004f,506.30002f,428.70004f);
        _p_.lineTo(541.9f,428.70004f);
        _p_.lineTo(541.9f,658.50006f);
        _p_.closePath();

           // The paint is set once, just before the single fill, so all three subpaths share it.
           g.setPaint(getPaint());

         g.fill(_p_);
    }


    /**
     * The matrix is the identity, so coordinates pass through unchanged; the saved transform is
     * put back after drawDocument.
     */
    private  void drawDocumentTransformed(Graphics2D g) {
    	AffineTransform _t1 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawDocument(g);

        g.setTransform(_t1);
    }


    /**
     * Sets a SRC_OVER composite at the opacity render recorded, then draws the page under another
     * identity transform that is restored afterward.
     */
    private  void drawWithAlpha(Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * alpha));

    	AffineTransform _t2 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawDocumentTransformed(g);

        g.setTransform(_t2);
    }

    public int getNaturalWidth() {
        return 1024;
    }

    public int getNaturalHeight() {
        return 1024;
    }

    /**
     * Pixel size of the icon; both stay 0 until setSize is called, and at 0 the scale in
     * paintContent is 0, so nothing visible is drawn.
     */
    int width;
    int height;

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setSize(Dimension size) {
        width  = size.width;
        height = size.height;

    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        // The translation, scale and composite below are applied to a copy that is disposed at the
        // end, so the caller's g keeps its own state.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(x, y);


        double sx = (double) width / (double) getNaturalWidth();
        double sy = (double) height / (double) getNaturalHeight();
        // The smaller ratio keeps the square design undistorted and inside both bounds: for 16 by
        // 24 the ratios are 0.015625 and 0.0234375, so the 1024 square draws as 16 by 16 at (x,
        // y).
        double scale = Math.min(sx, sy);
        g2d.scale(scale, scale);

        render(g2d);
        g2d.dispose(); 
    }

    /**
     * Fixed at 16 by 16 whatever width and height hold.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16,16);
    }
}
