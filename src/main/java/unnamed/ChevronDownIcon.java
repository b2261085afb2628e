/*
 * Paints a downward-pointing chevron as a scalable icon. paintContent copies the Graphics, moves
 * it to (x, y) and scales the 1024-unit drawing box to the size given by setSize. render then
 * picks up any SRC_OVER alpha from the current composite and passes through drawWithAlpha and
 * drawChevron to fillChevron, which fills a six-point outline with the paint from getPaint. Width
 * and height stay 0 until setSize is called, so before that the icon is drawn at scale 0.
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
import java.util.logging.Logger;

public class ChevronDownIcon extends ColorShadowIcon {

	private static final Logger logger = Logger.getLogger(ChevronDownIcon.class.getName());

	/**
	 * Opacity for the current paint. render resets it to 1 and may lower it, and drawWithAlpha
	 * reads it, so render must set it first.
	 */
	private float alpha = 1.0f;
	int width;
	int height;
	

	public void render(Graphics2D g2) {
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		this.alpha = 1.0f;
		Composite composite = g2.getComposite();

		// Only an existing SRC_OVER composite (rule 3) passes its alpha on; any other composite
		// leaves the icon fully opaque.
		if (composite instanceof AlphaComposite) {
			AlphaComposite composite2 = (AlphaComposite) composite;
			if (composite2.getRule() == 3) {
				this.alpha = composite2.getAlpha();
			}
		}

		AffineTransform at = g2.getTransform();
		this.drawWithAlpha(g2);
		g2.setTransform(at);
	}

	private void fillChevron(Graphics2D g2) {
		GeneralPath path1 = new GeneralPath();
		// Outline in the 1024 box: the arms start at (256,320)/(192,384) on the left and
		// (768,320)/(832,384) on the right. They meet at the outer tip (512,704) and the inner
		// notch (512,576), so the stroke is 128 units deep at the centre and the tip points down.
		path1.moveTo(512.0F, 576.0F);
		path1.lineTo(256.0F, 320.0F);
		path1.lineTo(192.0F, 384.0F);
		path1.lineTo(512.0F, 704.0F);
		path1.lineTo(832.0F, 384.0F);
		path1.lineTo(768.0F, 320.0F);
		path1.closePath();
		g2.setPaint(this.getPaint());
		g2.fill(path1);
		return;
	}

	private void drawChevron(Graphics2D g2) {
		AffineTransform at = g2.getTransform();
		g2.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
		this.fillChevron(g2);
		g2.setTransform(at);
		return;
	}

	private void drawWithAlpha(Graphics2D g2) {

		g2.setComposite(AlphaComposite.getInstance(3, 1.0F * this.alpha));
		AffineTransform at = g2.getTransform();
		g2.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
		this.drawChevron(g2);
		g2.setTransform(at);
	}

	public int getBaseWidth() {
		return 1024;
	}

	public int getBaseHeight() {
		return 1024;
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}
	
	@Override
	public void setSize(Dimension d) {
		width = d.width;
		height = d.height;
	}

	@Override
	public void paintContent(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x, y);

		double xRatio = width / (double) getBaseWidth();
		double yRatio = height / (double) getBaseHeight();
		// The smaller ratio keeps the shape square: a 32×16 size gives 0.03125 and 0.015625, so
		// the chevron is drawn 16 pixels wide in the top-left of the area.
		double ratio = Math.min(xRatio, yRatio);
		g2.scale(ratio, ratio);

		render(g2);
		// Disposing the copy discards the translate, scale and composite set here, leaving the
		// caller's Graphics as it was.
		g2.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(16, 16);
	}

}
