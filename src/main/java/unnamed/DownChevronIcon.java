/*
 * Draws a downward chevron inside a rounded-square ring as a vector icon laid out on a 512 by 512
 * grid and scaled to the size given by setSize. paintContent works on a copy of the Graphics,
 * moves it to (x, y), scales it evenly to fit width and height, and hands it to paint. paint takes
 * the alpha of any SRC_OVER composite already on the device, and drawWithAlpha sets it again
 * before drawIcon fills the ring and then the chevron. The chevron sets no paint of its own, so it
 * reuses what drawFrame took from getPaint, and the frame must be drawn first.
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

public class DownChevronIcon extends ColorShadowIcon {
    private static final Logger logger99
            = Logger.getLogger(DownChevronIcon.class.getName());

/**
* Painter that paints the vector graphics image to the {@link Graphics2D}
* device.
*
* @param g The graphics device to paint to.
*/
public void paint(final Graphics2D g) {
g.setRenderingHint(
RenderingHints.KEY_ANTIALIASING,
RenderingHints.VALUE_ANTIALIAS_ON);
// Reset on each call so that, when the current composite is not an AlphaComposite using SRC_OVER,
// the icon paints fully opaque instead of keeping the alpha found by an earlier call.
alpha = 1.0f;
Composite comp = g.getComposite();
if (comp instanceof AlphaComposite) {
AlphaComposite ac = (AlphaComposite) comp;
if (ac.getRule() == AlphaComposite.SRC_OVER) {
alpha = ac.getAlpha();
}
}
AffineTransform _t = g.getTransform();
drawWithAlpha(g);
g.setTransform(_t);
    }

    /**
     * Pixel size, set only through setSize; both stay 0 until then, which makes the scale in
     * paintContent 0.
     */
    int width;

    int height;

    private float alpha = 1.0f;

    private void drawFrame(Graphics2D g){

// Two subpaths: an inner rounded square from 96 to 416 with corner radius 32, traced clockwise on
// screen, and an outer one from 64 to 448 with radius 64, traced the other way; under the default
// non-zero winding rule the inner area stays unfilled, giving a ring 32 units thick.
GeneralPath _p = new GeneralPath();
_p.moveTo(384f,96f);
_p.curveTo(401.64502,96f,416f,110.355003f,416f,128f);
_p.lineTo(416f,384f);
_p.curveTo(416f,401.64502,401.64502,416f,384f,416f);
_p.lineTo(128f,416f);
_p.curveTo(110.355003,416f,96f,401.64502,96f,384f);
_p.lineTo(96f,128f);
_p.curveTo(96f,110.355003f,110.355003f,96f,128f,96f);
_p.lineTo(384f,96f);
_p.moveTo(384f,64f);
_p.lineTo(128f,64f);
_p.curveTo(92.800003f,64f,64f,92.800003f,64f,128f);
_p.lineTo(64f,384f);
_p.curveTo(64f,419.200012f,92.800003f,448f,128f,448f);
_p.lineTo(384f,448f);
_p.curveTo(419.200012f,448f,448f,419.200012f,448f,384f);
_p.lineTo(448f,128f);
_p.curveTo(448f,92.800003f,419.200012f,64f,384f,64f);
_p.lineTo(384f,64f);
_p.closePath();
// The paint set here stays on the device for drawChevron, which calls fill without choosing a
// paint.
g.setPaint(getPaint());
g.fill(_p);

    }

    private void drawChevron(Graphics2D g){

// The chevron spans x 160 to 352 with its top edge near y 192 and its point at (256, 320); the
// short lineTo pairs near (164, 218) and (348, 218) join the rounded upper corners to the slanted
// sides.
GeneralPath _p = new GeneralPath();
_p.moveTo(352f,208f);
_p.curveTo(352f,199.163,344.837,192f,336f,192f);
_p.lineTo(176f,192f);
_p.curveTo(167.163,192f,160f,199.163,160f,208f);
_p.curveTo(160f,211.894,161.561,215.332993,163.873,218.107f);
_p.lineTo(163.711,218.241989f);
_p.lineTo(243.711,314.25f);
_p.lineTo(243.876,314.111993f);
_p.curveTo(246.811,317.631f,251.060,320f,256f,320f);
_p.curveTo(260.940,320f,265.189,317.631f,268.124,314.111993f);
_p.lineTo(268.288995,314.25f);
_p.lineTo(348.297f,218.242f);
_p.lineTo(348.130005,218.102005f);
_p.curveTo(350.440002,215.329f,352f,211.893005f,352f,208f);
_p.closePath();
g.fill(_p);

    }

    private void drawPart4(Graphics2D g){
    }

    private void drawPart5(Graphics2D g){
    }

    private void drawPart6(Graphics2D g){
    }

    private void drawPart7(Graphics2D g){
    }

    private void drawPart8(Graphics2D g){
    }

    private void drawPart9(Graphics2D g){
    }

    private void drawPart10(Graphics2D g){
    }

    private void drawPart11(Graphics2D g){
    }

    private void drawPart12(Graphics2D g){
    }

    private void drawPart13(Graphics2D g){
    }

    private void drawPart14(Graphics2D g){
    }

    private void drawPart15(Graphics2D g){
    }

    private void drawPart16(Graphics2D g){
    }

    private void drawPart17(Graphics2D g){
    }

    private void drawPart18(Graphics2D g){
    }

    private void drawIcon(Graphics2D g){
// Each part is drawn between saving and restoring the transform, so any transform a part applies
// cannot carry into the next one.
AffineTransform _t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawFrame(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawChevron(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart4(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart5(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart6(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart7(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart8(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart9(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart10(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart11(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart12(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart13(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart14(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart15(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart16(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart17(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawPart18(g);
g.setTransform(_t);

    }

    private void drawWithAlpha(Graphics2D g) {
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f*alpha));
AffineTransform _t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,-0.f,-0.f));
drawIcon(g);
g.setTransform(_t);

    }

    public int getBaseWidth() {
        return 512;
    }

    public int getBaseHeight() {
        return 512;
    }
/**
* Returns the icon's height.
*
* @return an int specifying the current height of the icon.
*/
@Override
public int getIconHeight() {
    return height;
}

/**
* Returns the icon's width.
*
* @return an int specifying the current width of the icon.
*/
@Override
public int getIconWidth() {
    return width;
}

@Override
public void setSize(Dimension sz) {
    this.width = sz.width;
    this.height = sz.height;
}

@Override
public void paintContent(Component c, Graphics g, int x, int y) {

        // A copy is used so the translate, scale, rendering hint and composite set below don't
        // reach the caller's Graphics; the cast needs a Graphics2D and throws ClassCastException
        // otherwise.
        Graphics2D ctx = (Graphics2D)g.create();


ctx.translate(x, y);
// The smaller ratio keeps the icon square: for setSize(32, 48), min(32/512, 48/512) = 0.0625, so
// the 512 grid fills 32 by 32 pixels at (x, y) and the extra 16 rows stay empty.
double scale = Math.min(width / ((double)getBaseWidth()),
height / ((double)getBaseHeight()));
ctx.scale(scale, scale);
paint(ctx);
ctx.dispose();

}

    @Override
    public Dimension getPreferredSize() {
        // Fixed at 16 by 16 and independent of width and height, which only setSize changes.
        return new Dimension(16, 16);
    }


}
