package unnamed;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.SwingUtilities;

/**
 * This listener scrolls either through the pages of the preview,
 * or zooms, if the control key is pressed.
 */
class PreviewWheelListener implements MouseWheelListener {

	/**
	 * The component this listener was added to.
	 */
	private Component viewport;

	/**
	 * The scroll bar that is modified when scrolling.
	 */
	private Adjustable scrollBar;

	/**
	 * The wheel rotation accumulated until the next zoom update.
	 */
	int accumulatedRotation;

	/**
	 * Indicates that an asynchronous call to change the preview size is running.
	 */
	boolean scheduled;

	final PrintPreviewDialog dialog;


	public PreviewWheelListener(PrintPreviewDialog dialog, Component to, Adjustable scrollBar) {
		this.dialog = dialog;
		accumulatedRotation = 0;
		this.scheduled = false;
		this.viewport = to;
		this.scrollBar = scrollBar;
		this.viewport.addMouseWheelListener(this);
	}


	public void detach() {
		if (viewport != null) {
			viewport.removeMouseWheelListener(this);
			viewport = null;
		}
		scrollBar = null;
	}


	/**
	 * With Control the wheel zooms, otherwise it scrolls the visible vertical bar, or turns one
	 * page per event if the bar is hidden.
	 */
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (e.isControlDown()) {
			int rotation = e.getWheelRotation();
			if (rotation != 0) {
				accumulatedRotation += rotation;
				// Rotations arriving while a zoom is pending are only accumulated and applied by
				// that pending run.
				if (scheduled)
					return;

				// the zoom is updated asynchronously
				SwingUtilities.invokeLater(new Runnable() {

					public void run() {
						scheduled = true;
						// Rotating toward the user zooms out; e.g. an accumulated 2 zooms by -0.4.
						dialog.getPreview().zoomBy(-accumulatedRotation * 0.2);
						accumulatedRotation = 0;
						scheduled = false;
					}

				});
			}
		} else if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
			if (scrollBar instanceof Component && ((Component) scrollBar).isVisible()) {
				int unitsToScroll = e.getUnitsToScroll() * scrollBar.getUnitIncrement();
				scrollBar.setValue(scrollBar.getValue() + unitsToScroll);
			} else {
				if (e.getUnitsToScroll() > 0) {
					dialog.getPreview().scrollPages(1);
					dialog.updatePageLabel();
				}
				if (e.getUnitsToScroll() < 0) {
					dialog.getPreview().scrollPages(-1);
					dialog.updatePageLabel();
				}
			}
		}
	}
}
