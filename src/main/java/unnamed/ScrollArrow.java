/*
 * Builds a one-cell panel with a themed button that scrolls the owning tabbed pane left or right,
 * according to the direction it was given. The icon is loaded from one resource key per direction.
 * If loading throws or returns null, an arrow character is shown instead. The panel starts hidden,
 * and the tabbed pane decides when to show it.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Arrow for left and right scroll.
 */
class ScrollArrow extends TransparentPanel {

	/**
	 * Direction of the arrow and the scroll.
	 */
	ArrowDirection direction;

	private ThemedButton arrowButton;

	final TabbedPane tabbedPane;

	public ScrollArrow (final TabbedPane tabbedPane, final ArrowDirection direction) {

		super();

		this.tabbedPane = tabbedPane;
		this.direction = direction;

		this.setBorder(new EmptyBorder(6, 0, 4, 0));

		arrowButton = new ThemedButton();
		arrowButton.addActionListener (new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The direction field is read when the button is clicked, not fixed when the
				// listener is built.
				switch (ScrollArrow.this.direction) {
				case LEFT:
					ScrollArrow.this.tabbedPane.scrollLeft();
					break;
				case RIGHT:
					ScrollArrow.this.tabbedPane.scrollRight();
					break;
				default:
					break;
				}
			}
		});

		arrowButton.setAlwaysShowIcon(true);

		// This must run after the direction field is set, because the icon chosen depends on it.
		updateIcon();

		arrowButton.setHorizontalAlignment(SwingConstants.CENTER);

		FormLayout formLayout = new FormLayout("P", "P");
		new PanelBuilder(formLayout, this).add(arrowButton, "1, 1");

		setVisible(false);
	}

	private void updateIcon() {

		switch (direction) {
		case LEFT:
			try {
				ImageIcon icon = ResourceLoader.getImageIcon("tabbedpane.left.arrow.icon");
				if (icon != null) {
					arrowButton.setIcon(icon);
					// This break leaves the switch, so the text fallback below is skipped once an
					// icon is found.
					break;
				}
			} catch (Exception ex) {
				// ignore
			}
			arrowButton.setText("\u02C2");
			break;
		case RIGHT:
			try {
				ImageIcon icon = ResourceLoader.getImageIcon("tabbedpane.right.arrow.icon");
				if (icon != null) {
					arrowButton.setIcon(icon);
					break;
				}
			} catch (Exception ex) { /* ignore */}
			arrowButton.setText("\u02C3");
			break;
		default:
			TabbedPane.logger.log(Level.WARNING, "Unexpected.", new Exception("Unknown direction."));
		}
	}

}
