package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Canvas, das eine Liste von Zeichenbefehlen sammelt und diese zeichnet.
 * 
 */
public final class DrawingCanvas
{
	private static final Logger LOGGER = Logger.getLogger(DrawingCanvas.class.getName());
	
	/**
	 * Konstruktor.
	 */
	public DrawingCanvas()
	{
	}

	/**
	 * Befehl für den Hintergrund.
	 * 
	 * @param fillBackground Soll der Hintergrund gefüllt werden.
	 */
	public DrawingCanvas(boolean fillBackground)
	{
		this.fillBackground = fillBackground;
	}
	
	/** Breite des Canvas. */
	private float width = 0.0f;

	/** Höhe des Canvas. */
	private float height = 0.0f;

	/** Liste mit den Items. */
	private List<DrawCommand> items = new ArrayList<>(50000);

	/**
	 * Soll der Hintergrund des Canvas weiss gefüllt werden.
	 */
	private boolean fillBackground = true;

	/** Rechteck für den Hintergrund. */
	private Rectangle2D bounds = null;

	/**
	 * Bit 2 of the quality value selects the fill paint and bit 1 the stroke paint; with both bits
	 * set (3) the stroke paint wins because it is set last, and with neither the current paint is
	 * used.
	 */
	private final void fillArea(Area area, DrawState s, Graphics2D g2d)
	{
		int quality = s.getQuality();
		if ((quality & 2) == 2)
			g2d.setPaint(s.getFillPaint());
		if ((quality & 1) == 1)
			g2d.setPaint(s.getStrokePaint());
		g2d.fill(area);
	}

	private final void drawImage(BufferedImage image, DrawState s, Graphics2D g2d)
	{
		int w = image.getWidth();
		int h = image.getHeight();
		AffineTransform tx = new AffineTransform();
		// The flip transform built here is never applied; the image is drawn with the transform
		// from the state instead.
		if (h > 1)
		{
			tx.translate(w, h);
			tx.scale(1.0D, -1.0D);
			tx.translate(-width, 0.0D);
		}
		Composite cp = g2d.getComposite();
		// A scale Y of -1 means "no alpha"; any other value is used as opacity with rule 3
		// (SRC_OVER), and the old composite is restored afterwards.
		if (s.getScaleY() != -1.0F)
			g2d.setComposite(AlphaComposite.getInstance(3, s.getScaleY()));
		g2d.drawImage(image, s.getTransform(), null);
		g2d.setComposite(cp);
	}

	/**
	 * Layer 2 fills, layer 1 outlines, layer 3 does both with the fill first so the outline stays
	 * on top. Returns true when a clip was added, so the caller can reset it.
	 */
	private final boolean drawShape(Shape shape, DrawState s, Graphics2D g2d)
	{
		boolean restore = false;
		Stroke sO = g2d.getStroke();
		g2d.setStroke(s.createStroke());
		int layer = s.getLayer();
		Area clip = s.getClip();
		if (clip != null)
		{
			g2d.clip(clip);
			restore = true;
		}
		// Non-short-circuit OR on booleans; the result is the same as with ||.
		if ((layer == 2) | (layer == 3))
		{
			g2d.setPaint(s.getFillPaint());
			g2d.fill(shape);
		}
		if ((layer == 1) | (layer == 3))
		{
			g2d.setPaint(s.getStrokePaint());
			g2d.draw(shape);
		}
		g2d.setStroke(sO);
		return restore;
	}

	/** Leert die Liste der Zeichenbefehle. */
	public void clear()
	{
		items.clear();
	}

	/**
	 * Malt das Canvas.
	 * @param g2d Der Grafikkontext der für das Canvas benutzt wird.
	 */
	public void paint(Graphics2D g2d)
	{
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
				RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		// The bounds only exist after setSize; painting with the background fill enabled before
		// that passes null to fill.
		if (fillBackground)
		{
			g2d.setColor(Color.white);
			g2d.fill(bounds);
		}
		// The clip from before painting is kept so that a clip added by one shape does not carry
		// over to the commands after it.
		Area oArea = null;
		if (g2d.getClip() != null)
			oArea = new Area(g2d.getClip());
		Object obj = null;
		for (DrawCommand cmd : items)
		{
			int type = cmd.getType();
			boolean restore = false;
			// Commands with type 0 or less are skipped; unknown positive types fall through the
			// switch without drawing.
			if (type > 0)
			{
				obj = cmd.getObject();
				DrawState s = cmd.getStyle();
				switch (type)
				{
					// Fläche füllen
					case 1:
						fillArea((Area) obj, s, g2d);
						break;
					// Form zeichnen
					case 2:
						restore = drawShape((Shape) obj, s, g2d);
						break;
					// Bild zeichnen
					case 3:
						drawImage((BufferedImage) obj, s, g2d);
						break;
				}
			}
			// Only shape commands can add a clip, so only they trigger a reset to the original
			// clip.
			if (restore)
				g2d.setClip(oArea);
		}
	}

	/**
	 * Setzt die Grösse des Canvas.
	 * 
	 * @param width Die neue Breite.
	 * @param height Die neue Höhe.
	 */
	public final void setSize(float width, float height)
	{
		this.width = width;
		this.height = height;
		bounds = new Rectangle2D.Float(
			0.0F, 0.0F, this.width, this.height);
	}

	/**
	 * Fügt ein Bild ein.
	 * 
	 * @param image Das Bild.
	 * @param s Style für das Bild.
	 */
	public final void addImage(BufferedImage image, DrawState s)
	{
		// The state is cloned by the command, so later changes to s do not affect commands already
		// added.
		items.add(new DrawCommand(this, 3, image, s));
	}

	/**
	 * Fügt eine Form ein.
	 * 
	 * @param shape Die Form.
	 * @param s Style für die Form.
	 */
	public final void addShape(Shape shape, DrawState s)
	{
		items.add(new DrawCommand(this, 2, shape, s));
	}

	/**
	 * Räumt wieder auf.
	 */
	public void release()
	{
		// Commands drop their references before the list is emptied, so outside holders of a
		// command keep no image or shape alive.
		for (DrawCommand i : items)
		{
			if (i != null)
			{
				i.release();
			}
		}
		items.clear();
	}

	public boolean  isEmpty()
	{
		return items.size() == 0;
	}
}
