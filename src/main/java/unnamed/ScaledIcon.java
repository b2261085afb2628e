package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

/**
 * create a image with scaled size from an icon to display in a dialog
 */
class ScaledIcon implements Icon {

	private int height;

	private int width;

	private Image scaledImage;

	/**
	 * initialize instance variables
	 * 
	 * @param icon
	 *            the icon to use
	 * @param height
	 *            the height of the icon
	 * @param width
	 *            the width of the icon
	 */
	ScaledIcon(Icon icon, int height, int width) {
		this.height = height;
		this.width = width;
		// The image is scaled once here, so painting only draws it; getScaledInstance takes width
		// first, then height.
		scaledImage = ImageUtil.iconToImage(icon).getScaledInstance(width, height, Image.SCALE_AREA_AVERAGING);
	}

	/**
	 * @see javax.swing.Icon#getIconHeight()
	 */
	@Override
	public int getIconHeight() {
		return height;
	}

	/**
	 * @see javax.swing.Icon#getIconWidth()
	 */
	@Override
	public int getIconWidth() {
		return width;
	}

	/**
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The translation is undone after drawing, so the graphics context is left as it was.
		g.translate(x, y);
		g.drawImage(scaledImage, 0, 0, null);
		g.translate(-x, -y);
	}
}
