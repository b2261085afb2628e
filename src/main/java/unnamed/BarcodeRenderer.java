/*
 * Paints a barcode value into an element's bounds. paint moves the origin to the element's corner,
 * reads a length range, name and pattern when the value is a BarcodeModel, and passes them to
 * paintBarcode. paintBarcode builds a BarcodeImage through createBarcode, fills the background
 * unless it is transparent, and scales the image uniformly. Any failure is logged and swallowed.
 * The static baseScale feeds both the image resolution and the scale factors.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class BarcodeRenderer extends BaseRenderer {
	
	private static final Logger logger = Logger.getLogger(BarcodeRenderer.class.getName());
	
	public BarcodeRenderer(Graphics g, BarcodeElement element) {
		super(g, element);
	}

	private static double baseScale = 1.0;
	
	protected BarcodeElement getElement() {
		return (BarcodeElement) getModel();
	}

	public void paint(AbstractValue value) {
		if (value == null) {
			return;
		}

		// A copy of the context takes the translation and later scaling, so the caller's context
		// keeps its state; paintBarcode disposes the copy.
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		Rectangle2D bounds = getElement().getBounds();
		g2.translate(bounds.getX(), bounds.getY());
		
		// -1 means no range, and createBarcode then keeps the element's own start and end indexes.
		int startIndex = -1;
		int endIndex = -1;
		String prefix = null;
		String suffix = null;
		
		if (value instanceof BarcodeModel) {
			startIndex = ((BarcodeModel) value).getMinLength();
			// The max length is treated as exclusive, so min 2 and max 8 give indexes 2 to 7.
			endIndex = ((BarcodeModel) value).getMaxLength() - 1;
			prefix = ((BarcodeModel) value).getBarcodeName();
			suffix = ((BarcodeModel) value).getPattern2();
		}
		paintBarcode(g2, bounds.getWidth(), bounds.getHeight(), getElement(), value.getRawValue(), startIndex, endIndex, prefix, suffix);
	}
	
	public static void paintBarcode(Graphics2D g2, double w, double h, BarcodeElement element, Object data, int startIndex, int endIndex, String prefix, String suffix) {
		if (w <= 0 || h <= 0)
			return;

		// Rounding up keeps fractional bounds covered; for example, a width of 40.2 becomes 41.
		int width = (int) Math.ceil(w);
		int height = (int) Math.ceil(h);
		
		try {
			BarcodeImage barcode = createBarcode(element, data, startIndex, endIndex, prefix, suffix);
			if (! barcode.transparent) {
				g2.setColor(barcode.color);
				g2.fillRect(0, 0, width, height);
			}
			if (AppConfig.isUninitialized()) {
				barcode.setPayload(BarcodeUtils.randomBytes(800));
			}
			if (barcode.getBarCount() > 0) {
				barcode.setSize(width, height);
				Dimension dim = barcode.getPreferredSize();
				// Example: bounds 100 x 50, preferred size 200 x 40 and baseScale 1 give xscale
				// 0.5 and yscale 1.25.
				double xscale = (width * baseScale) / dim.width;
				double yscale = (height * baseScale) / dim.height;
				double scaleTo;
				// Natural size is kept only when the barcode fits both ways and fit-to-size is
				// off. Otherwise the smaller ratio scales both axes, which keeps the aspect ratio;
				// the example above gives 0.5.
				if (! (xscale < 1 || yscale < 1 || element.isFitToSize())) {
					scaleTo = 1.0 / baseScale;
				} else {
					scaleTo = Math.min(xscale, yscale) / baseScale;
				}
				g2.scale(scaleTo, scaleTo);
				barcode.paint(g2);
			}
		} catch (Throwable e) {
			// Catching Throwable limits a failed barcode to a warning, and the finally block
			// disposes the copied context on both paths.
			logger.warning("failed to paint barcode: " + e);
		} finally {
			g2.dispose();
		}
	}
	
	/**
	 * Each char becomes its UTF-16 code unit; null or empty input returns null rather than an
	 * empty array.
	 */
	public static int[] toCharCodes(String s) {
		if (s != null && s.length() > 0) {
			char[] chars = s.toCharArray();
			int[] codes = new int[chars.length];
			for (int i = 0; i < chars.length; i++) {
				codes[i] = chars[i];
			}
			return codes;
		} else {
			return null;
		}
	}
	
	private static BarcodeImage createBarcode(BarcodeElement element, Object data, int startIndex, int endIndex, String prefix, String suffix) {
		BarcodeImage barcode = new BarcodeImage();
		// With baseScale 1.0 this is 72 / 2.5 = 28.8, truncated to 28.
		barcode.resolution = (int) (72 * baseScale / 2.5);
		barcode.transparent = element.isTransparent();
		barcode.color = element.getColor();
		barcode.bordered = element.isBordered();
		barcode.fontSize = element.getFontSize();
		barcode.alignment = element.getAlignment();
		barcode.fontStyle = element.getFontStyle();
		barcode.fontName = element.getFontName();
		barcode.rotation = element.getRotation();
		barcode.moduleWidth = element.getModuleWidth();
		barcode.moduleHeight = element.getModuleHeight();
		// Only indexed elements take a prefix, codes and an index range. The element's end index
		// is exclusive, so 1 is subtracted. The caller's range replaces it only when both bounds
		// are non-negative, and a non-empty suffix replaces the default codes with its char codes.
		if (element.isIndexed()) {
			if (prefix != null) {
				barcode.prefix = prefix;
			}
			barcode.codes = element.getDefaultCodes();
			barcode.startIndex = element.getStartIndex();
			barcode.endIndex = element.getEndIndex() - 1;
			if (startIndex > -1 && endIndex > -1) {
				barcode.startIndex = startIndex;
				barcode.endIndex = endIndex;
			}
			if (suffix != null && suffix.length() > 0) {
				barcode.codes = toCharCodes(suffix);
			}
		}
		barcode.setData(data);
		return barcode;
	}
}
