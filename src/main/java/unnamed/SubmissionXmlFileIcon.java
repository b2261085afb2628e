/*
 * Paints a drawing made of one outline path and three letter-like polygons in a 1024 by 1024
 * reference square, scaled uniformly into the size given by setSize. paintContent copies the
 * Graphics, moves it to x, y, scales by the smaller of width / 1024 and height / 1024 and calls
 * paintShape. paintShape reads any SRC_OVER alpha, then drawWithAlpha and drawLetters fill
 * drawFrame, drawLetterN, drawLetterX and drawLetterT in that order. Only drawFrame sets the
 * paint, so it must stay first.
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

public class SubmissionXmlFileIcon extends ColorShadowIcon {

	private static final Logger logger=Logger.getLogger(SubmissionXmlFileIcon.class.getName());

	/**
	 * Set fresh on each paintShape call from the incoming composite; it stays 1 when that
	 * composite is not a SRC_OVER AlphaComposite.
	 */
	private float alpha = 1.0f;
	int width;
	int height;
	
	public void paintShape(Graphics2D g2d) {
		// Set rendering hints
		g2d.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON
		);

		// Reset the alpha
		alpha=1.0f;

		// Check for existing alpha composite
		Composite oldComp = g2d.getComposite();
		// For example a SRC_OVER composite at 0.4 makes every path draw at 0.4 opacity; any other
		// rule is ignored and the drawing is opaque.
		if (oldComp instanceof AlphaComposite) {
			AlphaComposite ac = (AlphaComposite) oldComp;
			if (ac.getRule() == AlphaComposite.SRC_OVER) {
				alpha = ac.getAlpha();
			}
		}
		// Save the current transform
		AffineTransform at=g2d.getTransform();
		// Draw the icon with the inherited alpha
		drawWithAlpha(g2d);

		// Restore the transform
		g2d.setTransform(at);
	}
	private void drawFrame(Graphics2D g2d) {

		// Create the GeneralPath
		GeneralPath path = new GeneralPath();

		// The outline has a 64-unit-thick border, but the right side between y 448 and 704 is left
		// open; the letter paths at y 480 to 672 are drawn in that gap.
		path.moveTo(641.0F, 704.0F);
		path.lineTo(641.0F, 736.0F);
		path.curveTo(641.0F, 753.7F, 626.7F, 768.0F, 609.0F, 768.0F);
		path.lineTo(289.0F, 768.0F);
		path.curveTo(271.3F, 768.0F, 257.0F, 753.7F, 257.0F, 736.0F);
		path.lineTo(257.0F, 288.0F);
		path.curveTo(257.0F, 270.3F, 271.3F, 256.0F, 289.0F, 256.0F);
		path.lineTo(513.0F, 256.0F);
		path.lineTo(513.0F, 352.0F);
		path.curveTo(513.0F, 369.7F, 527.3F, 384.0F, 545.0F, 384.0F);
		path.lineTo(641.0F, 384.0F);
		path.lineTo(641.0F, 448.0F);
		path.lineTo(705.0F, 448.0F);
		path.lineTo(705.0F, 352.0F);
		path.curveTo(705.0F, 343.2F, 701.4F, 335.2F, 695.6F, 329.4F);
		path.lineTo(567.6F, 201.4F);
		path.curveTo(561.8F, 195.59999F, 553.8F, 192.0F, 545.0F, 192.0F);
		path.lineTo(289.0F, 192.0F);
		path.curveTo(236.0F, 192.0F, 193.0F, 235.0F, 193.0F, 288.0F);
		path.lineTo(193.0F, 736.0F);
		path.curveTo(193.0F, 789.0F, 236.0F, 832.0F, 289.0F, 832.0F);
		path.lineTo(609.0F, 832.0F);
		path.curveTo(662.0F, 832.0F, 705.0F, 789.0F, 705.0F, 736.0F);
		path.lineTo(705.0F, 704.0F);
		path.lineTo(641.0F, 704.0F);
		path.closePath();
		// The only setPaint in the class; the three letter fills reuse this paint because it stays
		// set on g2d.
		g2d.setPaint(getPaint());
		g2d.fill(path);

	}
	private void drawLetterN(Graphics2D g2d) {

		// Create the GeneralPath
		GeneralPath path = new GeneralPath();

		// Draw the individual shapes
		path.moveTo(593.0F,576.0F);
		path.lineTo(545.0F,480.0F);
		path.lineTo(513.0F,480.0F);
		path.lineTo(513.0F,672.0F);
		path.lineTo(545.0F,672.0F);
		path.lineTo(545.0F,544.0F);
		path.lineTo(577.0F,608.0F);
		path.lineTo(609.0F,608.0F);
		path.lineTo(641.0F,544.0F);
		path.lineTo(641.0F,672.0F);
		path.lineTo(673.0F,672.0F);
		path.lineTo(673.0F,480.0F);
		path.lineTo(641.0F,480.0F);
		path.closePath();

		g2d.fill(path);

	}
	private void drawLetterX(Graphics2D g2d) {

		// Create the GeneralPath
		GeneralPath path = new GeneralPath();

		// Draw the individual shapes
		path.moveTo(449.0F,480.0F);
		path.lineTo(401.0F,552.0F);
		path.lineTo(353.0F,480.0F);
		path.lineTo(321.0F,480.0F);
		path.lineTo(385.0F,576.0F);
		path.lineTo(321.0F,672.0F);
		path.lineTo(353.0F,672.0F);
		path.lineTo(401.0F,600.0F);
		path.lineTo(449.0F,672.0F);
		path.lineTo(481.0F,672.0F);
		path.lineTo(417.0F,576.0F);
		path.lineTo(481.0F,480.0F);
		path.closePath();

		g2d.fill(path);

	}
	private void drawLetterT(Graphics2D g2d) {

		// Create the GeneralPath
		GeneralPath path = new GeneralPath();

		// Draw the individual shapes
		path.moveTo(737.0F,640.0F);
		path.lineTo(737.0F,480.0F);
		path.lineTo(705.0F,480.0F);
		path.lineTo(705.0F,640.0F);
		path.lineTo(705.0F,672.0F);
		path.lineTo(833.0F,672.0F);
		path.lineTo(833.0F,640.0F);
		path.closePath();

		g2d.fill(path);

	}
	private void drawLetters(Graphics2D g2d) {

		AffineTransform at = g2d.getTransform();
		// The identity matrix changes nothing; saving and restoring around each call keeps the
		// transform the same for every path.
		g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
		// Must stay first so that getPaint is applied before the letters are filled.
		drawFrame(g2d);
		g2d.setTransform(at);

		at = g2d.getTransform();
		g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
		drawLetterN(g2d);
		g2d.setTransform(at);

		at = g2d.getTransform();
		g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
		drawLetterX(g2d);
		g2d.setTransform(at);

		at = g2d.getTransform();
		g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
		drawLetterT(g2d);
		g2d.setTransform(at);

	}

	private void drawWithAlpha(Graphics2D g2d) {
		// Apply combined alpha (base alpha * inherited alpha)
		float baseAlpha = 1.0f;
		float combinedAlpha = baseAlpha * alpha;
		// This composite is not undone here; the g2d from paintContent is a disposable copy, so
		// only that copy carries it.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, combinedAlpha));

		// Get current transform
		AffineTransform oldTransform = g2d.getTransform();
		AffineTransform newTransform = new AffineTransform(1F,0F,0F,1F,0F,0F);
		g2d.transform(newTransform);

		// Draw the shapes
		drawLetters(g2d);

		// Restore the original transform
		g2d.setTransform(oldTransform);
	}
	public int getNaturalWidth() {
		return 1024;
	}

	public int getNaturalHeight() {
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
	public void setSize(Dimension dimension) {
		this.width = dimension.width;
		this.height = dimension.height;
	}

	@Override
	public void paintContent(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		// Apply translation for offset
		g2d.translate(x, y);
		// At 16 by 16 the scale is 16 / 1024 = 0.015625, so the outline, spanning y 192 to 832,
		// covers about 3 to 13 pixels vertically.
		double scale = Math.min((double) width / getNaturalWidth(), (double) height / getNaturalHeight());
		// Apply scaling to fit the icon within the bounds of its natural size
		g2d.scale(scale,scale);
		paintShape(g2d);
		g2d.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		// Fixed; it does not follow the width and height stored by setSize.
		return new Dimension(16,16);
	}

}
