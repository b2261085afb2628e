/*
 * Turns a Swing Icon into an ARGB image and washes a color over its visible pixels. tintIcon runs
 * iconToImage and then tintImage, and wraps the result in a new ImageIcon. Each step draws onto a
 * newly allocated image.
 */
package com.beltavia.app.tool;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconUtils {

	private static final Logger logger = Logger.getLogger(IconUtils.class.getName());

	public static ImageIcon tintIcon(Icon icon, Color tintColor, float tintOpacity) {
		BufferedImage background = iconToImage(icon);
		return new ImageIcon(tintImage(background, tintColor, tintOpacity));
	}

	public static BufferedImage iconToImage(Icon icon) {
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		// CLEAR zeroes every pixel whatever the color, so the canvas starts fully transparent and
		// any area the icon does not paint stays see-through.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR));
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, w, h);
		g.setComposite(AlphaComposite.SrcOver);
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return image;
	}

	public static BufferedImage tintImage(BufferedImage image, Color tintColor, float tintOpacity) {
		int w = image.getWidth();
		int h = image.getHeight();
		BufferedImage tintImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D tintImageGraphics = tintImage.createGraphics();
		tintImageGraphics.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR));
		tintImageGraphics.setColor(Color.WHITE);
		tintImageGraphics.fillRect(0, 0, w, h);
		tintImageGraphics.setComposite(AlphaComposite.SrcOver);
		tintImageGraphics.drawImage(image, 0, 0, null);
		// SRC_ATOP paints only where the copied image already has alpha, so the image keeps its
		// shape and transparency. tintOpacity must lie from 0 to 1 or getInstance throws. With red
		// at 0.5, an opaque white pixel becomes about (255,128,128).
		tintImageGraphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, tintOpacity));
		tintImageGraphics.setColor(tintColor);
		tintImageGraphics.fillRect(0, 0, w, h);
		tintImageGraphics.dispose();
		return tintImage;
	}
}
