/*
 * Draws a rounded-square button icon as a Swing Icon from three filled vector layers: a
 * background, an accent shape and a white foreground shape. paintIcon copies the graphics, moves
 * to the icon position and scales the 512x512 source space by the smaller of the width and height
 * ratios. drawWithAlpha then picks up any surrounding SRC_OVER alpha, and drawComposited applies
 * it before drawLayers paints the three layers. The alpha field is shared state set by
 * drawWithAlpha just before each paint; width and height are set by setScaledIconDimension and
 * read both by the Icon size getters and by paintIcon. Palette colors are looked up on every
 * paint, so a change to read-only mode shows on the next repaint.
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

/**
 * Mod button icon drawn from vector paths, scaled to the requested size.
 */
public class ModButtonIcon implements javax.swing.Icon {

	/**
	 * Fixed at construction; chooses the Minus40 orange shade over Plus20 for the background.
	 */
	private boolean darker;

    /**
     * Reset to 1 at the start of every drawWithAlpha call, so an alpha from an earlier paint never
     * carries over; a SRC_OVER composite at 0.5 makes the whole icon half transparent.
     */
    private float alpha = 1;

    /**
     * Inherits the alpha of a SRC_OVER composite already on the graphics so the icon fades with
     * its container; any other composite draws fully opaque.
     */
    public void drawWithAlpha(Graphics2D g2) {
    	// When called from paintIcon the graphics is a copy that is disposed afterwards, so this
    	// hint does not reach the caller.
    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
        alpha = 1;
		Composite comp = g2.getComposite ();
        if(comp instanceof AlphaComposite)
		{
			AlphaComposite alphacomp = (AlphaComposite)comp;
			if(alphacomp.getRule() == AlphaComposite.SRC_OVER)
			{
				alpha = alphacomp.getAlpha ();
			}
		}
		// Saving the transform puts the caller's scale and offset back in place after drawing.
		AffineTransform trans = g2.getTransform ();
		drawComposited (g2);
        g2.setTransform (trans);
    }
    
//Background
    private void drawBackground(Graphics2D g2) {
		GeneralPath path = new GeneralPath();
// Paths are in a 512x512 source space that paintIcon scales to the requested size.
path.moveTo( 512, 448 );
// Each corner is a cubic curve whose control points lie 35.2 units in from a 64-unit corner, e.g.
// from (512,448) to (448,512), so the shape fills the whole source square with rounded corners.
path.curveTo( 512, 483.2, 483.2, 512, 448, 512 );
path.lineTo( 64, 512 );
path.curveTo( 28.8, 512, 0, 483.2, 0, 448 );
path.lineTo( 0, 64 );
path.curveTo( 0, 28.8, 28.8, 0, 64, 0 );
path.lineTo( 448, 0 );
path.curveTo( 483.2, 0, 512, 28.8, 512, 64 );
path.lineTo( 512, 448 );
path.closePath();

		Color col1 = ColorPalette.getInstance().getColor(ColorName.modOrange, ColorShade.Plus20);
		Color col2 = ColorPalette.getInstance().getColor(ColorName.modOrange, ColorShade.Minus40);
		// The darker shade is used while hovered; read-only mode turns either shade gray.
		Color col = darker ? col2 : col1;
		if(AppConfig.getInstance().isReadOnlyMode()) {
			col = com.beltavia.app.tool.ColorUtils.toGrayscale(col);
		}
		g2.setPaint(col);
    	g2.fill(path);
    }

    
//Accent
    private void drawAccent(Graphics2D g2) {
		GeneralPath path = new GeneralPath();
// The accent is filled in the Plus40 shade and, like the background, turns gray in read-only mode.
path.moveTo( 320, 128 );
path.lineTo( 224, 128 );
path.curveTo( 224, 92.654, 195.346, 64, 160, 64 );
path.curveTo( 142.2239990234375, 64, 126.14500427246094, 71.251, 114.54800415039062, 82.95199584960938 );
path.lineTo( 50.953003, 146.54700000000003 );
path.curveTo( 39.251, 158.14500000000004, 32, 174.22400000000005, 32, 192 );
path.curveTo( 32, 209.77599999999995, 39.251, 225.85499999999996, 50.952, 237.45200000000006 );
path.lineTo( 114.547, 301.04700000000025 );
path.curveTo( 126.14500000000004, 312.74900000000025, 142.224, 320, 160, 320 );
path.curveTo( 195.346, 320, 224, 291.346, 224, 256 );
path.lineTo( 320, 256 );
path.curveTo( 337.674, 256, 352, 270.326, 352, 288 );
path.curveTo( 352, 305.672, 337.674, 320, 320, 320 );
path.lineTo( 224, 320 );
path.curveTo( 188.654, 320, 160, 348.654, 160, 384 );
path.curveTo( 160, 419.346, 188.654, 448, 224, 448 );
path.lineTo( 320, 448 );
path.curveTo( 408.365, 448, 480, 376.365, 480, 288 );
path.curveTo( 480, 199.635, 408.365, 128, 320, 128 );
path.closePath();

		Color col = ColorPalette.getInstance().getColor(ColorName.modOrange, ColorShade.Plus40);
		if(AppConfig.getInstance().isReadOnlyMode()) {
			col = com.beltavia.app.tool.ColorUtils.toGrayscale(col);
		}
		g2.setPaint(col);
		g2.fill(path);
    }

    
//Foreground
    private void drawForeground(Graphics2D g2) {
		GeneralPath path = new GeneralPath();
// The foreground starts 32 units inside the accent, e.g. (320,160) against the accent's (320,128),
// so a rim of accent color stays visible around the white shape.
path.moveTo( 320, 160 );
path.lineTo( 192, 160 );
path.lineTo( 192, 128 );
path.curveTo( 192, 110.32699584960938, 177.67300415039062, 96, 160, 96 );
path.curveTo( 151.11200000000002, 96, 143.07300000000004, 99.62600000000003, 137.27400000000003, 105.47600000000003 );
path.lineTo( 73.47600000000003, 169.27400000000003 );
path.curveTo( 67.62600000000003, 175.07300000000004, 64, 183.11200000000005, 64, 192 );
path.curveTo( 64, 200.88700000000003, 67.625, 208.92600000000002, 73.47500000000001, 214.72500000000002 );
path.lineTo( 137.27499999999998, 278.525 );
path.curveTo( 143.07399999999998, 284.375, 151.11299999999997, 288, 159.99999999999997, 288 );
path.curveTo( 177.67299999999997, 288, 191.99999999999997, 273.673, 191.99999999999997, 256 );
path.lineTo( 191.99999999999997, 224 );
path.lineTo( 319.99999999999994, 224 );
path.curveTo( 355.3459999999999, 224, 383.99999999999994, 252.65200000000004, 383.99999999999994, 288 );
path.curveTo( 383.99999999999994, 323.34599999999995, 355.3459999999999, 352, 319.99999999999994, 352 );
path.lineTo( 223.99999999999997, 352 );
path.curveTo( 206.326, 352, 191.99999999999997, 366.326, 191.99999999999997, 384 );
path.curveTo( 191.99999999999997, 401.67199999999997, 206.326, 416, 223.99999999999997, 416 );
path.lineTo( 320, 416 );
path.curveTo( 390.69300000000004, 416, 448.00000000000006, 358.69100000000003, 448.00000000000006, 288 );
path.curveTo( 448.00000000000006, 217.30700000000002, 390.69300000000004, 160, 320, 160 );
path.closePath();

    	// Fully opaque white; its final opacity comes only from the composite set in
    	// drawComposited.
    	g2.setPaint(new java.awt.Color(0xff, 0xff, 0xff, 0xff));
    	g2.fill(path);
    }

