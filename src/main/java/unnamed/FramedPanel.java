package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.BrandingConfig;
import com.beltavia.app.tool.MainModule;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Standard Panel with an frame like border.
 */
public class FramedPanel extends JPanel {

	private static final Logger logger = Logger.getLogger(FramedPanel.class.getName());

	/**
	 * Inset in pixels between the panel edge and the filled frame; both paint methods shrink the
	 * paint rectangle by this on every side.
	 */
	private static int borderWidth = 20;

	/* colors depending on selected color scheme */
	private static Color backgroundColor;            // panel background
	/**
	 * These colors are static, so constructing any FramedPanel repaints every existing instance
	 * with the latest scheme.
	 */
	private static Color fillColor;                  // fill color for solid panel and color at the top of gradient panels
	private static Color borderColor;                // grey color of the outer and the mid border
	private static Color midBorderColor;             // light grey border color
	private static Color lightColor;                 // very light grey border color
	private static Color gradientEndColor;           // color at the bottom of the gradient panels
	private static Color shadowColor;                // outline color of the content frame
	private static Color dropShadowColor;            // drop shadow color

	private boolean solid = true;

	public FramedPanel(MainModule mainModule, boolean solid) {
		super();

		this.solid = solid;

		loadColors(mainModule);
	}

	/**
	 * Picks one of three fixed color schemes from the global AppConfig; only the last scheme can
	 * be overridden by the module's branding config.
	 */
	private void loadColors(MainModule mainModule) {
		if (AppConfig.getInstance().isMwstType()) {
			backgroundColor   = UIManager.getColor("Panel.background");
			fillColor         = new Color( 35,  89, 106);
			borderColor       = new Color(190, 182, 195);
			midBorderColor    = new Color(204, 200, 209);
			lightColor        = new Color(222, 217, 224);
			gradientEndColor  = new Color( 57, 128, 152);
			shadowColor       = new Color(  0,  51,  84);
			dropShadowColor   = new Color(   0f, 0f, 0f, 0.10f);
				
		} else if (AppConfig.getInstance().isTaxDeType()) {
			backgroundColor   = UIManager.getColor("Panel.background");
			fillColor         = new Color(199, 228, 239);
			borderColor       = new Color(190, 182, 195);
			midBorderColor    = new Color(204, 200, 209);
			lightColor        = new Color(222, 217, 224);
			gradientEndColor  = new Color(199, 228, 239);
			shadowColor       = new Color(  0,  51,  84);
			dropShadowColor   = new Color(   0f, 0f, 0f, 0.10f);

		} else {
			backgroundColor   = UIManager.getColor("Panel.background");
			fillColor         = new Color(205, 217, 255);
			borderColor       = new Color(190, 182, 195);
			midBorderColor    = new Color(204, 200, 209);
			lightColor        = new Color(222, 217, 224);
			gradientEndColor  = new Color(205, 217, 255);
			shadowColor       = new Color(  0,  51,  84);
			dropShadowColor   = new Color(   0f, 0f, 0f, 0.10f);
			
			if ( mainModule.hasBranding() ) {
				BrandingConfig brandingConfig = mainModule.getBranding();

				// override colors with config
				Color customColor = brandingConfig.getBackgroundColor();
				Color customFontColor = brandingConfig.getForegroundColor();
				
				if (customColor != null) {
					fillColor         = customColor;
					gradientEndColor  = customColor;
				}
				// A foreground color wins over the background color for the gradient end, so with
				// both set the gradient runs from background to foreground color.
				if (customFontColor != null) {
					gradientEndColor  = customFontColor;
				}
			}
		}
	}

	/**
	 * Content sits in the middle cell at no less than 655x427 pixels, with the two 10px outer
	 * cells sharing the spare space equally; the minimum size is taken from the layout's minimum
	 * size.
	 */
	public JPanel withContent(JPanel content) {

	    FormLayout layout = new FormLayout(
	            "10px:grow(0.5), fill:max(655px;pref), 10px:grow(0.5)",
	            "10px:grow(0.5), fill:max(427px;pref), 10px:grow(0.5)");

	    this.setLayout(layout);
	    // The painters read getComponent(0) for the drop shadow, so this must be the panel's first
	    // child and must be added before the first paint.
	    this.add(content , new CellConstraints().xy(2, 2));

	    this.setMinimumSize(layout.minimumLayoutSize(this));
	    return this;
	}

	@Override
	protected void paintComponent(Graphics g) {
		paintFrame(g, this, this.getWidth(), this.getHeight());
	}

	private void paintFrame(Graphics g, Component c, int w, int h) {
		// create a sub context of the passed graphics context
		// to leave it unmodified
		Graphics2D g2d = (Graphics2D) g.create();

		// create a rectangle to paint
		Rectangle r = new Rectangle(0, 0, w + 1, h + 1);

		if (solid) {
			paintSolid(g2d, r);
		} else {
			paintGradient(g2d, r);
		}

		// we are done drawing, dispose the sub context
		g2d.dispose();
	}

