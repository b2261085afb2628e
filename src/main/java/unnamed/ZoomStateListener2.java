/*
 * Keeps the fit toggle buttons and, on macOS, the zoom field background in step with the zoom
 * state's mode. It reacts only to events whose source is a ZoomState. It first selects the owner's
 * hidden button to clear both toggles, then selects fit window for mode 2 or fit width for mode 3;
 * any other mode leaves both toggles cleared.
 */
package unnamed;

import com.jgoodies.util.Utilities;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomStateListener2 implements ChangeListener {

	private AbstractButton fitWindowButton;
	private AbstractButton fitWidthButton;
	final MainToolBar owner;

	public ZoomStateListener2(MainToolBar owner,
			AbstractButton fitWindowButton, AbstractButton fitWidthButton) {
		this.owner = owner;
		this.fitWindowButton = fitWindowButton;
		this.fitWidthButton = fitWidthButton;
	}

	@Override
	public void stateChanged(ChangeEvent ev) {

		if (ev.getSource() instanceof ZoomState) {
			owner.selectNoneButton();
			switch (owner.zoom().getMode()) {
			case 2:
				fitWindowButton.setSelected(true);
				break;
			case 3:
				fitWidthButton.setSelected(true);
				break;
			}

			if (Utilities.IS_OS_MAC) {
				if (owner.zoom().getMode() == 3) {
					owner.zoomField.setBackground(new Color(238, 244, 253));
				} else if (owner.zoom().getMode() == 2) {
					owner.zoomField.setBackground(new Color(216, 239, 223));
				} else {
					owner.zoomField.setBackground(UIManager.getColor("window"));
				}
			}

		}
	}

}
