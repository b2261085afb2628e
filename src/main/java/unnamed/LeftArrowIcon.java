/*
 * Draws a left-pointing arrow inside a rounded-square ring, laid out on a 512 by 512 grid and
 * scaled to the size set by setSize. paintContent copies the Graphics, moves it to (x, y), scales
 * it evenly and calls paint, which picks up the alpha of an existing SRC_OVER composite and passes
 * it through drawWithAlpha to drawIcon. drawIcon fills the frame before the arrow, because only
 * drawFrame sets the paint from getPaint and the arrow reuses it.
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

public class LeftArrowIcon extends ColorShadowIcon {
    private static final Logger logger97
            = Logger.getLogger(LeftArrowIcon.class.getName());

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
// Reset each call so a composite other than a SRC_OVER AlphaComposite paints opaque instead of
// reusing an earlier alpha.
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

    int width;

    int height;

    private float alpha = 1.0f;

    private void drawFrame(Graphics2D g){

// Outer rounded square from 96 to 416 with corner radius 32, traced counterclockwise on screen,
// and an inner one from 128 to 384 with radius 16 traced the other way, so the default non-zero
// winding rule leaves the middle unfilled and gives a ring 32 units thick.
GeneralPath _p = new GeneralPath();
_p.moveTo(384f,96f);
_p.lineTo(128f,96f);
_p.curveTo(110.400002f,96f,96f,110.399002f,96f,128f);
_p.lineTo(96f,384f);
_p.curveTo(96f,401.600006f,110.400002f,416f,128f,416f);
_p.lineTo(384f,416f);
_p.curveTo(401.600006f,416f,416f,401.600006f,416f,384f);
_p.lineTo(416f,128f);
_p.curveTo(416f,110.399002f,401.600006f,96f,384f,96f);
_p.closePath();
_p.moveTo(384f,368f);
_p.curveTo(384f,376.799988f,376.799988f,384f,368f,384f);
_p.lineTo(144f,384f);
_p.curveTo(135.199997f,384f,128f,376.799988f,128f,368f);
_p.lineTo(128f,144f);
_p.curveTo(128f,135.199997f,135.199997f,128f,144f,128f);
_p.lineTo(368f,128f);
_p.curveTo(376.799988f,128f,384f,135.199997f,384f,144f);
_p.lineTo(384f,368f);
_p.closePath();
g.setPaint(getPaint());
g.fill(_p);

    }

    private void drawArrow(Graphics2D g){

GeneralPath _p = new GeneralPath();
// Arrowhead tip at (160, 256), head reaching back to x 240 and 264 at y 176 and 336, and a shaft
// 32 units thick from x 224 to 352 between y 240 and 272.
_p.moveTo(264f,200f);
_p.lineTo(240f,176f);
_p.lineTo(160f,256f);
_p.lineTo(240f,336f);
_p.lineTo(264f,312f);
_p.lineTo(224f,272f);
_p.lineTo(352f,272f);
_p.lineTo(352f,240f);
_p.lineTo(224f,240f);
_p.closePath();
g.fill(_p);

    }

    private void drawIcon(Graphics2D g){
AffineTransform _t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawFrame(g);
g.setTransform(_t);
_t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
drawArrow(g);
g.setTransform(_t);

    }

    private void drawWithAlpha(Graphics2D g) {
g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f*alpha));
AffineTransform _t = g.getTransform();
g.transform(new AffineTransform(1.f,0,0,1.f,0.f,0.f));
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

        Graphics2D ctx = (Graphics2D)g.create();


ctx.translate(x, y);
// Scaling by the smaller ratio keeps the square shape; width and height of 0 before setSize give a
// scale of 0 and nothing visible.
double scale = Math.min(width / ((double)getBaseWidth()),
height / ((double)getBaseHeight()));
ctx.scale(scale, scale);
paint(ctx);
ctx.dispose();

}

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }


}
