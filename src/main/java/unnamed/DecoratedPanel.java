/*
 * BorderLayout panel whose paint draws its children first and then, on top, a DividerPainter
 * across the width (optional) and an EdgeShadow along the height. refresh reloads both painters'
 * theme colors, and the constructor runs it once.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * A decorated panel is a panel which can have a divider painter and a edging
 * painter attached to it.
 * */
public class DecoratedPanel extends JPanel implements ThemeRefreshable {

	private static final Logger logger = Logger.getLogger(DecoratedPanel.class
			.getName());
	private DividerPainter gradientPainter;
	private EdgeShadow patternPainter;
	private boolean paintGradient = true;

	{
		// The instance initializer runs before the constructor body, so both painters exist when
		// refresh is called.
		gradientPainter = new DividerPainter();
		patternPainter = new EdgeShadow();
	}

	public DecoratedPanel() {
		super(new BorderLayout());
		refresh();
	}

	public void setCenterComponent(Component comp) {
		add(comp, BorderLayout.CENTER);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (paintGradient) {
			gradientPainter.paintDivider(g, getWidth());
		}
		patternPainter.paintLines(g, getHeight());
	}

	@Override
	public void refresh() {
		gradientPainter.updateColors();
		patternPainter.updateColors();
	}

	public void setPaintGradient(boolean paintGradient) {
		this.paintGradient = paintGradient;
		invalidate();
		repaint();
	}
}
