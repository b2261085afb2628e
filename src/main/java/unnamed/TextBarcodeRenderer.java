/*
 * Draws an element's text through TextImage at ten times size, then scales it down. createText
 * copies the element's settings and the format's font, enlarged tenfold. setText swaps in the
 * value, and paintText moves to the element's corner and calls renderText. renderText fills the
 * background, applies rotation, sizes the image to the rotated box, optionally shrinks to fit, and
 * scales by a tenth. render paints the element's own text.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextBarcodeRenderer extends BaseRenderer {
	
	private static final Logger logger = Logger.getLogger(TextBarcodeRenderer.class.getName());
	
	public TextBarcodeRenderer(Graphics g, TextBarcodeControl element) {
		super(g, element);
	}

	protected TextBarcodeControl getElement() {
		return (TextBarcodeControl) getModel();
	}
	
	public void paint(Object data) {
		// The text copied by createText is replaced only when data is a String or null.
		TextImage text = createText(getElement());
		setText(text, data);
		paintText(text);
	}
	
	public void render() {
		paint(getElement().getText());
	}

	private void paintText(TextImage text) {
		Rectangle2D.Float bounds = getElement().getBounds();
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		g2.translate(getElement().getX(), getElement().getY());
		renderText(g2, bounds, 1.0, 1.0, getElement(), text);
		g2.dispose();
	}
	
	/**
	 * set parameters from barcode element to text image renderer<br />
	 * 
	 * @param element
	 * @return text image
	 */
	public static TextImage createText(TextBarcodeControl element) {
		TextImage text = new TextImage(element.getBackground());
		text.resolution = 288;
		text.text = element.getText();
		text.wrapping = element.isWrapping();
		TextFormat format = FormatterCache.getInstance().getOrCreate(element.getFormatName());
		Font scaledFont = format.getFont();
		if (scaledFont != null) {
			// The font is enlarged tenfold to match the one-tenth scale in renderText, so 12 pt
			// becomes 120 pt. Without a format font, scaledFont is left unset.
			text.scaledFont = scaledFont.deriveFont(scaledFont.getSize2D() * 10);
		}
		text.color = element.getColor();
		text.bold = element.isBold();
		text.alignment = element.getAlignment();
		text.verticalAlign = element.getVerticalAlign();
		text.lineSpacing = element.getLineSpacing();
		text.wrapWidth = element.getWrapWidth();
		text.rotation = element.getRotation();
		text.marginLeft = element.getMarginLeft();
		text.marginTop = element.getMarginTop();
		text.marginRight = element.getMarginRight();
		text.padding = element.getPadding();
		text.italic = element.isItalic();
		text.charSpacing = element.getCharSpacing();
		text.tracking = element.getTracking();
		text.leading = element.getLeading();
		text.underlined = element.isUnderlined();
		text.strikethrough = element.isStrikethrough();
		text.justified = element.isJustified();
		text.paddingLeft = element.getPaddingLeft();
		text.paddingRight = element.getPaddingRight();
		text.tabStops = element.getTabStops();
		return text;
	}

	public static void setText(TextImage text, Object rawValue) {
		if (rawValue == null) {
			text.text = "";
		} else if (rawValue instanceof String) {
			text.text = (String) rawValue;
		}
	}
	
	public static void renderText(Graphics g, Rectangle2D rect, double xscale, double yscale, TextBarcodeControl element, TextImage textRenderer) {
		// Empty text draws nothing, not even the background.
		if (textRenderer.text.length() <= 0)
			return;
		Graphics2D g2 = (Graphics2D) g.create();
		// text antialiasing
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// The background is filled in the element background color before rotating, so it covers the
		// unrotated rectangle.
		g2.setColor(element.getBackground());
		// The fill is at the origin because the caller has already translated to the element's
		// corner.
		g2.fill(new Rectangle2D.Double(0, 0, rect.getWidth(), rect.getHeight()));
		applyRotation(g2, element.getRotation(), rect);
		
		// For quarter turns the box swaps width and height, so a 100 x 30 element rotated 90
		// degrees lays out in 30 x 100. It uses the element's bounds, not rect.
		Rectangle2D rect2 = rotatedBounds(element.getRotation(), element.getBounds());
		
		textRenderer.setSize((int) Math.round(rect2.getWidth()), (int) Math.round(rect2.getHeight()));
		Dimension pref = textRenderer.getPreferredSize();
		// The preferred size is in tenfold units; integer division brings it back to box units.
		pref.width /= 10;
		pref.height /= 10;
		
		// Auto scale only shrinks, each axis on its own. For example, a box 30 wide with a
		// preferred width of 60 halves xscale; text that fits is never enlarged.
		if (element.isAutoScale()) {
			if (rect2.getWidth() < pref.getWidth()) {
				xscale *= rect2.getWidth() / pref.getWidth();
			}
			if (rect2.getHeight() < pref.getHeight()) {
				yscale *= rect2.getHeight() / pref.getHeight();
			}
		}
		// Dividing by 10 undoes the tenfold font, so a 120 pt font draws at 12 pt when the scale
		// is 1.
		g2.scale(xscale / 10, yscale / 10);
	
		try {
			textRenderer.paint(g2);
		} catch (Exception e) {
			// A paint exception is only logged, and the copied context is still disposed below.
			logger.log(Level.WARNING, "failed to paint barcode. " + e);
		}
		g2.dispose();
	}
	
	private static Rectangle2D rotatedBounds(byte rotation, Rectangle2D rect) { 
		double x = rect.getX();
		double y = rect.getY();
		double width = rect.getWidth();
		double height = rect.getHeight();
		// Only width and height are read by renderText. Any rotation other than 1 to 3 returns an
		// unchanged copy.
		switch (rotation) {
			case 1: // 90 degrees
				x = rect.getX();
				y = -rect.getY();
				width = rect.getHeight();
				height = rect.getWidth();
				break;
			case 2: // 180 degrees
				x = -rect.getX();
				y = -rect.getY();
				width = rect.getWidth();
				height = rect.getHeight();
				break;
			case 3: // 270 degrees
				x = -rect.getX();
				y = rect.getY();
				width = rect.getHeight();
				height = rect.getWidth();
				break;
		}
		return new Rectangle2D.Double(x, y, width, height);
	}
	
	private static void applyRotation(Graphics2D g2, byte rotation, Rectangle2D rect) {
		// Each rotation about the corner is followed by a shift that lands the rotated box back on
		// the unrotated rectangle. For case 1, a point (px, py) ends at (width - py, px). Other
		// values leave the context unrotated.
		switch (rotation) {
			case 1:
				g2.rotate(Math.toRadians(90));
				g2.translate(0, -rect.getWidth());
				break;
			case 2:
				g2.rotate(Math.toRadians(180));
				g2.translate(-rect.getWidth(), -rect.getHeight());
				break;
			case 3:
				g2.rotate(Math.toRadians(270));
				g2.translate(-rect.getHeight(), 0);
				break;
		}
	}
}
