/*
 * Builds transparent ARGB images, renders Icons into them, and paints a stretchable frame image by
 * nine-slice scaling. paintFrame narrows a component's area by its TableBorders cell insets and
 * passes that rectangle to paintFrameAt. paintFrameAt cuts the source image into corners, edges
 * and center by the border insets, and drawSlice scales each piece into the matching part of the
 * target. A main method converts a system file icon and writes it as a PNG.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.filechooser.FileSystemView;

public class ImageUtil {

	/**
	 * Creates a transparent image
	 */
	public static BufferedImage createTransparentImage(int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		// The Clear composite sets every pixel to fully transparent whatever the current color is.
		g.setComposite(AlphaComposite.Clear);
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return img;
	}

	/**
	 * Converts an Icon into an image
	 */
	public static BufferedImage iconToImage(Icon icon) {
		// The image is sized to the icon and starts transparent, so any pixels the icon does not
		// paint stay transparent.
		BufferedImage img = createTransparentImage(icon.getIconWidth(), icon.getIconHeight());
		Graphics2D g = img.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return img;
	}

	public static void paintFrame(Graphics g, JComponent c, Insets borderInsets, Image img) {
		// With a 100x30 component and cell insets of 2 on each side, the frame is painted as 96x26
		// at (2,2).
		Insets cellInsets = TableBorders.getCellInsets(c);

		int x = cellInsets.left;
		int y = cellInsets.top;
		int w = c.getWidth() - cellInsets.left - cellInsets.right;
		int h = c.getHeight() - cellInsets.top - cellInsets.bottom;

		// The copy made here is disposed after use; paintFrameAt makes and disposes its own copy.
		Graphics2D g2 = (Graphics2D) g.create();
		paintFrameAt(g2, x, y, w, h, borderInsets, img);
		g2.dispose();
	}

	public static void paintFrameAt(Graphics g, int x, int y, int w, int h, Insets borderInsets,
			Image img) {
		// Image.getWidth and getHeight return -1 while the size is not yet known, so the image
		// should be fully loaded before painting.
		int iw = img.getWidth(null);
		int ih = img.getHeight(null);

		Graphics2D g2 = (Graphics2D) g.create();

		// Bilinear interpolation smooths the edge and center slices, which are stretched.
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

		// After translating, every slice coordinate is relative to the frame rectangle, and
		// because g2 is a copy the caller's origin is untouched.
		g2.translate(x, y);

		// Top line
		drawSlice(g2, img, 0, 0, borderInsets.left, borderInsets.top, 0, 0, borderInsets.left,
				borderInsets.top);
		// With left and right insets of 4, w = 96 and iw = 20, the image strip from x 4 to 16 is
		// stretched across x 4 to 92.
		drawSlice(g2, img, borderInsets.left, 0, w - borderInsets.right, borderInsets.top,
				borderInsets.left, 0, iw - borderInsets.right, borderInsets.top);
		drawSlice(g2, img, w - borderInsets.right, 0, w, borderInsets.top, iw - borderInsets.right,
				0, iw, borderInsets.top);

		// Middle line
		drawSlice(g2, img, 0, borderInsets.top, borderInsets.left, h - borderInsets.bottom, 0,
				borderInsets.top, borderInsets.left, ih - borderInsets.bottom);
		// The center slice stretches in both directions to fill whatever is left inside the
		// insets.
		drawSlice(g2, img, borderInsets.left, borderInsets.top, w - borderInsets.right,
				h - borderInsets.bottom, borderInsets.left, borderInsets.top,
				iw - borderInsets.right, ih - borderInsets.bottom);
		drawSlice(g2, img, w - borderInsets.right, borderInsets.top, w, h - borderInsets.bottom,
				iw - borderInsets.right, borderInsets.top, iw, ih - borderInsets.bottom);

		// Bottom line
		drawSlice(g2, img, 0, h - borderInsets.bottom, borderInsets.left, h, 0,
				ih - borderInsets.bottom, borderInsets.left, ih);
		drawSlice(g2, img, borderInsets.left, h - borderInsets.bottom, w - borderInsets.right, h,
				borderInsets.left, ih - borderInsets.bottom, iw - borderInsets.right, ih);
		// Each corner's destination and source sizes both equal the insets, so the corners are
		// copied at their native size.
		drawSlice(g2, img, w - borderInsets.right, h - borderInsets.bottom, w, h,
				iw - borderInsets.right, ih - borderInsets.bottom, iw, ih);

		g2.dispose();
	}

	/**
	 * Maps the source rectangle (sx1,sy1)-(sx2,sy2) onto the destination (dx1,dy1)-(dx2,dy2) and
	 * scales it to fit; the null observer means no callbacks while the image loads.
	 */
	private static void drawSlice(Graphics g, Image img, int dx1, int dy1, int dx2, int dy2,
			int sx1, int sy1, int sx2, int sy2) {
		g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}

	/**
	 * Fetches the shell icon for a fixed file, converts it through iconToImage and saves the
	 * result as a PNG file.
	 */
	public static void main(String[] args) throws Exception {
		FileSystemView fsv = FileSystemView.getFileSystemView();
		ImageIcon icon = (ImageIcon) fsv.getSystemIcon(new File("C:/temp/test.pdf"));
		BufferedImage img = ImageUtil.iconToImage(icon);
		ImageIO.write(img, "png", new File("C:/temp/pdf_16x16.png"));
	}
}
