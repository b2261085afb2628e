package unnamed;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLayeredPane;

import com.beltavia.app.tool.Updatable;

class FocusOwnerListener implements PropertyChangeListener
{
	final FormPanel panel;

	FocusOwnerListener(final FormPanel panel) {
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Does nothing while focus tracking is off.
		if (!panel.isFocusTracking())
			return;

		final String property = evt.getPropertyName();
		if (evt.getNewValue() != null &&
				("permanentFocusOwner".equals(property) ||
				 "focusOwner".equals(property))) {
			if (evt.getNewValue() instanceof FormControl == true) {
				// Repeated events for the already focused component are ignored, so the popup
				// button and hint are not rebuilt; focus come back to it (as after a dialog) makes
				// its row its table's current row again.
				if (evt.getNewValue().equals(panel.focusedControl) == true) {
					panel.mainModule().showContextHelp(panel.focusedControl.getAbstractControl(), panel.focusedControl.getCount());
					return;
				}

				// ignore any component without a style
				if (((FormControl) evt.getNewValue()).getStyle() == null) {
					return;
				}

				// The active updatable is always replaced, and cleared to null when the new
				// component is not Updatable, so no stale one stays active.
				panel.focusedControl = (FormControl) evt.getNewValue();
				if (panel.focusedControl instanceof Updatable == true) {
					panel.getContext().getMainController().setActiveUpdatable((Updatable) panel.focusedControl);
				}
				else {
					panel.getContext().getMainController().setActiveUpdatable((Updatable) null);
				}

				// The popup button is taken off first and only put back on the popup layer when
				// editing is allowed and the entry has links.
				if (panel.focusedControl != null && (panel.getIndexOf((Component) panel.focusedControl) != -1 || panel.focusedControl instanceof ComboEditor)) {
					panel.popupButton.setVisible(false);
					panel.remove(panel.popupButton);
					if (panel.isEditable() && !panel.isLocked() && panel.navigator().hasLinks(panel.entryFor(panel.focusedControl)))
					{
						panel.add(panel.popupButton, JLayeredPane.POPUP_LAYER);
						panel.showLabelFor(panel.focusedControl);
						panel.popupButton.setMenuModel(panel.focusedControl);
						panel.popupButton.layoutInParent(panel.scaleX, panel.scaleY);
						panel.popupButton.setVisible(true);
					}

					// The side bar's help and actions follow the focused control.
					panel.showContextHelp(panel.focusedControl);

					panel.refreshSelection(panel.focusedControl);
				}
			}
			else if (evt.getNewValue() instanceof SelectionEvent == true) {
				panel.selectByName(((SelectionEvent) evt.getNewValue()).getPayload());
			}
		}
	}

}