	private void paintSolid(Graphics2D g2d, Rectangle r) {
		// paint background color
		g2d.setColor(backgroundColor);
		g2d.fill(r);

		// Shrinking by borderWidth on each side, e.g. a 700x500 panel gives a 661x461 fill area at
		// (20,20).
		r.grow(-borderWidth, -borderWidth);

		// paint fill color
		g2d.setColor(fillColor);
		g2d.fill(r);
		g2d.draw(r);

		// paint border, starting at outer bound of the main border rect
		r.grow(1, 1); // 1px

		// paint border
		g2d.setColor(borderColor);
		g2d.draw(r);

		// shift 1px away from outer border
		r.setLocation(r.x + 1, r.y + 1);

		// paint mid border
		g2d.setColor(borderColor);
		g2d.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height); // mid down horizontal, border color
		g2d.drawLine(r.x + r.width, r.y, r.x + r.width, r.y + r.height);  // mid right vertical, border color

		// shift 1px away from mid border
		r.setLocation(r.x + 1, r.y + 1);

		// paint very mid border
		g2d.setColor(midBorderColor);
		g2d.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height); // very mid down horizontal
		g2d.drawLine(r.x + r.width, r.y, r.x + r.width, r.y + r.height);  // very mid right vertical

		// shift 1px away from very mid border
		r.setLocation(r.x + 1, r.y + 1);

		// paint light border
		g2d.setColor(lightColor);
		g2d.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height); // light border down horizontal
		g2d.drawLine(r.x + r.width, r.y, r.x + r.width, r.y + r.height);  // light border right vertical

		/* * draw drop shadow * */

		// get bounds of the content component
		Rectangle r2 = getComponent(0).getBounds();
		// Shrinking by one before growing makes the outline cover one pixel around the content
		// without overlapping its right and bottom edges.
		r2.setSize(r2.width - 1, r2.height - 1);
		r2.grow(1, 1);

		// make a shadow 4px wide
		g2d.setColor(dropShadowColor);

		// Three translucent fills at offsets 2, 3 and 4 overlap, so the shadow darkens toward the
		// content and spreads 4 pixels down and right.
		r2.translate(2, 2);
		g2d.fill(r2);

		r2.translate(1, 1);
		g2d.fill(r2);

		r2.translate(1, 1);
		g2d.fill(r2);

		// Moves back to the unshifted bounds so the dark outline frames the content itself, drawn
		// after the shadow so it is not covered.
		r2.translate(-4, -4);
		g2d.setColor(shadowColor);
		g2d.draw(r2);

	}

	private void paintGradient(Graphics2D g2d, Rectangle r) {
		// paint background color
		g2d.setColor(backgroundColor);
		g2d.fill(r);

		r.grow(-borderWidth, -borderWidth);

		// height of the gradient part at the bottom
		int i2 = (int) (r.height * 0.35);

		// paint background fill color
		Rectangle r2 = new Rectangle(r.x, r.y, r.width + 1, Math.max(0, r.height - i2));
		g2d.setColor(fillColor);
		g2d.fill(r2);

		// paint gradient
		r2 = new Rectangle(r2.x, r.y + r2.height, r.width + 1, r.height - r2.height + 1);

		Point2D.Double startPoint = new Point2D.Double(r2.getX(), r2.getY());
		Point2D.Double endPoint = new Point2D.Double(r2.getX(), r2.getMaxY());
		// The gradient runs vertically from fillColor to gradientEndColor, so it blends seamlessly
		// with the solid part above.
		g2d.setPaint(new GradientPaint(startPoint, fillColor, endPoint, gradientEndColor));
		g2d.fill(r2);

		// paint border, starting at outer bound of the main border rect
		r.grow(1, 1); // 1px

		// paint border
		g2d.setColor(borderColor);
		g2d.draw(r);

		// shift 1px away from outer border
		r.setLocation(r.x + 1, r.y + 1);

		// paint mid border
		g2d.setColor(borderColor);
		g2d.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height);
		g2d.drawLine(r.x + r.width, r.y, r.x + r.width, r.y + r.height);

		// shift 1px away from mid border
		r.setLocation(r.x + 1, r.y + 1);

		// paint very mid border
		g2d.setColor(midBorderColor);
		g2d.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height);
		g2d.drawLine(r.x + r.width, r.y, r.x + r.width, r.y + r.height);

		// shift 1px away from very mid border
		r.setLocation(r.x + 1, r.y + 1);

		// paint light border
		g2d.setColor(lightColor);
		g2d.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height);
		g2d.drawLine(r.x + r.width, r.y, r.x + r.width, r.y + r.height);

		/* * draw drop shadow * */

		// get bounds of the content component
		Rectangle r3 = getComponent(0).getBounds();
		r3.setSize(r3.width - 1, r3.height - 1);
		r3.grow(1, 1);

		// make a shadow 4px wide
		g2d.setColor(dropShadowColor);

		r3.translate(2, 2);
		g2d.fill(r3);

		r3.translate(1, 1);
		g2d.fill(r3);

		r3.translate(1, 1);
		g2d.fill(r3);

		r3.translate(-4, -4);
		g2d.setColor(shadowColor);
		g2d.draw(r3);
	}

}
