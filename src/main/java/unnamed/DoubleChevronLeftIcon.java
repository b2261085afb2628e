/*
 * Draws two side-by-side left-pointing chevrons as a scalable icon on a 1024-unit canvas, using
 * the inherited getPaint(). paintContent copies the Graphics, moves to (x, y) and scales to the
 * size stored by setSize. render captures the caller's SRC_OVER opacity for drawWithAlpha.
 * drawChevrons then fills the front chevron and then the back one. The back fill reuses the paint
 * the front fill set, so that order is required.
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

public class DoubleChevronLeftIcon extends ColorShadowIcon
	{
	private static final Logger logger =
		Logger.getLogger (DoubleChevronLeftIcon.class.getName ());
	/**
	 * Opacity for one pass, taken from the caller's composite in render.
	 */
	private float alpha = 1f;
	/**
	 * 0 until setSize runs, so painting before then draws nothing visible.
	 */
	int width;
	int height;

	public void render (Graphics2D g)
		{
		g.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		// Reset so opacity from an earlier call cannot remain.
		alpha = 1.0f;
		Composite composite = g.getComposite ();
		if (composite instanceof AlphaComposite)
			{
			AlphaComposite alphaComposite = (AlphaComposite) composite;
			// Only a SRC_OVER AlphaComposite passes alpha; anything else leaves 1.
			if (alphaComposite.getRule () == AlphaComposite.SRC_OVER)
				{
				alpha = alphaComposite.getAlpha ();
				}
			}
		AffineTransform transform = g.getTransform ();
		drawWithAlpha (g);
		g.setTransform (transform);
		}

	/**
	 * Left chevron, with its tip at (192,512) and its inner vertex at (320,512).
	 */
	private void fillFrontChevron (Graphics2D g)
		{
		GeneralPath frontChevron = new GeneralPath ();
		frontChevron.moveTo (320.0f, 512.0f);
		frontChevron.lineTo (576.0f, 256.0f);
		frontChevron.lineTo (512.0f, 192.0f);
		frontChevron.lineTo (192.0f, 512.0f);
		frontChevron.lineTo (512.0f, 832.0f);
		frontChevron.lineTo (576.0f, 768.0f);
		frontChevron.closePath ();
		// Sets the paint that fillBackChevron relies on.
		g.setPaint (getPaint ());
		g.fill (frontChevron);
		}

	/**
	 * Right chevron, with its tip at (448,512). It does not set a paint and uses the one left by
	 * fillFrontChevron.
	 */
	private void fillBackChevron (Graphics2D g)
		{
		GeneralPath backChevron = new GeneralPath ();
		backChevron.moveTo (576.0f, 512.0f);
		backChevron.lineTo (832.0f, 256.0f);
		backChevron.lineTo (768.0f, 192.0f);
		backChevron.lineTo (448.0f, 512.0f);
		backChevron.lineTo (768.0f, 832.0f);
		backChevron.lineTo (832.0f, 768.0f);
		backChevron.closePath ();
		g.fill (backChevron);
		}

	/**
	 * Front first, because the back fill needs its paint. The shapes are 128 units apart (320 vs
	 * 448), so translucent fills never overlap.
	 */
	private void drawChevrons (Graphics2D g)
		{
		// frontChevron
		AffineTransform transform = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		fillFrontChevron (g);
		g.setTransform (transform);

		// backChevron
		AffineTransform transform1 = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		fillBackChevron (g);
		g.setTransform (transform1);
		}

	private void drawWithAlpha (Graphics2D g)
		{
		// Applies the captured opacity with SRC_OVER, replacing the caller's composite.
		g.setComposite (AlphaComposite
			.getInstance (AlphaComposite.SRC_OVER, 1f * alpha));
		AffineTransform transform = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		drawChevrons (g);
		g.setTransform (transform);
		}

	/**
	 * Canvas fitted to the icon. The chevrons cover 192..832 on both axes.
	 */
	public int getBaseWidth ()
		{
		return 1024;
		}

	public int getBaseHeight ()
		{
		return 1024;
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
		Graphics2D g2 = (Graphics2D) graphics.create ();
		g2.translate (x, y);
		// At 16x16, s = 1/64, placing the chevrons on pixels 3..13. The smaller ratio keeps the
		// aspect ratio when the size is not square.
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
