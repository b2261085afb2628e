/*
 * Filters each replace. With digitsOnly, any non-digit in the inserted text beeps and drops the
 * whole insertion, and with uppercase the text is upper-cased. With a positive maxDigits, the edit
 * is refused when the resulting text would hold more digits than allowed. Null text passes
 * straight through.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import com.beltavia.app.tool.AppRuntime;

class LimitedDigitDocument extends PlainDocument
{
	private int maxDigits;
	private boolean digitsOnly;
	private boolean uppercase;

	public LimitedDigitDocument( int maxDigits ) {
		super();
		this.maxDigits = maxDigits;
		this.digitsOnly = false;
		this.uppercase = false;
	}

	public LimitedDigitDocument( int maxDigits, boolean digitsOnly, boolean uppercase ) {
		this(maxDigits);
		this.digitsOnly = digitsOnly;
		this.uppercase =  uppercase;
	}

	@Override
	public void replace( int offset, int length, String str, AttributeSet attrs ) throws BadLocationException {
		if ( str != null ) {
			if ( digitsOnly ) {
				char[] arr = str.toCharArray();
				for (int i = 0; i < arr.length; i++) {
					if ( ! Character.isDigit(arr[i]) ) {
						AppRuntime.playBeep();
						return;
					}
				}
			}

			if ( uppercase ) {
				str = str.toUpperCase();
			}

			if ( maxDigits > 0 ) {
				// The resulting text is rebuilt and only its digits are counted: with maxDigits 3
				// and "A12", appending "34" gives "A1234" with 4 digits and is refused, while
				// appending "B" is accepted.
				String tmp = getText(0, offset) + str + getText(offset + length, getLength() - offset - length);
				if ( maxDigits < countDigits(tmp) ) {
					AppRuntime.playBeep();
					return;
				}
			}
		}

		super.replace(offset, length, str, attrs);
	}

	private int countDigits( String text ) {
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if ( Character.isDigit(text.charAt(i)) ) {
				n++;
			}
		}
		return n;
	}

}
