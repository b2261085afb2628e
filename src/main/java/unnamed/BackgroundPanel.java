package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Creates a panel that is filled with the window background of the active theme.
 */
public class BackgroundPanel {

	/** The default logger instance. */
	private static final Logger log = Logger.getLogger(BackgroundPanel.class.getName());

	private JComponent panel = null;
	/**
	 * Read from the active theme once, when this object is built; a later theme change does not
	 * repaint an existing panel.
	 */
	Paint background = ThemeManager.getActiveTheme().getColor(ThemeResource.WINDOW, ColorResource.BACKGROUND);
	
	/**
	 * Creates the background panel. 
	 * 
	 * @return The panel component
	 */
	public JComponent createPanel() {
		panel = new JPanel() {

			@Override
			public void paint(Graphics g) {
				// Paints on a copy of the graphics context so the paint change does not leak to
				// the caller; the copy is disposed right after filling.
				Graphics2D g2 = (Graphics2D) g.create();
				g2.setPaint(background);
				g2.fillRect(0, 0, getWidth(), getHeight());
				g2.dispose();
			}
		};
		panel.setVisible(true);
		return panel;
	}
	
	public void clearPanel() {
		panel = null;
	}
}
