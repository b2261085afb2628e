/*
 * Keeps the View menu's zoom radio items in step with the zoom model. On each ZoomState change it
 * first selects the hidden none item, then selects the fit-window item for mode 2 or the fit-width
 * item for mode 3, so any other mode leaves no visible item selected.
 */
package unnamed;

import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MenuZoomStateListener implements ChangeListener {

	AbstractButton fitWindowButton;
	AbstractButton fitWidthButton;
	AbstractButton noneButton;
	final MainMenuFactory owner;

	public MenuZoomStateListener(MainMenuFactory owner,
			AbstractButton fitWindowButton, AbstractButton fitWidthButton,
			AbstractButton noneButton) {
		super();
		this.owner = owner;
		this.fitWindowButton = fitWindowButton;
		this.fitWidthButton = fitWidthButton;
		this.noneButton = noneButton;
	}

	public void stateChanged(ChangeEvent e) {
    if (e.getSource() instanceof ZoomState) {
      noneButton.setSelected(true);
      switch (owner.context.getContext().getZoom().getMode()) {
      case 2:
        fitWindowButton.setSelected(true);
        break;
      case 3:
        fitWidthButton.setSelected(true);
        break;
      default:
        // no action
      }
    }
	}
}
