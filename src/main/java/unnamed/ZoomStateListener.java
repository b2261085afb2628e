package unnamed;

import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This listener is responsible for selecting the correct zoom mode press button when the zoom status
 * was altered.
 */
class ZoomStateListener implements ChangeListener {

	private AbstractButton fitWindowButton;
	private AbstractButton fitWidthButton;
	final MainToolBarFactory owner;

	/**
	 * Creates a new instance.
	 * 
	 * @param owner the owner
	 * @param fitWindowButton the fit window button
	 * @param fitWidthButton the fit width button
	 */
	public ZoomStateListener(MainToolBarFactory owner, AbstractButton fitWindowButton, AbstractButton fitWidthButton) {
		this.owner = owner;
		this.fitWindowButton = fitWindowButton;
		this.fitWidthButton = fitWidthButton;
	}

	/**
	 * Invoked when a ZoomState's state has changed.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		// Events from other sources are ignored.
		if (e.getSource() instanceof ZoomState) {
			// The hidden toggle is selected first to clear both buttons; modes 2 and 3 then select
			// fit window or fit width, and any other mode leaves neither selected.
			this.owner.selectZoomFit();

			final ZoomState state = this.owner.zoom();
			switch (state.getMode()) {
				case 2:
					this.fitWindowButton.setSelected(true);
					break;
				case 3:
					this.fitWidthButton.setSelected(true);
					break;
				default:
					break;
			}
		}
	}
}
