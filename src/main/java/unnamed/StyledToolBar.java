/*
 * A HeaderToolBar built with the given title and null as its second argument, which uses a
 * GradientToolBarUI through the createToolBarUI hook.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.plaf.basic.BasicToolBarUI;

public final class StyledToolBar extends HeaderToolBar {
	private static final Logger logger = Logger.getLogger(StyledToolBar.class.getName());

	public StyledToolBar(String title) {
		super(title, null);
	}

	@Override
	public BasicToolBarUI createToolBarUI() {
		return new GradientToolBarUI();
	}

}
