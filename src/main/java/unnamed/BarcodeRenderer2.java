/*
 * Encodes a text with ZXing's MultiFormatWriter into a BitMatrix and paints it with rotation,
 * colours, border and an optional caption. The setters that change what is encoded (symbology,
 * quiet zone, quality, hints and data) rerun encode at once, so matrix follows the latest of them.
 * The other setters only take effect at the next getSize or paint. A failed or empty encode leaves
 * matrix null: getModuleCount then returns 0, getSize returns 0 by 0 and paint draws nothing.
 * getSize and paint use the same module and bar helpers, so the painted area matches the reported
 * size.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A barcode of any symbology that ZXing writes (PDF_417, QR_CODE, DATA_MATRIX, CODE_128, CODE_39
 * ...): its data is encoded once set, and its modules are drawn as rectangles, optionally with
 * the text under a linear code.
 */
public class BarcodeRenderer2 {

	private static final Logger logger = Logger.getLogger(BarcodeRenderer2.class.getName());

	/** Line caps a shape style starts with (BasicStroke cap values). */
	public static final int DEFAULT_START_CAP = BasicStroke.CAP_BUTT;
	public static final int DEFAULT_END_CAP = BasicStroke.CAP_BUTT;

	/**
	 * Held as an enum constant name and resolved by BarcodeFormat.valueOf in encode. An unknown
	 * name throws IllegalArgumentException there, which is caught and logged.
	 */
	private String symbology = BarcodeFormat.PDF_417.name();
	/** Width of a module in millimetres; 0 gives one pixel. */
	private double moduleWidth;
	/** Height of a bar of a linear code in millimetres; 0 gives 50 module widths. */
	private double moduleHeight;
	/**
	 * When set, encode asks for a margin of 4 modules for QR codes and 2 for other symbologies;
	 * when clear, it asks for none.
	 */
	private boolean quietZone = true;
	/** Kept for the form's settings: ZXing always adds the check characters a symbology needs. */
	private boolean checksum = true;
	/** 0, 90, 180 or 270 degrees. */
	private int rotation;
	/**
	 * When set, the foreground and background swap roles: both getBackground and the bar colour in
	 * paint read this flag.
	 */
	private boolean inverted;
	private Color foreground = Color.BLACK;
	private Color background = Color.WHITE;
	private int borderWidth;
	private boolean showText;
	private boolean antialias;
	/** Error correction level of two-dimensional codes, -1 for the symbology's default. */
	private int quality = -1;
	/** Character set of text data, null for Latin-1. */
	private String hints;
	private double scale = 1.0;
	private int dpi = 72;

	private String text = "";
	private BitMatrix matrix;

	public void setSymbology(String symbology) {
		this.symbology = symbology;
		encode();
	}

	public void setModuleWidth(double moduleWidth) {
		this.moduleWidth = moduleWidth;
	}

	public void setModuleHeight(double moduleHeight) {
		this.moduleHeight = moduleHeight;
	}

	public void setQuietZone(boolean quietZone) {
		this.quietZone = quietZone;
		encode();
	}

	public void setChecksum(boolean checksum) {
		this.checksum = checksum;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
	}

	public void setForeground(Color foreground) {
		// A null colour is ignored and the previous foreground stays.
		if (foreground != null) {
			this.foreground = foreground;
		}
	}

