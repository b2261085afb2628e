/*
 * Shows the panel's single popup button beside a hovered form control that is selected and has
 * navigation links. It hides the button once the mouse leaves both the control and the button.
 */
package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

class HoverPopupListener extends MouseAdapter
{
	final FormPanel panel;

	HoverPopupListener(final FormPanel panel) {
		super();
		this.panel = panel;
	}

	/**
	 * Only FormControl sources are handled; the button is removed first so it never stays on a
	 * previously hovered element.
	 */
	public void mouseEntered(MouseEvent me) {
		if (me.getSource() instanceof FormControl == false) {
			return;
		}

		panel.popupButton.setVisible(false);
		panel.remove(panel.popupButton);
		if (panel.isEditable() && !panel.isLocked()) {
			final FormControl la = (FormControl) me.getSource();

			// place popup button only if the source is selected
			// and if there are any links
			if (la.isSelected2() &&
					panel.navigator().hasLinks(panel.entryFor(la)))
			{
				// The button goes on the popup layer so it draws above the controls. Its label,
				// menu model and layout are set before it becomes visible.
				panel.add(panel.popupButton, JLayeredPane.POPUP_LAYER);
				panel.showLabelFor(la);
				panel.popupButton.setMenuModel(la);
				panel.popupButton.layoutInParent(panel.scaleX, panel.scaleY);
				panel.popupButton.setVisible(true);
			}
		}
	}

	public void mouseExited(MouseEvent me) {
		if (panel.popupButton != null && panel.popupButton.isShowing()) {
			// Returns null when the pointer is outside the panel; then nothing changes.
			final Point worldPos = panel.getMousePosition();
			if (worldPos != null) {
				// The button's bounds are joined with the source's. Button (100,20,16,16) plus
				// control (0,20,100,16) gives (0,20,116,16), so a pointer at (108,25) keeps the
				// button.
				final Rectangle bounds = panel.popupButton.getBounds();
				if (me.getSource() instanceof JComponent) {
					bounds.add(((JComponent) me.getSource()).getBounds());
				}
				if (!bounds.contains(worldPos)) {
					panel.popupButton.setVisible(false);
					panel.remove(panel.popupButton);
				}
				else {
					// The pointer has moved onto the button. This one-shot listener hides the
					// button when the pointer leaves it and then unregisters itself.
					class PopupMouseAdapter extends MouseAdapter
					{
						public void mouseExited(MouseEvent me) {
							panel.popupButton.removeMouseListener(this);
							panel.popupButton.setVisible(false);
							panel.remove(panel.popupButton);
						}
					};
					panel.popupButton.addMouseListener(new PopupMouseAdapter());
				}
			}
		}
	}
}
