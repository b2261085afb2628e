package unnamed;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * The arrow button of an overlay scroll bar: it takes no room and paints nothing, so only the
 * thumb shows.
 */
class OverlayBarButton extends JButton {

	OverlayBarButton() {
		setOpaque(false);
		setFocusable(false);
		setBorder(null);
		setContentAreaFilled(false);
		setBorderPainted(false);
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(0, 0);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