    /**
     * Order matters: each later layer paints over the earlier one.
     */
    private void drawLayers(Graphics2D g2) {
        AffineTransform old1 = g2.getTransform();
        // The identity transform leaves coordinates unchanged; the save and restore around each
        // layer keep one layer's transform changes from reaching the next.
        g2.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawBackground(g2);
        g2.setTransform(old1);
        AffineTransform old2 = g2.getTransform();
        g2.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawAccent(g2);
        g2.setTransform(old2);
        AffineTransform old3 = g2.getTransform();
        g2.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawForeground(g2);
        g2.setTransform(old3);
    }

    private void drawComposited(Graphics2D g2) {
        // Every layer is blended at this alpha, so below 1 the lower layers show through the upper
        // ones as well as through to what lies underneath.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha*1));
        AffineTransform old1 = g2.getTransform();
        g2.transform(new java.awt.geom.AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        drawLayers(g2);
        g2.setTransform(old1);
    }

	/**
	 * With zero offsets, paintIcon's translate by the negated offsets leaves the origin in place.
	 */
	public int getOffsetX() {
		return 0;
	}
	public int getOffsetY() {
		return 0;
	}
	/**
	 * The 512 base size matches the path coordinates; paintIcon divides the target size by it.
	 */
	public int getBaseWidth() {
		return 512;
	}
	public int getBaseHeight() {
		return 512;
	}

	public ModButtonIcon(boolean darker) {
		this.darker = darker;
	}
	
	/**
	 * Until setScaledIconDimension is called, the icon reports the 512x512 source size.
	 */
	int width = getBaseWidth();
	int height = getBaseHeight();
	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	/**
	 * Sets the reported size and the drawing scale together, e.g. 24x24 gives a scale of 24/512 =
	 * 0.046875.
	 */
	public void setScaledIconDimension(Dimension dim) {
		this.width = dim.width;
		this.height = dim.height;
		
	}
	
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Working on a copy keeps the translate, scale, hints and composite off the caller's
		// graphics; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x, y);
		double scaleW = width / (double) getBaseWidth();
		double scaleH = height / (double) getBaseHeight();
		// Uses the smaller factor so the shape keeps its aspect ratio, e.g. 32x64 gives 0.0625 and
		// a 32x32 drawing at the top left.
		double scale = Math.min(scaleW,  scaleH);
		g2.scale(scale, scale);
		// Applied after scaling, so the offsets are in source units.
		g2.translate(-getOffsetX(), -getOffsetY());
		drawWithAlpha(g2);
		g2.dispose();
	}
	
}
