/*
 * Draws a paperclip outline as a scalable icon on a 512-unit square canvas, filled with the paint
 * from the inherited getPaint(). paintContent copies the Graphics, moves to (x, y) and scales the
 * whole canvas to the size given by setSize. It then calls render, which captures the caller's
 * SRC_OVER opacity and hands it to drawWithAlpha. From there drawPaperclip reaches
 * fillPaperclipPath. No offset shift is applied, so the empty border of the canvas is kept around
 * the glyph.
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

public class AttachmentsModeIcon extends ColorShadowIcon
	{
	private static final Logger logger =
		Logger.getLogger (AttachmentsModeIcon.class.getName ());
	/**
	 * Opacity for one render pass. It is reset to 1 and then read from the caller's composite
	 * before drawWithAlpha uses it.
	 */
	private float alpha = 1f;
	/**
	 * Set by setSize and 0 until then. A size of 0 gives a scale factor of 0, so nothing visible
	 * is drawn.
	 */
	int width;
	int height;

	public void render (Graphics2D g)
		{
		g.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		// Cleared first so that a translucent earlier call cannot affect this one.
		alpha = 1.0f;
		Composite composite = g.getComposite ();
		if (composite instanceof AlphaComposite)
			{
			AlphaComposite alphaComposite = (AlphaComposite) composite;
			// Only a SRC_OVER AlphaComposite passes its alpha on; other composites leave the glyph
			// fully opaque.
			if (alphaComposite.getRule () == AlphaComposite.SRC_OVER)
				{
				alpha = alphaComposite.getAlpha ();
				}
			}
		// Restores the transform after drawing; the composite replaced in drawWithAlpha stays on
		// this Graphics.
		AffineTransform transform = g.getTransform ();
		drawWithAlpha (g);
		g.setTransform (transform);
		}

	/**
	 * The outline spans 64..448 inside the 512-unit canvas, leaving a 64-unit margin on every
	 * side.
	 */
	private void fillPaperclipPath (Graphics2D g)
		{
		GeneralPath path = new GeneralPath ();
		path.moveTo (448.0f, 240.0f);
		path.curveTo (448.0f, 231.16f, 440.84f, 224.0f, 432.0f, 224.0f);
		path.curveTo (427.57f, 224.0f, 423.56f, 225.8f, 420.66f, 228.71f);
		path.lineTo (233.38f, 416.0f);
		path.lineTo (96.0f, 416.0f);
		path.lineTo (96.0f, 278.62f);
		path.lineTo (272.0f, 102.619995f);
		path.lineTo (361.38f, 192.0f);
		path.lineTo (201.38f, 352.0f);
		path.lineTo (160.0f, 352.0f);
		path.lineTo (160.0f, 310.62f);
		path.lineTo (251.29001f, 219.32999f);
		path.curveTo (254.20001f, 216.43f, 256.0f, 212.41998f, 256.0f, 207.98999f);
		path.curveTo (256.0f, 199.15f, 248.84f, 191.98999f, 240.0f, 191.98999f);
		path.curveTo (235.57f, 191.98999f, 231.56f, 193.79f, 228.66f, 196.7f);
		path.lineTo (132.71f, 292.65f);
		path.curveTo (129.8f, 295.55f, 128.0f, 299.56f, 128.0f, 303.99f);
		path.lineTo (128.0f, 367.99f);
		path.curveTo (128.0f, 376.83f, 135.16f, 383.99f, 144.0f, 383.99f);
		path.lineTo (208.0f, 383.99f);
		path.curveTo (212.43f, 383.99f, 216.44f, 382.19f, 219.34f, 379.28f);
		path.lineTo (395.28998f, 203.33f);
		path.curveTo (398.19998f, 200.43001f, 399.99997f, 196.42f, 399.99997f, 191.99f);
		path.curveTo (399.99997f, 187.56001f, 398.19998f, 183.55f, 395.28998f, 180.65001f);
		path.lineTo (283.34f, 68.71f);
		path.curveTo (280.44f, 65.8f, 276.43f, 64.0f, 272.0f, 64.0f);
		path.curveTo (267.57f, 64.0f, 263.56f, 65.8f, 260.66f, 68.71f);
		path.lineTo (68.71f, 260.66f);
		path.curveTo (65.8f, 263.56f, 64.0f, 267.57f, 64.0f, 272.0f);
		path.lineTo (64.0f, 432.0f);
		path.curveTo (64.0f, 440.84f, 71.16f, 448.0f, 80.0f, 448.0f);
		path.lineTo (240.0f, 448.0f);
		path.curveTo (244.43f, 448.0f, 248.44f, 446.2f, 251.34f, 443.29f);
		path.lineTo (443.28998f, 251.34001f);
		path.curveTo (446.2f, 248.44f, 448.0f, 244.43f, 448.0f, 240.0f);
		path.closePath ();
		// The paint is taken from the inherited getPaint() each time the path is filled.
		g.setPaint (getPaint ());
		g.fill (path);
		}

	private void drawPaperclip (Graphics2D g)
		{
		// paperclip
		AffineTransform transform = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		fillPaperclipPath (g);
		g.setTransform (transform);
		}

	private void drawWithAlpha (Graphics2D g)
		{
		// SRC_OVER at the captured alpha, so the caller's opacity is kept even if its rule was
		// different.
		g.setComposite (AlphaComposite
			.getInstance (AlphaComposite.SRC_OVER, 1f * alpha));
		AffineTransform transform = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */-0.0f,
			/* offset y */-0.0f));
		drawPaperclip (g);
		g.setTransform (transform);
		}

	/**
	 * Size of the full canvas that paintContent fits to the icon, margin included.
	 */
	public int getBaseWidth ()
		{
		return 512;
		}

	public int getBaseHeight ()
		{
		return 512;
		}

	@Override
	public int getIconHeight ()
		{
		return height;
		}

	@Override
	public int getIconWidth ()
		{
		return width;
		}

	/**
	 * Feeds both the scale factor and getIconWidth/getIconHeight; getPreferredSize stays 16x16.
	 */
	@Override
	public void setSize (Dimension dimension)
		{
		width = dimension.width;
		height = dimension.height;
		}

	@Override
	public void paintContent (Component component, Graphics graphics, int x,
		int y)
		{
		// Works on a copy so the translate, scale and composite changes stay off the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D) graphics.create ();
		g2.translate (x, y);
		// The smaller ratio keeps the aspect ratio. Example: at 16x16, s = 16/512 = 0.03125, so
		// path 64..448 maps to pixels 2..14 with a 2-pixel margin.
		double s =
			Math.min ((double) width / getBaseWidth (),
				(double) height / getBaseHeight ());
		g2.scale (s, s);
		render (g2);
		g2.dispose ();
		}

	@Override
	public Dimension getPreferredSize ()
		{
		return new Dimension (16, 16);
		}
	}
