/*
 * A narrow, collapsed sized button that shows the zoom-out minus icon at 12 by 12 pixels.
 */
package unnamed;

import java.awt.Dimension;

class ZoomOutButton extends SizedButton {

	public ZoomOutButton(ButtonColors colors) {
		super(colors, ButtonSize.NARROW);
		setExpanded(false);
	}

	@Override
	protected IconName createStyle() {
		return IconName.ZOOM_OUT_MINUS;
	}

	@Override
	protected Dimension getPreferredIconSize() {
		return new Dimension(12, 12);
	}

}
