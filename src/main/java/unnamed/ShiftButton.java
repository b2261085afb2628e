/*
 * Wraps an ArrowButton in a one-cell form panel; a click calls the owning FlatTabbedPane's
 * shiftLeft or shiftRight according to the direction, which also picks the icon. The panel starts
 * hidden, and the tabbed pane's arrow logic shows it only while some tabs overflow.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

/**
 * The button used to navigate through the tabs to the left or to the right.
 */
class ShiftButton extends FlatPanel {
	
	ShiftDirection direction;
	private ArrowButton shiftButton;
	final FlatTabbedPane owner;

	public ShiftButton(final FlatTabbedPane owner, ShiftDirection direction, boolean compact) {
		this.owner = owner;
		this.direction = direction;
		this.shiftButton = new ArrowButton(compact);
		shiftButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The direction field is read at click time, while the icon is set once in the
				// constructor, so a later change to the field redirects clicks without changing
				// the icon.
				switch (ShiftButton.this.direction) {
					case LEFT:
						owner.shiftLeft();
						break;
					case RIGHT:
						owner.shiftRight();
						break;
				}
			}
		});
		updateIcon();
		
		FormLayout layout = new FormLayout(
				"P", 
				"P");
		PanelBuilder builder = new PanelBuilder(layout, this);
		builder.add(shiftButton, "1, 1");
		// hide this component per default, since it is only shown when necessary
		setVisible(false);
	}
	
	private void updateIcon() {
		switch (direction) {
			case LEFT:
				shiftButton.setIconName(IconName.TABBED_PANE_SHIFT_LEFT);
				break;
			case RIGHT:
				shiftButton.setIconName(IconName.TABBED_PANE_SHIFT_RIGHT);
				break;
			default:
				FlatTabbedPane.LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unknown direction."));
				break;
		}
	}
}
