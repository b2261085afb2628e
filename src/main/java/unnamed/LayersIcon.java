/*
 * Paints a document outline with six short bars inside and a right-pointing arrow at its
 * lower-right corner, in a 512 by 512 design space scaled to the last setSize dimensions.
 * paintContent passes render a translated, scaled copy of the graphics. render records the copy's
 * SRC_OVER opacity in the alpha field, drawWithAlpha applies it, and drawLayers draws the eight
 * shapes in a fixed order. Only drawBar1 sets the paint, so every later shape depends on it having
 * run first.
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
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class LayersIcon extends ColorShadowIcon {

    /**
     * Filled in by render from the graphics' composite and read by drawWithAlpha; reset to 1 at
     * the start of each render.
     */
    private static final Logger LOGGER = Logger.getLogger(LayersIcon.class.getName());private         float                       alpha = 1.0f;

    public void render(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        alpha = 1.0f;
        Composite c = g.getComposite();
        // A composite that is not a SRC_OVER AlphaComposite leaves alpha at 1, drawing the icon
        // fully opaque.
        if (c instanceof AlphaComposite) {
            AlphaComposite alphac = (AlphaComposite) c;
            if (alphac.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphac.getAlpha();
            }
        }


        // Put back after drawing so the caller sees its original transform.
        AffineTransform _t_ = g.getTransform();


            drawWithAlpha(g);



        g.setTransform(_t_);
    }




    /**
     * Sets the paint from getPaint() for this bar and for every shape drawn after it. The bars all
     * start at x 160, are 16 high and step 32 down from y 160 to 320, with widths 64, 64, 128,
     * 128, 96 and 96.
     */
    private  void drawBar1(Graphics2D g) {
        Rectangle2D.Double _rect_ = new Rectangle2D.Double(160.0,160.0,64.0,16.0);


           g.setPaint(getPaint());

         g.fill(_rect_);
    }


    /**
     * Draws with the current paint, which is the one drawBar1 set because drawLayers calls
     * drawBar1 first.
     */
    private  void drawBar2(Graphics2D g) {

         g.fill(new Rectangle2D.Double(160.0,192.0,64.0,16.0));
    }


    private  void drawBar3(Graphics2D g) {

         g.fill(new Rectangle2D.Double(160.0,224.0,128.0,16.0));
    }


    private  void drawBar4(Graphics2D g) {

         g.fill(new Rectangle2D.Double(160.0,256.0,128.0,16.0));
    }


    private  void drawBar5(Graphics2D g) {

         g.fill(new Rectangle2D.Double(160.0,288.0,96.0,16.0));
    }


    private  void drawBar6(Graphics2D g) {

         g.fill(new Rectangle2D.Double(160.0,320.0,96.0,16.0));
    }


    /**
     * Fills the outline as one closed band 32 units thick rather than a shape with a hole. Its
     * outer edge spans x 96 to 352 and y 96 to 416, with the top-right corner cut between (283.3,
     * 100.7) and (347.3, 164.7). The band stops at x 256 along the bottom and at y 242.744 on the
     * right, leaving the lower-right corner open for the arrow.
     */
    private  void drawFileShape(Graphics2D g) {
        GeneralPath _p_ = new GeneralPath();
        _p_.moveTo(128.0f,368.0f);
        _p_.lineTo(128.0f,144.0f);
        _p_.curveTo(128.0f,135.163f,135.163f,128.0f,144.0f,128.0f);
        _p_.lineTo(256.0f,128.0f);
        _p_.lineTo(256.0f,176.0f);
        _p_.curveTo(256.0f,184.836f,263.163f,192.0f,272.0f,192.0f);
        _p_.lineTo(320.0f,192.0f);
        _p_.lineTo(320.0f,210.742f);
        _p_.lineTo(352.0f,242.744f);
        _p_.lineTo(352.0f,176.0f);
        _p_.curveTo(352.0f,171.579f,350.206f,167.579f,347.308f,164.683f);
        _p_.lineTo(283.31802f,100.69299f);
        _p_.curveTo(280.42102f,97.79399f,276.42102f,95.99999f,272.00003f,95.99999f);
        _p_.lineTo(128.00003f,95.99999f);
        _p_.curveTo(110.32703f,95.99999f,96.00003f,110.32599f,96.00003f,127.99999f);
        _p_.lineTo(96.00003f,384.0f);
        _p_.curveTo(96.00003f,401.673f,110.32703f,416.0f,128.00003f,416.0f);
        _p_.lineTo(256.00003f,416.0f);
        _p_.lineTo(256.00003f,384.0f);
        _p_.lineTo(144.00003f,384.0f);
        _p_.curveTo(135.16302f,384.0f,128.00003f,376.836f,128.00003f,368.0f);
        _p_.closePath();
        g.fill(_p_);
    }


    /**
     * The tip is at (416, 352); the shaft runs from x 288 to 352 between y 320 and 384, and the
     * head widens from y 288 to 416, filling the gap the outline leaves.
     */
    private  void drawArrow(Graphics2D g) {
        GeneralPath _p_ = new GeneralPath();
        _p_.moveTo(416.0f,352.0f);
        _p_.lineTo(352.0f,288.0f);
        _p_.lineTo(352.0f,320.0f);
        _p_.lineTo(288.0f,320.0f);
        _p_.lineTo(288.0f,384.0f);
        _p_.lineTo(352.0f,384.0f);
        _p_.lineTo(352.0f,416.0f);
        _p_.closePath();
        g.fill(_p_);
    }


    /**
     * Each shape is drawn under its own saved transform and an identity matrix, so coordinates are
     * unchanged and each transform is restored before the next shape. Moving drawBar1 later would
     * leave earlier shapes without the paint from getPaint().
     */
    private  void drawLayers(Graphics2D g) {
    	AffineTransform _t1 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawBar1(g);

        g.setTransform(_t1);


    	AffineTransform _t2 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawBar2(g);

        g.setTransform(_t2);


    	AffineTransform _t3 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawBar3(g);

        g.setTransform(_t3);


    	AffineTransform _t4 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawBar4(g);

        g.setTransform(_t4);


    	AffineTransform _t5 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawBar5(g);

        g.setTransform(_t5);


    	AffineTransform _t6 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawBar6(g);

        g.setTransform(_t6);


    	AffineTransform _t7 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawFileShape(g);

        g.setTransform(_t7);


    	AffineTransform _t8 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawArrow(g);

        g.setTransform(_t8);
    }


    /**
     * Installs a SRC_OVER composite at the recorded alpha before drawLayers, so all eight shapes
     * share one opacity; the identity transform around the call is restored afterward.
     */
    private  void drawWithAlpha(Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * alpha));

    	AffineTransform _t9 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawLayers(g);

        g.setTransform(_t9);
    }

    /**
     * A 512 design square: for a 16 pixel icon paintContent scales by 16 / 512 = 0.03125, so the
     * arrow tip at (416, 352) lands at (13, 11).
     */
    public int getNaturalWidth() {
        return 512;
    }

    public int getNaturalHeight() {
        return 512;
    }

    /**
     * Set only by setSize; while both are 0 the scale in paintContent is 0 and nothing shows.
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
        // The graphics copy takes the translate, scale and composite and is disposed afterward, so
        // the caller's g is not changed.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(x, y);


        double sx = (double) width / (double) getNaturalWidth();
        double sy = (double) height / (double) getNaturalHeight();
        // Using the smaller ratio keeps the shapes in proportion: for 32 by 48 the ratios are
        // 0.0625 and 0.09375, so the design draws as 32 by 32 at (x, y).
        double scale = Math.min(sx, sy);
        g2d.scale(scale, scale);

        render(g2d);
        g2d.dispose(); 
    }

    /**
     * Reports 16 by 16 regardless of the width and height set through setSize.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16,16);
    }
}
