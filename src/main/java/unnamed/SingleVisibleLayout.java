/*
 * Lays out a container so that one child at a time is shown, filling the container inside its
 * insets. A child the layout is told about starts visible only when it is the parent's sole child,
 * and removing the visible child shows the first other child. Preferred and minimum sizes take the
 * largest child, so switching children need not resize the container.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

class SingleVisibleLayout implements LayoutManager {

	@Override
	public void addLayoutComponent(String name, Component c) {
		if (name != null) {
			c.setName(name);
		}
		// The child is already in the parent's list here, so a count of 1 means it is the only
		// child.
		c.setVisible(c.getParent().getComponentCount() == 1);
	}

	@Override
	public void removeLayoutComponent(Component c) {
		if (c.isVisible()) {
			Container parent = c.getParent();
			// The removed child is still among the parent's children at this point, hence the
			// check that skips it.
			for (int i = 0; i < parent.getComponentCount(); i++) {
				if (parent.getComponent(i) != c) {
					parent.getComponent(i).setVisible(true);
					break;
				}
			}
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		int nmembers = parent.getComponentCount();
		Insets insets = parent.getInsets();
		// Insets are added to the child's size: an inset total of 10
		// and a child 80 wide gives 90.
		int w = insets.left + insets.right;
		int h = insets.top + insets.bottom;
		for (int i = 0; i < nmembers; i++) {
			Component comp = parent.getComponent(i);
			Dimension d = comp.getPreferredSize();
			if (d.width + insets.left + insets.right > w) {
				w = d.width + insets.left + insets.right;
			}
			if (d.height + insets.top + insets.bottom > h) {
				h = d.height + insets.top + insets.bottom;
			}
		}
		return new Dimension(w, h);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		int nmembers = parent.getComponentCount();
		Insets insets = parent.getInsets();
		int w = insets.left + insets.right;
		int h = insets.top + insets.bottom;
		for (int i = 0; i < nmembers; i++) {
			Component comp = parent.getComponent(i);
			Dimension d = comp.getMinimumSize();
			if (d.width > w) {
				w = d.width;
			}
			if (d.height > h) {
				h = d.height;
			}
		}
		return new Dimension(w, h);
	}

	@Override
	public void layoutContainer(Container parent) {
		int nmembers = parent.getComponentCount();
		Insets insets = parent.getInsets();
		for (int i = 0; i < nmembers; i++) {
			Component c = parent.getComponent(i);
			if (c.isVisible()) {
				// Only the first visible child gets bounds. Example: a 100x50 parent with insets
				// of 5 on each side gives the child bounds at 5,5 sized 90x40.
				Rectangle rect = parent.getBounds();
				int w = rect.width - (insets.left + insets.right);
				int h = rect.height - (insets.top + insets.bottom);
				c.setBounds(insets.left, insets.top, w, h);
				return;
			}
		}
	}

}
