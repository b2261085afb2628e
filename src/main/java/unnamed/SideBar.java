/*
 * Holds one SideBarItem per added Step and lays them out in a single column inside a scroll pane.
 * Selecting an item, by click or through selectStep, runs SideBarItem.select, which calls back
 * into select here. That call deselects the previously selected item, records the new one and
 * sends the step's command to the listener. Steps must be added before createScrollPane, because
 * items are placed in the layout only there.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A 'SideBar' panel shows the steps by icon and label.
 */
public final class SideBar extends JPanel {

	private static final Logger logger = Logger.getLogger(SideBar.class
			.getName());

	/**
	 * The list to store the 'SideBarItem's'.
	 */
	private List items = new ArrayList();

	private ActionListener listener;

	private SideBarItem selected = null;

	private boolean selectable = false;

	public SideBar() {
		this(null);
	}

	public SideBar(ActionListener listener) {
		this.listener = listener;
		// Items get a click listener only when a listener exists, so the no-argument constructor
		// gives a display-only bar.
		selectable = this.listener != null;
		setOpaque(true);
		setBackground(Color.WHITE);
	}

	public void addStep(Step step) {
		items.add(new SideBarItem(this, step, selectable));
	}

	public JComponent createScrollPane() {
		FormLayout layout = new FormLayout("fill:pref:grow", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout, this);
		final Iterator iter = items.iterator();
		while (iter.hasNext()) {
			// Each item gets its own row at least 80 dialog units high, taller if its icon and
			// text need it.
			builder.appendRow("fill:max(80dlu;pref)");
			builder.add((SideBarItem) iter.next());
			builder.nextLine();
		}
		return new JScrollPane(this);
	}

	public void select(SideBarItem item) {
		deselect();
		selected = item;
		if (listener != null) {
			listener.actionPerformed(new ActionEvent(this, 0, item.getCommand()));
		}
	}

	public void deselect() {
		if (selected != null) {
			selected.deselect();
		}
	}

	public void selectStep(int index) {
		final SideBarItem item = getStep(index);
		if (item != null) {
			item.select();
			revalidate();
		} else {
			logger.log(Level.WARNING, "SideBar.selectStep. Wrong index '"
					+ index + "'.");
		}
	}

	private SideBarItem getStep(int index) {
		// Out-of-range indexes such as -1 or items.size() give null, which selectStep logs as a
		// warning.
		if (index >= 0 && index < items.size()) {
			final SideBarItem item = (SideBarItem) items.get(index);
			if (item != null)
				return item;
		}
		return null;
	}

}
