/*
 * Turns a Delete or Backspace key press that will empty the owning SearchField's text field into a
 * "ClearField" action on that field. It fires when all the text is selected, or when the single
 * remaining character sits after the caret for Delete or before it for Backspace.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClearFieldKeyListener extends KeyAdapter
{
	final SearchField owner;

	ClearFieldKeyListener( SearchField owner ) {
		super();
		this.owner = owner;
	}

	@Override
	public void keyPressed( KeyEvent evt ) {
		if ( evt.getKeyChar() == KeyEvent.VK_DELETE || evt.getKeyChar() == KeyEvent.VK_BACK_SPACE ) {
			String currentText = owner.textField.getText();
			String selectedText = owner.textField.getSelectedText();

			boolean selectedAllText = (currentText != null && currentText.equals(selectedText));
			boolean hasOneCharOnly 	= (currentText != null && currentText.length() == 1);
			if ( evt.getKeyChar() == KeyEvent.VK_DELETE || evt.getKeyChar() == KeyEvent.VK_BACK_SPACE ) {
				boolean shouldNotify = false;
				if ( selectedAllText ) {
					shouldNotify = true;
				} else if ( hasOneCharOnly ) {
					int caretPos = owner.textField.getCaretPosition();
					// With text "a", Delete at caret 0 or Backspace at caret 1 removes the last
					// character.
					if ( evt.getKeyChar() == KeyEvent.VK_DELETE && caretPos == 0 ) {
						shouldNotify = true;
					} else if ( evt.getKeyChar() == KeyEvent.VK_BACK_SPACE && caretPos == 1 ) {
						shouldNotify = true;
					}
				}

				if ( shouldNotify ) {
					owner.fireAction("ClearField");
				}
			}
		}
	}
}
