package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

// Forwards plain character key presses on a field to the editor
class TypeAheadKeyListener extends KeyAdapter {
	boolean pending = false;
	final FormPanel editor;
	TypeAheadKeyListener(FormPanel ctrl) {
		this.editor = ctrl;
	}
	@Override
	public void keyPressed(KeyEvent e) {
		handleKey(e);
	}
	private void handleKey(KeyEvent e) {
		if (e.getSource() instanceof FormControl) {
			final FormControl source = (FormControl)e.getSource();
			if (
				source.isDisplayed() &&
				!editor.isEditable() && // is not in edit mode
				!isShortcut(e) && // is not a shortcut key
				!isLocked(source) && // is not locked
				Character.isDefined(e.getKeyChar()) // is a character
			) {
				// Only one commit is queued at a time; keys pressed before it runs are not
				// consumed and go to the field as usual.
				if (pending) { return; }
				pending = true;
				// The key is consumed, and the editor starts editing later, so the field does not
				// also handle the key.
				e.consume();
				SwingUtilities.invokeLater(new Runnable() { @Override public void run() {
					editor.navigateToLink(source, null, true);
					pending = false;
				}});
			}
		}
	}
	private boolean isShortcut(KeyEvent e) {
		return
			editor.forwardKeys.contains(KeyStroke.getKeyStrokeForEvent(e)) ||
			editor.backwardKeys.contains(KeyStroke.getKeyStrokeForEvent(e));
	}
	private boolean isLocked(FormControl source) { return editor.isLocked(); }
}
