/*
 * A plain text document that refuses any edit whose result would exceed a digit limit and beeps
 * instead of applying it. replace builds the text as it would look after the edit and counts it
 * with countDigits, so the check runs before the model changes.
 */
package unnamed;

import java.text.DecimalFormatSymbols;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import com.beltavia.app.tool.AppRuntime;

public class LimitedDocument extends PlainDocument {
	private int maxDigits;
	private boolean integerOnly;

	/**
	 * The constructor replaces this with the default locale's decimal separator.
	 */
	private char decimalSeparator = '.';
	
	final BaseCellEditor editor;

	public LimitedDocument(BaseCellEditor editor, int maxDigits) {
		this(editor, maxDigits, false);
	}
	
	public LimitedDocument(BaseCellEditor editor, int maxDigits, boolean integerOnly) {
		super();
		this.editor = editor;
		this.maxDigits = maxDigits;
		this.integerOnly = integerOnly;

	    decimalSeparator = (new DecimalFormatSymbols()).getDecimalSeparator();
	}

	public void replace(int offset, int length, String s, AttributeSet attrs) throws BadLocationException {
		// A null replacement counts as empty, so a pure deletion is checked too. Example: with
		// limit 3 and text "123", inserting "4" at offset 3 gives "1234", which has four digits,
		// so the document beeps and the text stays unchanged.
		String newDocument = getText(0, offset) + (s == null ? "" : s) + getText(offset+length, this.getLength() - offset - length);

		if (maxDigits < countDigits(newDocument)) {
			AppRuntime.playBeep();
		} else {
			super.replace(offset, length, s, attrs);
		}
	}

	/**
	 * Counts the digits before the decimal separator, or the whole length
	 * when not in integer mode.
	 */
	private int countDigits(String st) {
		// Non-digit characters before the separator, such as a minus sign, are skipped. With '.'
		// as the separator, "-12.345" counts 2.
		if (integerOnly) {
			int result = 0;
			for (int i = 0; i < st.length(); ++i) {
				if (Character.isDigit(st.charAt(i))) {
					++result;
				} else {
					if (decimalSeparator == st.charAt(i)) {
						break;
					}
				}
			}
			return result;
		} else {
			return st.length();
		}
	}
}
