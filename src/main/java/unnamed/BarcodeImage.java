package unnamed;

import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.PDF417;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

/**
 * A PDF417 symbol of a byte payload (byte compaction), with an optional line of text under it
 * telling which of several barcodes this one is, e.g. "2/3". The symbol is encoded by ZXing; its
 * modules are drawn as filled rectangles.
 */
public class BarcodeImage {

	private static final Logger logger = Logger.getLogger(BarcodeImage.class.getName());

	/** Quiet zone on every side, in modules. */
	private static final int QUIET_ZONE = 2;

	/** Pixels per centimetre. */
	public int resolution = 28;
	public boolean transparent;
	/** The background colour; the bars are black. */
	public Color color = Color.WHITE;
	public boolean bordered;
	public int fontSize = 8;
	/** SwingConstants.LEFT, CENTER or RIGHT. */
	public int alignment = SwingConstants.CENTER;
	public int fontStyle = Font.PLAIN;
	public String fontName = Font.SANS_SERIF;
	/** 0 to 3: 0, 90, 180 or 270 degrees. */
	public byte rotation;
	/** Width of a module in millimetres; 0 gives one pixel. */
	public double moduleWidth;
	/** Height of a row in millimetres; 0 gives three module widths. */
	public double moduleHeight;
	public String prefix = "";
	/** Characters written after the index, or null. */
	public int[] codes;
	/** The barcode's number (from 1) among its set, or -1. */
	public int startIndex = -1;
	/** The last index of the set (its count less one), or -1. */
	public int endIndex = -1;

	private byte[][] matrix;
	private int width;
	private int height;

	/**
	 * A byte array is the payload, a String is taken as Latin-1 bytes; anything else clears it.
	 */
	public void setData(Object data) {
		if (data instanceof byte[]) {
			setPayload((byte[]) data);
		} else if (data instanceof String) {
			setPayload(((String) data).getBytes(StandardCharsets.ISO_8859_1));
		} else {
			setPayload(null);
		}
	}

	public void setPayload(byte[] payload) {

		this.matrix = encode(payload);
	}

	/**
	 * Error correction as the PDF417 specification recommends for the data's size.
	 */
	private static int errorCorrectionLevel(int dataCodewords) {
		if (dataCodewords <= 40) {
			return 2;
		} else if (dataCodewords <= 160) {
			return 3;
		} else if (dataCodewords <= 320) {
			return 4;
		}
		return 5;
	}

	private static byte[][] encode(byte[] payload) {
		if (payload == null || payload.length == 0) {
			return null;
		}
		try {
			PDF417 encoder = new PDF417();
			encoder.setCompaction(Compaction.BYTE);
			encoder.setEncoding(StandardCharsets.ISO_8859_1);
			encoder.setDimensions(30, 1, 90, 3);
			// byte compaction packs 6 bytes into 5 codewords
			encoder.generateBarcodeLogic(new String(payload, StandardCharsets.ISO_8859_1),
					errorCorrectionLevel(payload.length * 5 / 6 + 2));
			return encoder.getBarcodeMatrix().getMatrix();
		} catch (WriterException e) {
			logger.log(Level.WARNING, "Unable to encode " + payload.length + " bytes as PDF417", e);
			return null;
		}
	}

	/**
	 * The number of rows of bars; 0 when there is nothing to draw.
	 */
	public int getBarCount() {
		return matrix == null ? 0 : matrix.length;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	private double moduleX() {
		return moduleWidth > 0 ? moduleWidth * resolution / 10.0 : 1.0;
	}

	private double moduleY() {
		return moduleHeight > 0 ? moduleHeight * resolution / 10.0 : 3 * moduleX();
	}

	private String label() {
		if (startIndex < 0 || endIndex < 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		if (prefix != null) {
			sb.append(prefix);
		}
		sb.append(startIndex).append('/').append(endIndex + 1);
		if (codes != null) {
			for (int code : codes) {
				sb.appendCodePoint(code);
			}
		}
		return sb.toString();
	}

	private Font font() {
		return new Font(fontName, fontStyle, fontSize > 0 ? fontSize : 8);
	}

	/**
	 * The size of the symbol with its quiet zone and label, before rotation.
	 */
	private Dimension symbolSize(FontMetrics metrics) {
		if (matrix == null) {
			return new Dimension(0, 0);
		}
		int w = (int) Math.ceil((matrix[0].length + 2 * QUIET_ZONE) * moduleX());
		int h = (int) Math.ceil(matrix.length * moduleY() + 2 * QUIET_ZONE * moduleX());
		if (label() != null && metrics != null) {
			h += metrics.getHeight();
			w = Math.max(w, metrics.stringWidth(label()));
		}
		return new Dimension(w, h);
	}

	/**
	 * The size the symbol needs, turned with the rotation.
	 */
	public Dimension getPreferredSize() {
		FontMetrics metrics = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB)
				.createGraphics().getFontMetrics(font());
		Dimension d = symbolSize(metrics);
		return (rotation == 1 || rotation == 3) ? new Dimension(d.height, d.width) : d;
	}

	public void paint(Graphics2D graphics) {
		if (matrix == null) {
			return;
		}
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setFont(font());
			FontMetrics metrics = g.getFontMetrics();
			Dimension size = symbolSize(metrics);
			Dimension turned = getPreferredSize();
			int areaW = Math.max(width, turned.width);
			int areaH = Math.max(height, turned.height);
			// place the turned symbol in the area as the alignment says, then turn
			double offset = alignment == SwingConstants.LEFT ? 0
					: alignment == SwingConstants.RIGHT ? areaW - turned.width : (areaW - turned.width) / 2.0;
			g.translate(offset, 0);
			switch (rotation) {
			case 1:
				g.rotate(Math.toRadians(90));
				g.translate(0, -size.height);
				break;
			case 2:
				g.rotate(Math.toRadians(180));
				g.translate(-size.width, -size.height);
				break;
			case 3:
				g.rotate(Math.toRadians(270));
				g.translate(-size.width, 0);
				break;
			default:
				break;
			}
			if (!transparent) {
				g.setColor(color != null ? color : Color.WHITE);
				g.fill(new Rectangle2D.Double(0, 0, size.width, size.height));
			}
			g.setColor(Color.BLACK);
			double mx = moduleX();
			double my = moduleY();
			double left = (size.width - (matrix[0].length + 2 * QUIET_ZONE) * mx) / 2 + QUIET_ZONE * mx;
			double top = QUIET_ZONE * mx;
			// the encoder gives the rows from the bottom
			for (int row = 0; row < matrix.length; row++) {
				double y = top + (matrix.length - 1 - row) * my;
				byte[] bars = matrix[row];
				int col = 0;
				while (col < bars.length) {
					if (bars[col] == 1) {
						int start = col;
						while (col < bars.length && bars[col] == 1) {
							col++;
						}
						g.fill(new Rectangle2D.Double(left + start * mx, y, (col - start) * mx, my));
					} else {
						col++;
					}
				}
			}
			String label = label();
			if (label != null) {
				float x = (float) ((size.width - metrics.stringWidth(label)) / 2.0);
				g.drawString(label, x, (float) (top + matrix.length * my + QUIET_ZONE * mx + metrics.getAscent()));
			}
			if (bordered) {
				g.draw(new Rectangle2D.Double(0, 0, size.width - 1, size.height - 1));
			}
		} finally {
			g.dispose();
		}
	}
}