	public Color getBackground() {
		return inverted ? foreground : background;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	public void setAntialias(boolean antialias) {
		this.antialias = antialias;
	}

	public void setQuality(int quality) {
		this.quality = quality;
		encode();
	}

	public void setHints(String hints) {
		this.hints = hints;
		encode();
	}

	public void setScale(double scale) {
		// Zero or negative values fall back to 1 here and to 72 for dpi, so modulePixels is always
		// positive.
		this.scale = scale > 0 ? scale : 1.0;
	}

	public void setDpi(int dpi) {
		this.dpi = dpi > 0 ? dpi : 72;
	}

	public void setData(String data) {
		this.text = data != null ? data : "";
		encode();
	}

	/**
	 * Binary data is carried as Latin-1 text, one character a byte.
	 */
	public void setData(byte[] data) {
		setData(data != null ? new String(data, StandardCharsets.ISO_8859_1) : null);
	}

	private void encode() {
		// Cleared first, so an empty text or a failed encode leaves no matrix from earlier data
		// behind.
		matrix = null;
		if (text.length() == 0) {
			return;
		}
		try {
			BarcodeFormat format = BarcodeFormat.valueOf(symbology);
			Map<EncodeHintType, Object> map = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
			map.put(EncodeHintType.CHARACTER_SET, hints != null ? hints : StandardCharsets.ISO_8859_1.name());
			map.put(EncodeHintType.MARGIN, Integer.valueOf(quietZone ? (format == BarcodeFormat.QR_CODE ? 4 : 2) : 0));
			// PDF417 takes the level as a number. Other symbologies get a letter from LMQH, and
			// any quality above 3 is capped at H; for example, quality 1 gives M. A negative
			// quality leaves the hint out.
			if (quality >= 0) {
				map.put(EncodeHintType.ERROR_CORRECTION, format == BarcodeFormat.PDF_417 ? (Object) Integer.valueOf(quality)
						: (Object) String.valueOf(new char[] { "LMQH".charAt(Math.min(quality, 3)) }));
			}
			if (format == BarcodeFormat.PDF_417) {
				// Byte compaction fits the Latin-1 text, including byte data passed through
				// setData(byte[]).
				map.put(EncodeHintType.PDF417_COMPACTION, com.google.zxing.pdf417.encoder.Compaction.BYTE);
			}
			matrix = new MultiFormatWriter().encode(text, format, 0, 0, map);
		} catch (WriterException | IllegalArgumentException e) {
			logger.log(Level.WARNING, "Unable to encode the barcode as " + symbology, e);
		}
	}

	/**
	 * The number of module columns; 0 when there is nothing to draw.
	 */
	public int getModuleCount() {
		return matrix == null ? 0 : matrix.getWidth();
	}

	private double modulePixels() {
		// Converts millimetres to pixels: 0.5 mm at 72 dpi gives 0.5 * 72 / 25.4, about 1.42
		// pixels, which is then multiplied by scale.
		double px = moduleWidth > 0 ? moduleWidth * dpi / 25.4 : 1.0;
		return px * scale;
	}

	private boolean isLinear() {
		// A matrix one row high is treated as a linear code, and its single row is stretched to
		// the bar height.
		return matrix != null && matrix.getHeight() == 1;
	}

	private double barHeight() {
		// Two-dimensional codes use square modules. A linear row defaults to 50 module widths, for
		// example 50 pixels at a 1 pixel module and scale 1.
		if (!isLinear()) {
			return modulePixels();
		}
		return moduleHeight > 0 ? moduleHeight * dpi / 25.4 * scale : 50 * modulePixels();
	}

	private Font textFont() {
		// Gives 8 points at scale 1 and never less than 6: scale 0.5 rounds to 4, which is raised
		// to 6.
		return new Font(Font.SANS_SERIF, Font.PLAIN, (int) Math.max(6, Math.round(8 * scale)));
	}

	/**
	 * The size of the drawn code with its border and text, turned with the rotation.
	 */
	public Dimension getSize() {
		if (matrix == null) {
			return new Dimension(0, 0);
		}
		double w = matrix.getWidth() * modulePixels() + 2 * borderWidth;
		double h = matrix.getHeight() * barHeight() + 2 * borderWidth;
		// Only a linear code gets room for the caption: the font size plus 2 pixels.
		if (showText && isLinear()) {
			h += textFont().getSize() + 2;
		}
		int width = (int) Math.ceil(w);
		int height = (int) Math.ceil(h);
		// Width and height swap for a quarter turn. Rotation values other than 0, 90, 180 and 270
		// are sized and drawn without turning.
		return (rotation == 90 || rotation == 270) ? new Dimension(height, width) : new Dimension(width, height);
	}

	public void paint(Graphics2D graphics) {
		if (matrix == null) {
			return;
		}
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			if (antialias) {
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			}
			Dimension turned = getSize();
			// Undoes the swap that getSize made, so everything below is drawn in the code's own
			// unturned frame.
			int w = (rotation == 90 || rotation == 270) ? turned.height : turned.width;
			int h = (rotation == 90 || rotation == 270) ? turned.width : turned.height;
			// Each translate before a rotate moves the origin so the rotated drawing lands inside
			// 0 to turned.width and 0 to turned.height. At 90 degrees, for example, the code's top
			// edge runs down the right side.
			if (rotation == 90) {
				g.translate(turned.width, 0);
				g.rotate(Math.toRadians(90));
			} else if (rotation == 180) {
				g.translate(turned.width, turned.height);
				g.rotate(Math.toRadians(180));
			} else if (rotation == 270) {
				g.translate(0, turned.height);
				g.rotate(Math.toRadians(270));
			}
			Color bars = inverted ? background : foreground;
			g.setColor(getBackground());
			g.fill(new Rectangle2D.Double(0, 0, w, h));
			g.setColor(bars);
			double mx = modulePixels();
			double my = barHeight();
			for (int y = 0; y < matrix.getHeight(); y++) {
				for (int x = 0; x < matrix.getWidth(); x++) {
					if (matrix.get(x, y)) {
						int start = x;
						// The inner while consumes a run of set modules, so each run becomes one
						// rectangle. The for loop's x++ then steps past the clear module that
						// ended the run.
						while (x < matrix.getWidth() && matrix.get(x, y)) {
							x++;
						}
						g.fill(new Rectangle2D.Double(borderWidth + start * mx, borderWidth + y * my, (x - start) * mx, my));
					}
				}
			}
			if (showText && isLinear()) {
				g.setFont(textFont());
				FontMetrics metrics = g.getFontMetrics();
				float tx = (float) ((w - metrics.stringWidth(text)) / 2.0);
				// Centred on the unturned width, with the baseline one pixel plus the ascent below
				// the single bar row.
				g.drawString(text, tx, (float) (borderWidth + my + metrics.getAscent() + 1));
			}
			if (borderWidth > 0) {
				g.setStroke(new BasicStroke(borderWidth));
				// A stroke is centred on its path, so insetting by half the border width keeps the
				// whole line inside the w by h area.
				g.draw(new Rectangle2D.Double(borderWidth / 2.0, borderWidth / 2.0, w - borderWidth, h - borderWidth));
			}
		} finally {
			g.dispose();
		}
	}
}
