/*
 * Split pane UI that creates the themed divider and colors it from the active theme's frame border
 * color. updateColors reapplies that color when ThemeUtils.refreshComponent refreshes the pane
 * after a theme change. While the divider is dragged without continuous layout,
 * finishedPaintingChildren draws the drag bar itself.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * UI for the {@link ThemedSplitPane}.
 */
class ThemedSplitPaneUI extends BasicSplitPaneUI implements ThemedUi {
	
	/** Related component */
	final ThemedSplitPane themedSplitPane;

	/**
	 * Constructor.
	 * @param themedSplitPane Related component.
	 */
	ThemedSplitPaneUI(ThemedSplitPane themedSplitPane) {
		
		super();
		this.themedSplitPane = themedSplitPane;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BasicSplitPaneDivider createDefaultDivider() {
		
		BasicSplitPaneDivider divider = new ThemedSplitPaneDivider(themedSplitPane, this);
		divider.setBackground(getFrameBorderColor());
		return divider;
	}
	
	@Override
	public void updateColors() {
		
		// Skips the recoloring while the UI has no divider yet.
		if (getDivider() != null) {
			getDivider().setBackground(getFrameBorderColor());
		}
	}
	
	private Color getFrameBorderColor() {
		
		try {
			// Light gray is the fallback when the lookup throws, for example with a
			// NullPointerException when the active theme has no FRAME_BORDER map.
			return ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER);
		} catch (Exception e) {
			return Color.LIGHT_GRAY;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void finishedPaintingChildren(JSplitPane sp, Graphics g) {
		
		// Drawing goes through a copy, so changing its color leaves the caller's Graphics
		// untouched.
		Graphics g2 = g.create();

		// Paint a line where the divider is being dragged
		if (sp == splitPane && getLastDragLocation() != -1 &&
				!isContinuousLayout() && !draggingHW) {

			Dimension size = splitPane.getSize();
			// With tick 3 the bar is 2 pixels thick, starting at the last drag location and
			// spanning the pane's size minus one.
			int tick = 3;
			g2.setColor(ThemedSplitPane.draggingColor);

			if (themedSplitPane.getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
				g2.fillRect(getLastDragLocation(), 0, tick - 1, size.height - 1);
			} else {
				g2.fillRect(0, getLastDragLocation(), size.width - 1, tick - 1);
			}
		}
		g2.dispose();
	}
}
