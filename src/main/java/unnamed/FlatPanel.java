package unnamed;

import javax.swing.JPanel;

/**
 * Panel without background and border, so the panel beneath shows through.
 */
public class FlatPanel extends JPanel {

	public FlatPanel() {
		super();
		setOpaque(false);
	}
}
