package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPopupMenu;

/**
 * Popup menu that can be closed with the Escape key.
 */
public class KeyboardPopupMenu extends JPopupMenu {

	public KeyboardPopupMenu() {
		super();
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					setVisible(false);
				}
			}
		});
	}
}
