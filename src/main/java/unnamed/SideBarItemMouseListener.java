/*
 * Gives a side bar item its click-to-select behaviour and a hover highlight.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse adapter to handle the events on the item.
 */
class SideBarItemMouseListener extends MouseAdapter {

	final SideBarItem item;

	SideBarItemMouseListener(SideBarItem item) {
		this.item = item;
	}

	public void mouseClicked(MouseEvent e) {
		item.select();
	}

	public void mouseEntered(MouseEvent e) {
		// Hover only changes unselected items, so entering or leaving never clears the selected
		// look.
		if (!item.isSelected) {
			item.setOpaque(true);
			item.setBackground(SideBarItem.hoverColor);
			item.invalidate();
			item.repaint();
		}
	}

	public void mouseExited(MouseEvent e) {
		if (!item.isSelected) {
			item.setOpaque(false);
			item.invalidate();
			item.repaint();
		}
	}

}
