/*
 * A transparent glass pane that, while visible, shows a wait cursor and swallows mouse button and
 * key events. On show it takes focus and records the previous owner; on hide it hands focus back.
 */
package com.beltavia.app.tool;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.JPanel;

/**
 * Ein GlassPane das Events abfängt, solange es sichtbar ist.
 */
@SuppressWarnings("serial")
public class BusyGlassPane extends JPanel {
	private Component previousFocusOwner = null;
	private BusyInputVerifier inputVerifier;

	public BusyGlassPane() {
		setName("GlassPane");
		setVisible(false);
		super.setOpaque(false);
		// enable all event types
		enableEvents(-1L);
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		inputVerifier = new BusyInputVerifier();
		setInputVerifier(inputVerifier);
		setFocusCycleRoot(true);
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_RELEASED
				|| e.getID() == MouseEvent.MOUSE_CLICKED) {
			e.consume();
		}
		// Moves, enters and exits still pass through; only press, release and click are consumed.
		super.processMouseEvent(e);
	}

	@Override
	protected void processKeyEvent(KeyEvent e) {
		e.consume();
	}

	@Override
	public void setVisible(boolean visible) {
		try {
			// Repeated calls with the same state return early, so a second show cannot overwrite
			// the saved focus owner.
			if (isVisible() == visible) {
				return;
			}
			if (inputVerifier != null) {
				inputVerifier.setBlocking(!visible);
			}
			super.setVisible(visible);
			if (visible) {
				previousFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
				if (previousFocusOwner != null) {
					requestFocusInWindow();
				}
			} else {
				if (previousFocusOwner != null) {
					previousFocusOwner.requestFocusInWindow();
					previousFocusOwner = null;
					inputVerifier = null;
				}
			}
		} catch (Exception e) {
			BusyCursor.logger.log(Level.WARNING, "Unexpected.", e);
		}
	}

}
