package unnamed;

import java.awt.Graphics;

import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * My implementationn of the {@link JSplitPane} {@link BasicSplitPaneDivider}.
 * 
 * <strong>Note:</strong>
 * The divider outer border is by default set to <code>null</code>.
 */
class ThemedSplitPaneDivider extends BasicSplitPaneDivider  {

	/** Related component. */
	final ThemedSplitPane splitPane;

	/**
	 * Contructor. 
	 * Calls super constructor with the <i>UI</i> and sets the outer
	 * border to <code>null</code>.
	 * @param splitPane Related component.
	 * @param ui Related ui.
	 */
	public ThemedSplitPaneDivider(ThemedSplitPane splitPane, BasicSplitPaneUI ui) {
		
		super(ui);
		this.splitPane = splitPane;
		// Calls super directly because the overridden setBorder ignores every call.
		super.setBorder(null); // by default the border is not null
	}

	/**
	 * This method does nothing. We do not want to alter the outer border.
	 * @param border Ignored.
	 */
	@Override
	public void setBorder(Border border) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paint(Graphics g) {
		
		Graphics g2 = g.create();
		
		g.setColor(getBackground());

		if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
			// Only a 1 pixel line at dividerOffset is painted; the rest of the divider bounds
			// stays unpainted.
			g.fillRect(splitPane.dividerOffset, 0, 1, getHeight());
		} else {
			g.fillRect(0, splitPane.dividerOffset, getWidth(), 1);
		}
		
		g2.dispose();
	}
	
	@Override
	protected void dragDividerTo(int location) {
		
		// Adds dividerOffset back, matching the shift that doLayout subtracts from the bounds.
		super.dragDividerTo(location + splitPane.dividerOffset);
	}
	
	@Override
	protected void finishDraggingTo(int location) {
		
		super.finishDraggingTo(location + splitPane.dividerOffset);
	}
}
