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
			if (evt.getNewValue() instanceof Drawable2 == true) {
				// Repeated events for the already focused component are ignored, so the popup
				// button and hint are not rebuilt.
				if (evt.getNewValue().equals(panel.focusedComponent) == true)
					return;

				// ignore any component without a style
				if (((Drawable2) evt.getNewValue()).getStyle() == null) {
					return;
				}

				// The active updatable is always replaced, and cleared to null when the new
				// component is not Updatable, so no stale one stays active.
				panel.focusedComponent = (Drawable2) evt.getNewValue();
				if (panel.focusedComponent instanceof Updatable == true) {
					panel.getContext().getMainController().setActiveUpdatable((Updatable) panel.focusedComponent);
				}
				else {
					panel.getContext().getMainController().setActiveUpdatable((Updatable) null);
				}

				// The popup button is taken off first and only put back on the popup layer when
				// editing is allowed and the entry has links.
				if (panel.focusedComponent != null && (panel.getIndexOf((Component) panel.focusedComponent) != -1 || panel.focusedComponent instanceof ComboEditor)) {
					panel.popupButton.setVisible(false);
					panel.remove(panel.popupButton);
					if (panel.isEditable() && !panel.isLocked() && panel.navigator().hasLinks(panel.entryFor(panel.focusedComponent)))
					{
						panel.add(panel.popupButton, JLayeredPane.POPUP_LAYER);
						panel.showLabelFor(panel.focusedComponent);
						panel.popupButton.setMenuModel(panel.focusedComponent);
						panel.popupButton.layoutInParent(panel.offsetX, panel.offsetY);
						panel.popupButton.setVisible(true);
					}

					if (panel.focusedComponent.getStyle() != null &&
							panel.focusedComponent.getStyle().getDefinition() != null) {
						// The hint falls back to null when there is no style definition, so an old
						// hint is never left showing.
						panel.getHelpView().setHint(panel.focusedComponent.getStyle().getDefinition().getKey());
					}
					else {
						panel.getHelpView().setHint(null);
					}

					panel.refreshSelection(panel.focusedComponent);
				}
			}
			else if (evt.getNewValue() instanceof SelectionEvent == true) {
				panel.selectByName(((SelectionEvent) evt.getNewValue()).getPayload());
			}
		}
	}

}
