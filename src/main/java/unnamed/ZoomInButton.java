/*
 * A narrow, collapsed sized button that shows the zoom-in plus icon at 12 by 12 pixels.
 */
package unnamed;

import java.awt.Dimension;

class ZoomInButton extends SizedButton {

	public ZoomInButton(ButtonColors colors) {
		super(colors, ButtonSize.NARROW);
		setExpanded(false);
	}

	@Override
	protected IconName createStyle() {
		return IconName.ZOOM_IN_PLUS;
	}

	@Override
	protected Dimension getPreferredIconSize() {
		return new Dimension(12, 12);
	}

}
