/*
 * Limits a text field to integer or decimal input, optionally with a leading minus, by checking
 * the text each edit would produce against a regular expression and beeping on a mismatch. The
 * decimal separator comes from the default locale. Accepted text must also stay strictly between
 * -1e17 and 1e17.
 */
package unnamed;

import java.awt.Toolkit;
import java.text.DecimalFormatSymbols;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Numerische Filter, die nur Zahlen annehmen.
 */
public class NumericInputFilter extends DocumentFilter {
	private static final Logger logger = Logger.getLogger( NumericInputFilter.class.getName());
	
	private Pattern pattern = null;
	/**
	 * Ist ein negatives Vorzeichen erlaubt?
	 */
	private boolean allowNegative = true;
	/**
	 * Der Dezimaltrenner des Systems. Ist er nicht ".", wird er vor dem
	 * Parsen der Zahl durch "." ersetzt.
	 */
	private char decimalSeparator = '.';
	private boolean nonDotDecimal = false;
	
	
	/**
	 * 
	 * @param integerOnly Soll ein Integer eingegeben werden?
	 * @param allowSign Soll ein Vorzeichen zugelassen werden?
	 */
	public NumericInputFilter( boolean integerOnly, boolean allowSign) {
		super();

		this.allowNegative = allowSign;
		// With a locale whose separator is ',', the pattern accepts "12,5", and the parse below
		// turns it into "12.5".
		decimalSeparator = new DecimalFormatSymbols().getDecimalSeparator();
		nonDotDecimal = decimalSeparator != '.';
		if( integerOnly) {
			pattern = buildIntegerPattern( allowNegative);
		}
		else {
			pattern = buildDecimalPattern( allowNegative, decimalSeparator);
		}
	}

	private static Pattern buildIntegerPattern( boolean allowSign) {
		Pattern pattern;
		if( allowSign)
			pattern = Pattern.compile( "^-?\\d+$|^-$");
		else
			pattern = Pattern.compile( "^\\d+$");
		return pattern;
	}

	private static Pattern buildDecimalPattern( boolean allowSign, char decimalSeparator) {
		Pattern pattern;
		// The separator is escaped inside the character class and may occur once; "-" alone is
		// allowed so that the sign can be typed first.
		if( allowSign)
			pattern = Pattern.compile( "^-?\\d+[\\" + decimalSeparator + "]?\\d*$|^-$");
		else
			pattern = Pattern.compile( "^\\d+[\\" + decimalSeparator + "]?\\d*$");
		return pattern;
	}

	@Override
	public void replace( FilterBypass fb, int offset, int length, String insertText, AttributeSet attrSet) throws BadLocationException {
		if( insertText == null) {
			return;
		}
		
		String text = null;
		
		// A single "-" toggles the leading minus wherever the caret is, so "12" becomes "-12" and
		// "-12" becomes "12"; a "+" only removes it. Both edit the document directly and skip the
		// pattern check.
		if( insertText.length() == 1) {
			if( insertText.charAt( 0) == '-' && allowNegative) {
				text = fb.getDocument().getText( 0, fb.getDocument().getLength());
				if( text.length() > 0 && text.charAt( 0) == '-') {
					fb.getDocument().remove( 0, 1);
				}
				else {
					fb.getDocument().insertString( 0, insertText, null);
				}
				return;
			}
			if( insertText.charAt( 0) == '+' && allowNegative) {
				text = fb.getDocument().getText( 0, fb.getDocument().getLength());
				if( text.length() > 0 && text.charAt( 0) == '-') {
					fb.getDocument().remove( 0, 1);
				}
				return;
			}
		}
		
		// When the whole content is replaced, the new text is the insert alone.
		if( offset == 0 && length == fb.getDocument().getLength())
			text = insertText;
		else
			text = fb.getDocument().getText( 0, offset )
					+ insertText
					+ fb.getDocument().getText( offset + length, fb.getDocument().getLength() - offset - length );

		if( pattern.matcher( text).matches()) {
			double newValue= 0.0;
			
			if( text.length() == 1 && text.charAt( 0) == decimalSeparator)
				text = "0" + decimalSeparator;
			try {
				if( nonDotDecimal)
					text = text.replace( decimalSeparator, '.');
				// Text that matches but is not a number, such as "-" alone, leaves the value at 0
				// and is accepted.
				newValue = Double.parseDouble( text);
			} catch( NumberFormatException ex) {/* Ignorieren - Wert bleibt 0 */}
			// Eighteen digits such as "100000000000000000" reach the bound and are refused with a
			// beep, as are equally large negatives.
			if( Double.compare( newValue, 100000000000000000d) >= 0
					|| Double.compare( newValue, -100000000000000000d) <= 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			super.replace( fb, offset, length, insertText, attrSet);
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
