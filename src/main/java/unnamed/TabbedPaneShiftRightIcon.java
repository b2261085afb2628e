/*
 * Paints two right-pointing chevrons side by side in a 1024-unit box, scaled to the size from
 * setSize. paintContent prepares a translated, scaled copy of the Graphics, render captures the
 * alpha of an SRC_OVER composite, and drawWithAlpha applies it. drawChevrons then fills the front
 * chevron before the back one. fillBackChevron sets no paint, so it relies on the paint
 * fillFrontChevron left on the Graphics, and the two calls must stay in this order.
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

public class TabbedPaneShiftRightIcon extends ColorShadowIcon {

	private static final Logger logger = Logger.getLogger(TabbedPaneShiftRightIcon.class.getName());

	private float alpha = 1.0f;
	int width;
	int height;
	

	public void render(Graphics2D g2) {
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		this.alpha = 1.0f;
		Composite composite = g2.getComposite();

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

	private void fillFrontChevron(Graphics2D g2) {
		GeneralPath path1 = new GeneralPath();
		// Front chevron: tip at (832,512), inner notch at (704,512), arms ending at
		// (448,256)/(512,192) and (448,768)/(512,832).
		path1.moveTo(512.0F, 192.0F);
		path1.lineTo(448.0F, 256.0F);
		path1.lineTo(704.0F, 512.0F);
		path1.lineTo(448.0F, 768.0F);
		path1.lineTo(512.0F, 832.0F);
		path1.lineTo(832.0F, 512.0F);
		path1.closePath();
		g2.setPaint(this.getPaint());
		g2.fill(path1);
		return;
	}

	private void fillBackChevron(Graphics2D g2) {
		GeneralPath path2 = new GeneralPath();
		// The front outline moved 256 units left: tip (576,512), notch (448,512), and x 192/256 at
		// the arm ends.
		path2.moveTo(256.0F, 192.0F);
		path2.lineTo(192.0F, 256.0F);
		path2.lineTo(448.0F, 512.0F);
		path2.lineTo(192.0F, 768.0F);
		path2.lineTo(256.0F, 832.0F);
		path2.lineTo(576.0F, 512.0F);
		path2.closePath();
		// Uses the paint set by fillFrontChevron. The back chevron's outer edge (x = y + 64 on the
		// upper arm) stays 128 units left of the front chevron's inner edge (x = y + 192), so the
		// two shapes never overlap.
		g2.fill(path2);
		return;
	}

	private void drawChevrons(Graphics2D g2) {
		AffineTransform at1 = g2.getTransform();
		g2.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
		// Runs first because it is the fill that sets the paint for both chevrons.
		this.fillFrontChevron(g2);
		g2.setTransform(at1);
		AffineTransform at2 = g2.getTransform();
		g2.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
		this.fillBackChevron(g2);
		g2.setTransform(at2);
		return;
	}

	private void drawWithAlpha(Graphics2D g2) {

		g2.setComposite(AlphaComposite.getInstance(3, 1.0F * this.alpha));
		AffineTransform at = g2.getTransform();
		g2.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
		drawChevrons(g2);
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
		// Example: a 20×16 size gives 20/1024 and 16/1024; the smaller, 0.015625, makes the 1024
		// box 16 pixels square.
		double ratio = Math.min(xRatio, yRatio);
		g2.scale(ratio, ratio);

		render(g2);
		g2.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(16, 16);
	}

}
