package unnamed;

import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * A tool bar whose look comes from the UI delegate that the subclass creates.
 */
public abstract class HeaderToolBar extends SpacedToolBar {

	public HeaderToolBar(String title, Object owner) {
		super(title, owner);
		setUI(createToolBarUI());
	}

	public abstract BasicToolBarUI createToolBarUI();
}
