/*
 * Paints a text value in a code element through a BarcodeLayout. createRenderer copies the
 * element's look into a layout, and setText loads the value. paint then fills the rectangle in the
 * layout's color and lets the layout draw the text. renderImage and paintTo do the same drawing
 * into a new screen-compatible image at the origin.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

public class CodeRenderer extends BaseRenderer {

	private static final Logger logger = Logger.getLogger(CodeRenderer.class.getName());
	
	public CodeRenderer(Graphics g, CodeControl element) {
		super(g, element);
	}

	protected CodeControl getElement() {
		return (CodeControl) getModel();
	}

	public void paint(AbstractValue value) {
		if (value == null)
			return;
		
		double xscale = 1.0;
		double yscale = 1.0;
		CodeControl element = getElement();
		BarcodeLayout renderer = createRenderer(element);
		// Values that are neither null nor a String leave the layout's text as it was.
		setText(renderer, value.getRawValue());
		Rectangle2D rect = element.getBounds();
		renderImage(rect, xscale, yscale, element, renderer);
		Dimension dim = renderer.getPreferredSize();
		int width = (int) (dim.width * xscale);
		int height = (int) (dim.height * yscale);
		
		// With scale 1 this compares the preferred size to the rectangle's truncated size. On any
		// difference, the rectangle takes the preferred size and keeps its position.
		if (width != (int) rect.getWidth() || height != (int) rect.getHeight()) {
			rect.setRect(rect.getX(), rect.getY(), dim.width, dim.height);
		}
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		g2.setColor(renderer.color);
		g2.fill(rect);
		g2.translate(element.getX(), element.getY());
		// Empty text gets only the background fill.
		if (renderer.text.length() > 0) {
			g2.scale(xscale, yscale);
			renderer.setSize((int) rect.getWidth(), (int) rect.getHeight());
			renderer.paint(g2);
		}
		g2.dispose();
	}

	public static BarcodeLayout createRenderer(CodeControl element) {
		BarcodeLayout renderer = new BarcodeLayout();
		renderer.alignment = element.getAlignment();
		renderer.color = element.getColor();
		renderer.bordered = element.isBordered();
		renderer.fontName = element.getFontName();
		renderer.fontSize = element.getFontSize();
		renderer.fontStyle = element.getFontStyle();
		renderer.margin = element.getMargin();
		return renderer;
	}

	public static void setText(BarcodeLayout renderer, Object rawValue) {
		if (rawValue == null) {
			renderer.text = "";
		} else if (rawValue instanceof String) {
			renderer.text = (String) rawValue;
			renderer.hasText = true;
		}
	}

	public static BufferedImage renderImage(final Rectangle2D rect, double xscale, double yscale, CodeControl element, BarcodeLayout renderer) {
		try {
			GraphicsConfiguration config = GraphicsEnvironment.
				getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
			// The image size truncates the bounds, for example 40.7 becomes 40. An
			// OutOfMemoryError from a large image makes the method return null.
			BufferedImage img = config.createCompatibleImage((int) rect.getWidth(), (int) rect.getHeight());
			Graphics g2 = img.getGraphics();
			paintTo(g2, new Rectangle2D.Double(0, 0, rect.getWidth(), rect.getHeight()), xscale, yscale, element, renderer);
			g2.dispose();
			return img;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	public static void paintTo(Graphics g, Rectangle2D rect, double xscale, double yscale, CodeControl element, BarcodeLayout renderer) {
		// A copy keeps the scale off the caller's context.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(renderer.color);
		g2.fill(rect);
		if (renderer.text.length() > 0) {
			g2.scale(xscale, yscale);
			renderer.setSize((int) rect.getWidth(), (int) rect.getHeight());
			renderer.paint(g2);
		}
		g2.dispose();
	}
}
