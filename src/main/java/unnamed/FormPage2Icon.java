/*
 * Fills the page outline and a curved glyph as one path and scales the 1024 design square to the
 * last setSize dimensions. paintContent translates and scales a copy of the graphics and calls
 * render. render stores that copy's SRC_OVER opacity in the alpha field, and drawWithAlpha applies
 * it before drawHelpDocument fills the path with getPaint(). Because the opacity passes only
 * through that field, render must run first.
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

/**
 * Help page icon drawn in a 1024 by 1024 design space; the page outline is the same as in
 * FormPage1Icon, with a different glyph inside.
 */
public class FormPage2Icon extends ColorShadowIcon {

    /**
     * Written by render and read by drawWithAlpha; reset to 1 on each render call, so an earlier
     * call's opacity never carries over.
     */
    private static final Logger LOGGER = Logger.getLogger(FormPage2Icon.class.getName());private         float                       alpha = 1.0f;

    public void render(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        alpha = 1.0f;
        Composite c = g.getComposite();
        // Only a SRC_OVER AlphaComposite passes its alpha on; for any other composite alpha stays
        // 1 and the glyph draws opaque.
        if (c instanceof AlphaComposite) {
            AlphaComposite alphac = (AlphaComposite) c;
            if (alphac.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphac.getAlpha();
            }
        }


        // Restoring this transform at the end leaves the caller's coordinate mapping as it was.
        AffineTransform _t_ = g.getTransform();


            drawWithAlpha(g);



        g.setTransform(_t_);
    }




    /**
     * Three closed subpaths share one fill. The outer outline runs opposite to the inner one, so
     * under the default non-zero winding rule the page interior is left empty and only the frame
     * fills. The top-right corner is cut by the diagonal from (758.5, 329.3) to (630.7, 201.5) and
     * matched inside by the notch from (576, 256) to (704, 384).
     */
    private  void drawHelpDocument(Graphics2D g) {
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
        // The glyph is one closed curve whose flat base runs from x 424 to 577.9 at y 658.6. It
        // turns in the same sense as the inner outline, so the non-zero rule fills it inside the
        // empty interior.
        _p_.moveTo(577.9f,617.8f);
        _p_.lineTo(577.9f,658.6f);
        _p_.lineTo(424.00003f,658.6f);
        _p_.curveTo(425.70004f,643.19995f,430.70004f,628.6f,439.00003f,614.8f);
        _p_.curveTo(447.30002f,601.0f,463.80002f,582.7f,488.40002f,559.89996f);
        _p_.curveTo(508.2f,541.49994f,520.30005f,528.99994f,524.80005f,522.39996f);
        _p_.curveTo(530.80005f,513.3f,533.9f,504.39996f,533.9f,495.49997f);
        _p_.curveTo(533.9f,485.69998f,531.30005f,478.19998f,526.0f,472.89996f);
        _p_.curveTo(520.7f,467.59998f,513.5f,464.99997f,504.2f,464.99997f);
        _p_.curveTo(495.0f,464.99997f,487.7f,467.79996f,482.30002f,473.29996f);
        _p_.curveTo(476.90002f,478.79996f,473.80002f,487.99997f,472.90002f,500.79996f);
        _p_.lineTo(429.10004f,496.39996f);
        _p_.curveTo(431.70004f,472.19995f,439.90002f,454.89996f,453.60004f,444.39996f);
        _p_.curveTo(467.40002f,433.89996f,484.50003f,428.59998f,505.20004f,428.59998f);
        _p_.curveTo(527.80005f,428.59998f,545.60004f,434.69998f,558.50006f,446.89996f);
        _p_.curveTo(571.4001f,459.09998f,577.9001f,474.19995f,577.9001f,492.39996f);
        _p_.curveTo(577.9001f,502.69995f,576.00006f,512.49994f,572.4001f,521.89996f);
        _p_.curveTo(568.7001f,531.19995f,562.8001f,540.99994f,554.8001f,551.19995f);
        _p_.curveTo(549.5001f,557.99994f,539.9001f,567.69995f,526.0001f,580.39996f);
        _p_.curveTo(512.10016f,593.1f,503.40012f,601.49994f,499.70013f,605.69995f);
        _p_.curveTo(496.00012f,609.89996f,493.00012f,613.89996f,490.70013f,617.89996f);
        _p_.lineTo(577.90015f,617.89996f);
        _p_.closePath();

           // Set right before the fill, so the frame and glyph take the same paint.
           g.setPaint(getPaint());

         g.fill(_p_);
    }


    /**
     * The identity matrix leaves coordinates unchanged; the transform saved beforehand is put back
     * once the path is filled.
     */
    private  void drawHelpDocumentTransformed(Graphics2D g) {
    	AffineTransform _t1 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawHelpDocument(g);

        g.setTransform(_t1);
    }


    /**
     * Multiplying by 1.0 leaves the recorded alpha as is; the SRC_OVER composite stays on the
     * graphics copy while the page is drawn inside an identity transform.
     */
    private  void drawWithAlpha(Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) 1.0f * alpha));

    	AffineTransform _t2 = g.getTransform();

           g.transform(new AffineTransform(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f));
            drawHelpDocumentTransformed(g);

        g.setTransform(_t2);
    }

    public int getNaturalWidth() {
        return 1024;
    }

    public int getNaturalHeight() {
        return 1024;
    }

    /**
     * Pixel dimensions read by paintContent; they are 0 until setSize runs, which gives a scale of
     * 0 and an invisible icon.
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
        // Work happens on a copy of g, so the translate, scale and composite do not leak back to
        // the caller.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(x, y);


        double sx = (double) width / (double) getNaturalWidth();
        double sy = (double) height / (double) getNaturalHeight();
        // Taking the minimum keeps the design square: for a 40 by 20 size, sx is 0.0390625 and sy
        // 0.01953125, so the icon draws 20 by 20 at (x, y) and the extra width stays empty.
        double scale = Math.min(sx, sy);
        g2d.scale(scale, scale);

        render(g2d);
        g2d.dispose(); 
    }

    /**
     * Independent of setSize; always reports 16 by 16.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16,16);
    }
}
