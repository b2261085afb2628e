/*
 * Restricts a text document to digits and percent signs: an insert or replace whose text holds any
 * other character is dropped whole, and a beep plays instead.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import com.beltavia.app.tool.AppRuntime;

class PercentFilterDocument extends PlainDocument {

	final ZoomLevelField zoomField;

	PercentFilterDocument(ZoomLevelField zoomField) {
		this.zoomField = zoomField;
	}

	@Override
	public void replace(int offset, int length, String text, AttributeSet attrs) throws BadLocationException {

		// A null text counts as empty, so a pure deletion always passes the check.
		for (char c : (text == null ? "" : text).toCharArray()) {
			if (c != '%' && !Character.isDigit(c)) {
				AppRuntime.playBeep();
				return;
			}
		}

		super.replace(offset, length, text, attrs);
	}

}
