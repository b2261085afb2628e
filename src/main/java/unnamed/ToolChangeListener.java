/*
 * Reacts to toggle-button changes by refreshing the focused control's selection and telling the
 * panel whether any toggle button has state 1.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ToolChangeListener implements ChangeListener
{
	final FormPanel panel;

	ToolChangeListener(final FormPanel panel) {
		this.panel = panel;
	}

	public void stateChanged(ChangeEvent event) {
		if (event.getSource() instanceof SwingToggleButton == false) {
			return;
		}
		boolean oneselected = false;
		if (panel.focusedControl != null) {
			panel.refreshSelection(panel.focusedControl);
		}
		// Stops at the first button in state 1; an empty list gives false.
		for (int i = 0; i < panel.toggleButtons.size(); ++i) {
			SwingToggleButton btn = (SwingToggleButton) panel.toggleButtons.get(i);
			if (btn.getState() == 1) {
				oneselected = true;
				break;
			}
		}

		panel.setToggleState(oneselected);
	}

}
