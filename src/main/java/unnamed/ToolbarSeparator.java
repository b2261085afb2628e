package unnamed;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Vertical line between groups of tool bar buttons.
 */
public class ToolbarSeparator extends JSeparator {

	public ToolbarSeparator() {
		super(SwingConstants.VERTICAL);
	}
}
