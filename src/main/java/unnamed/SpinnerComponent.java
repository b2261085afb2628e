/*
 * Draws a 70x70 busy spinner of fourteen capsule-shaped segments over its owner's background
 * image. createSegments builds the shapes once around the origin. paint shifts to the center and
 * shades each segment by its index plus the owner's phase, so advancing phase in the SplashPanel
 * and repainting makes the brightness pattern turn.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

class SpinnerComponent extends JComponent {

	private Area[] segments = createSegments();

	/**
	 * Translating by 35 puts the ring's center in the middle of the 70x70 component.
	 */
	private AffineTransform centerTransform = AffineTransform.getTranslateInstance(35.0, 35.0);

	final SplashPanel owner;

	public SpinnerComponent(SplashPanel owner) {
		super();
		this.owner = owner;
		setOpaque(true);
		setSize(70, 70);
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.drawImage(owner.backgroundImage, 0, 0, null);

		g2.transform(centerTransform);

		for (int i = 0; i < segments.length; i++) {
			// k = (i + phase) % 14 runs from 0 to 13, giving shades from 224 - 128 = 96 down to
			// 224 - 128/14 = 215; with phase 0, segment 0 is 96 and segment 1 is 160.
			int colorShade = 224 - 128 / (((i + owner.phase) % 14) + 1);
			g2.setColor(new Color(colorShade, colorShade, colorShade));
			g2.fill(segments[i]);
		}
	}

	private Area[] createSegments() {
		double distance = 30.0;
		double scale = 0.35;

		AffineTransform distanceTran = AffineTransform.getTranslateInstance(distance, 0);
		AffineTransform scaleTran = AffineTransform.getScaleInstance(scale, scale);

		Area[] areas = new Area[14];
		double rot = (2 * Math.PI / 14);

		for (int i = 0; i < areas.length; i++) {
			// A 30x12 bar capped by two 12-pixel circles at x 0 and x 30 forms a rounded capsule
			// 42 wide, spanning y -6 to 6.
			Rectangle2D.Double r = new Rectangle2D.Double(6, -6, 30, 12);
			Ellipse2D.Double e1 = new Ellipse2D.Double(0, -6, 12, 12);
			Ellipse2D.Double e2 = new Ellipse2D.Double(30, -6, 12, 12);

			Area a = new Area(r);
			a.add(new Area(e1));
			a.add(new Area(e2));

			// Shifting by 30 and then scaling by 0.35 places the capsule from x 10.5 to 25.2,
			// inside the 35-pixel radius.
			a.transform(distanceTran);
			a.transform(scaleTran);

			// Each segment is rotated one fourteenth of a turn further than the one before.
			double currRot = -rot * i;
			a.transform(AffineTransform.getRotateInstance(currRot, 0.0, 0.0));

			areas[i] = a;
		}

		return areas;
	}

}
