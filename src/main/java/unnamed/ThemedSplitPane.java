/*
 * Split pane that installs its own UI and divider, whose drawn line is narrower than the area that
 * takes mouse drags. The pane reports a divider size of 1, but doLayout widens the divider's
 * bounds to dividerSize and shifts them back by dividerOffset. The divider in turn paints its
 * one-pixel line at dividerOffset and adds that offset to drag positions.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class ThemedSplitPane extends JSplitPane implements ThemedComponent {
	
	private static final Logger LOGGER = Logger.getLogger(ThemedSplitPane.class.getName());

	static Color draggingColor = UIManager.getColor("SplitPaneDivider.draggingColor");

    private int dividerSize = 8;

    /**
     * With 0 the divider bounds keep their x or y and only grow to dividerSize.
     */
    int dividerOffset = 0;
    
	public ThemedSplitPane() {

		this(JSplitPane.HORIZONTAL_SPLIT);
	}
	
	public ThemedSplitPane(int oriendation) {
		
		super(oriendation);
		
		// If continuous layout is set to true,
		// you have to set the minumum size of the nested components!
		setContinuousLayout(false);
		
		// DividerSize ignoriere wir! Der Divider wird entsprechend gezeichnet
		setDividerSize(1);
	}
	
	@Override
	public void doLayout() {
	
		super.doLayout();
		
		final BasicSplitPaneDivider divider = ((BasicSplitPaneUI)getUI()).getDivider();
		final Rectangle bounds = divider.getBounds();
		
		if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
			// Example: a divider at x=200 with offset 0 ends up covering x 200 to 207.
			bounds.x -= dividerOffset;
			bounds.width = dividerSize;
		} else {
			bounds.y -= dividerOffset;
			bounds.height = dividerSize;
		}
		
		divider.setBounds(bounds);
		invalidate();
		repaint();
	}
	
	@Override
	public void updateUI() {
		
		setUI(new ThemedSplitPaneUI(this));
		revalidate();
	}
	
	@Override
	public void refresh() {
	}
	
	@Override
	public ThemedUi getThemedUi() {
	
		// The cast holds because updateUI always installs a ThemedSplitPaneUI.
		return (ThemedUi)getUI();
	}
	
	@Override
	public void resetToPreferredSizes()	{
	
		// While disabled the call is ignored, so the divider stays put.
		if (isEnabled()) {
			super.resetToPreferredSizes();
		}
	}
}
