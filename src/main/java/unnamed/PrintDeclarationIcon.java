/*
 * Draws a printer glyph as a scalable icon on a 512-unit canvas, using the inherited getPaint().
 * paintContent copies the Graphics, moves to (x, y) and scales the canvas to the size from
 * setSize. render captures the caller's SRC_OVER opacity for drawWithAlpha. drawPrinterParts then
 * fills the tray, a paper line and the printer body, in that order. Only the tray sets the paint,
 * so the other two parts depend on being drawn after it. The tray and paper line sit inside an
 * opening cut into the body, so the body fill does not cover them.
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

public class PrintDeclarationIcon extends ColorShadowIcon
	{
	private static final Logger logger =
		Logger.getLogger (PrintDeclarationIcon.class.getName ());
	/**
	 * Opacity for one pass; render reads it from the caller's composite.
	 */
	private float alpha = 1f;
	/**
	 * 0 until setSize runs, which makes the scale 0.
	 */
	int width;
	int height;

	public void render (Graphics2D g)
		{
		g.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		// Reset so a translucent earlier call does not carry over.
		alpha = 1.0f;
		Composite composite = g.getComposite ();
		if (composite instanceof AlphaComposite)
			{
			AlphaComposite alphaComposite = (AlphaComposite) composite;
			// Only a SRC_OVER AlphaComposite supplies alpha; other composites draw the printer
			// opaque.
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
	 * Covers x 208..256 and y 368..384, inside the body's lower opening.
	 */
	private void drawPrinterTray (Graphics2D g)
		{
		// printer tray
		Rectangle2D.Double printerTray =
			new Rectangle2D.Double (208.0, 368.0, 48.0, 16.0);
		// The only paint set in this class. The paper line and body fills reuse it.
		g.setPaint (getPaint ());
		g.fill (printerTray);
		}

	/**
	 * Covers x 208..304 and y 336..352, also inside the lower opening. It uses the paint left by
	 * drawPrinterTray.
	 */
	private void drawPaperLine (Graphics2D g)
		{
		// paperline
		Rectangle2D.Double paperLine =
			new Rectangle2D.Double (208.0, 336.0, 96.0, 16.0);
		g.fill (paperLine);
		}

	/**
	 * An outer outline (x 96..416, y 96..416) followed by three inner subpaths. The inner subpaths
	 * run the opposite way round, so GeneralPath's default non-zero winding cuts them out as
	 * holes.
	 */
	private void fillPrinterBody (Graphics2D g)
		{
		// printerBody
		GeneralPath printerBody = new GeneralPath ();
		printerBody.moveTo (384.0f, 208.0f);
		printerBody.lineTo (352.0f, 208.0f);
		printerBody.lineTo (352.0f, 128.0f);
		printerBody
			.curveTo (352.0f, 110.326004f, 337.673f, 96.0f, 320.0f, 96.0f);
		printerBody.lineTo (192.0f, 96.0f);
		printerBody.curveTo (174.327f, 96.0f, 160.0f, 110.326004f, 160.0f,
			128.0f);
		printerBody.lineTo (160.0f, 208.0f);
		printerBody.lineTo (128.0f, 208.0f);
		printerBody.curveTo (110.326996f, 208.0f, 96.0f, 222.326f, 96.0f,
			240.0f);
		printerBody.lineTo (96.0f, 336.0f);
		printerBody.curveTo (96.0f, 353.673f, 110.326996f, 368.0f, 128.0f,
			368.0f);
		printerBody.lineTo (160.0f, 368.0f);
		printerBody.lineTo (160.0f, 400.0f);
		printerBody.curveTo (160.0f, 408.836f, 167.163f, 416.0f, 176.0f, 416.0f);
		printerBody.lineTo (336.0f, 416.0f);
		printerBody.curveTo (344.837f, 416.0f, 352.0f, 408.836f, 352.0f, 400.0f);
		printerBody.lineTo (352.0f, 368.0f);
		printerBody.lineTo (384.0f, 368.0f);
		printerBody.curveTo (401.673f, 368.0f, 416.0f, 353.673f, 416.0f, 336.0f);
		printerBody.lineTo (416.0f, 240.0f);
		printerBody.curveTo (416.0f, 222.326f, 401.673f, 208.0f, 384.0f, 208.0f);
		printerBody.closePath ();
		// Hole at x 192..320, y 128..208, above the main body.
		printerBody.moveTo (192.0f, 144.0f);
		printerBody.curveTo (192.0f, 135.163f, 199.163f, 128.0f, 208.0f, 128.0f);
		printerBody.lineTo (304.0f, 128.0f);
		printerBody.curveTo (312.837f, 128.0f, 320.0f, 135.163f, 320.0f, 144.0f);
		printerBody.lineTo (320.0f, 208.0f);
		printerBody.lineTo (192.0f, 208.0f);
		printerBody.lineTo (192.0f, 144.0f);
		printerBody.closePath ();
		// Hole at x 176..336, y 320..400. The tray and paper line drawn earlier show through here.
		printerBody.moveTo (336.0f, 392.0f);
		printerBody.curveTo (336.0f, 396.418f, 332.418f, 400.0f, 328.0f, 400.0f);
		printerBody.lineTo (184.0f, 400.0f);
		printerBody.curveTo (179.582f, 400.0f, 176.0f, 396.418f, 176.0f, 392.0f);
		printerBody.lineTo (176.0f, 320.0f);
		printerBody.lineTo (336.0f, 320.0f);
		printerBody.lineTo (336.0f, 392.0f);
		printerBody.closePath ();
		// Small rectangular hole at x 352..384, y 240..256.
		printerBody.moveTo (384.0f, 256.0f);
		printerBody.lineTo (352.0f, 256.0f);
		printerBody.lineTo (352.0f, 240.0f);
		printerBody.lineTo (384.0f, 240.0f);
		printerBody.lineTo (384.0f, 256.0f);
		printerBody.closePath ();
		g.fill (printerBody);
		}

	/**
	 * Tray first, because it sets the paint the next two fills use.
	 */
	private void drawPrinterParts (Graphics2D g)
		{
		// printer tray
		AffineTransform transform = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		drawPrinterTray (g);
		g.setTransform (transform);

		// paperLine
		AffineTransform transform1 = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		drawPaperLine (g);
		g.setTransform (transform1);

		// printerBody
		AffineTransform transform2 = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		fillPrinterBody (g);
		g.setTransform (transform2);
		}

	private void drawWithAlpha (Graphics2D g)
		{
		// Replaces the caller's composite with SRC_OVER at the captured alpha.
		g.setComposite (AlphaComposite
			.getInstance (AlphaComposite.SRC_OVER, 1f * alpha));
		AffineTransform transform = g.getTransform ();
		g.transform (new AffineTransform (1f, 0f, 0f, 1f,
			/* offset x */0.0f,
			/* offset y */0.0f));
		drawPrinterParts (g);
		g.setTransform (transform);
		}

	/**
	 * Canvas size fitted to the icon; the glyph occupies 96..416 inside it.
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
	 * Drives both the scale and getIconWidth/getIconHeight; getPreferredSize remains 16x16.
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
		Graphics2D g2 = (Graphics2D) graphics.create ();
		g2.translate (x, y);
		// At 16x16, s = 16/512 = 0.03125, so the body spans pixels 3..13. The smaller ratio keeps
		// the aspect ratio.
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
