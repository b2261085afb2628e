/*
 * Restricts typing in a date field to the shape of a SimpleDateFormat pattern, and adds separators
 * and a year suffix as the user types. The constructor splits the pattern into its day, month,
 * year, hour and minute parts in order of appearance. It then builds a regular expression from the
 * first three parts, and every partial input must match it. Every insert or replace goes through
 * replace, which checks the resulting text against that expression. On a mismatch it beeps and
 * drops the edit; otherwise it may append the separator and the suffix to the inserted text.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import com.beltavia.app.tool.AppRuntime;
import com.beltavia.app.tool.StringUtils;

/**
 * Ermöglicht die Abwandlung der Eingabe in feste Formate.
 */
class DateInputFilter extends DocumentFilter {
	private static final Logger logger = Logger.getLogger( DateInputFilter.class.getName());
	
	private Pattern pattern = null;
	/**
	 * Die Teile des Patterns (Tag, Monat, Jahr, Stunden, Minuten)
	 * in der Reihenfolge ihres Auftretens.
	 */
	private String[] parts = new String[5];
	/**
	 * Die Position der Trennzeichen im ursprünglichen Pattern.
	 */
	private int[] separatorPositions = new int[2];
	/**
	 * Das Trennzeichen des Patterns.
	 */
	private char separator = '.';
	/**
	 * Verhindert, daß automatisch das Trennzeichen eingefügt wird.
	 */
	private boolean suppressAutoSeparator= false;
	/**
	 * Der Jahres-Anhang, der nach dem letzten Trennzeichen angehängt wird.<br>
	 * Ist NULL, wenn das Pattern kein Jahr enthält.
	 */
	private String yearSuffix = null;
	/**
	 * Anzahl der Trennzeichen im Pattern.
	 */
	private int separatorCount;
	/**
	 * Stunden oder Minuten sind enthalten.
	 */
	private boolean hasTimeParts;
	

	/**
	 * 
	 * @param pattern	Ein SimpleDateFormat-fähiges Format wie "dd.MM.yyyy".
	 * 					Unterhalb erfolgt eine Zerlegung in Parts.
	 */
	public DateInputFilter( String pattern, boolean suppressAutoSeparator, String yearSuffix) {
		super();
		this.suppressAutoSeparator = suppressAutoSeparator;
		this.yearSuffix = yearSuffix;

		// If splitting the pattern throws, the parts come from "dd.MM.yyyy" instead, while
		// separatorCount below is still counted on the given pattern.
		try {
			parsePattern( pattern);
		} catch( Throwable ex) {
			parsePattern( "dd.MM.yyyy");
		}
		separatorCount = countSeparators( pattern);

		// For "dd.MM.yyyy" this yields \d{1,2}([.])?(\d{1,2})?([.])?(\d{1,4})?, so each prefix of
		// a date such as "1", "12.", "12.0" or "12.03.19" matches, while a third day digit does
		// not.
		StringBuffer patternBuffer = new StringBuffer();

		if( StringUtils.isNotBlank( parts[0])) {
			patternBuffer.append( "\\d{1," + parts[0].length() + "}");
			if( separatorCount > 0) {
				patternBuffer.append( "([" + separator + "])?");
			}
		}
		if( StringUtils.isNotBlank( parts[1])) {
			patternBuffer.append( "(\\d{1," + parts[1].length() + "})?");
			if( separatorCount > 0) {
				patternBuffer.append( "([" + separator + "])?");
			}
		}
		if( StringUtils.isNotBlank( parts[2])) {
			patternBuffer.append( "(\\d{1," + parts[2].length() + "})?");
		}
		this.pattern = Pattern.compile( patternBuffer.toString());
		// The suffix is kept only when the pattern has a year; with a two-letter year after the
		// separator it is cut with rightSubstring to two characters so it fits that field.
		if( this.yearSuffix != null) {
			if( StringUtils.endsWithIgnoreCase( pattern, separator + "yy"))
				this.yearSuffix = BasicTools.rightSubstring( this.yearSuffix, 2);
			if( pattern.indexOf( "y") == -1)
				this.yearSuffix = null;
		}
	}

	/**
	 * Zerlegt das Pattern in seine Elemente.
	 */
	private void parsePattern( String pattern) {
		StringBuffer day = new StringBuffer();
		StringBuffer month = new StringBuffer();
		StringBuffer year = new StringBuffer();
		StringBuffer hour = new StringBuffer();
		StringBuffer minute = new StringBuffer();
		// The first non-alphanumeric character becomes the separator, and the position of each
		// such character is recorded in the two available slots.
		char separator = 0;
		int index = 0;
		int dayIndex = -1;
		int monthIndex = -1;
		int yearIndex = -1;
		int hourIndex = -1;
		int minuteIndex = -1;
		int separatorPosIndex = 0;

		char[] patternChars = pattern.toCharArray();

		// index counts distinct fields in order, so repeated letters like "dd" take one slot; for
		// "MM/dd/yy" the parts become MM, dd, yy.
		for (int i = 0; i < patternChars.length; i++) {
			switch( patternChars[i]) {
				case 'd':
					day.append( patternChars[i]);
					if( dayIndex == -1)
						dayIndex = index++;
					break;
				case 'M':
					month.append( patternChars[i]);
					if( monthIndex == -1)
						monthIndex = index++;
					break;
				case 'y':
					year.append( patternChars[i]);
					if( yearIndex == -1)
						yearIndex = index++;
					break;
				case 'H':
					hour.append( patternChars[i]);
					if( hourIndex == -1)
						hourIndex = index++;
					break;
				case 'm':
					minute.append( patternChars[i]);
					if( minuteIndex == -1)
						minuteIndex = index++;
					break;
				default:
					if( !Character.isLetterOrDigit( patternChars[i])) {
						if( separator == 0) separator = patternChars[i];
						separatorPositions[ separatorPosIndex++] = i;
					}
					break;
			}
			
		}
		if( dayIndex != -1)
			parts[ dayIndex] = day.toString();
		if( monthIndex != -1)
			parts[ monthIndex] = month.toString();
		if( yearIndex != -1)
			parts[ yearIndex] = year.toString();
		if( hourIndex != -1) {
			parts[ hourIndex] = hour.toString();
			hasTimeParts = true;
		}
		if( minuteIndex != -1) {
			parts[ minuteIndex] = minute.toString();
			hasTimeParts = true;
		}
		this.separator = separator;
	}

	@Override
	public void replace( FilterBypass fb, int offset, int length, String insertText, AttributeSet attr) throws BadLocationException {
		if( insertText == null)
			return;
		// The check runs on the whole text the edit would produce, not just on the inserted
		// characters.
		String text = fb.getDocument().getText( 0, offset )
				+ insertText
				+ fb.getDocument().getText( offset + length, fb.getDocument().getLength() - offset - length );
		if( text.length() == 0) {
			super.replace( fb, offset, length, insertText, attr);
			return;
		}
		int currentSeparators = countSeparators( text);
		char textCharsLast[] = text.toCharArray();
		char insertCharsLast[] = insertText.toCharArray();
		boolean autoSeparator = false;

		// Typing the separator directly after an existing one is refused with a beep.
		if( insertCharsLast.length > 0 && separator == insertCharsLast[ insertCharsLast.length - 1] && textCharsLast.length > 1
				&& separator == textCharsLast[ textCharsLast.length - 2]) {	// Doppeltes Trennzeichen verhindern
			AppRuntime.playBeep();
			return;
		}

		// currentSeparators, the number already typed, selects the part being entered, and a
		// separator is added once its digits reach that part's length: "12" in a "dd" part becomes
		// "12.". Keeping the count below two keeps the index within the recorded separator slots.
		if( !suppressAutoSeparator && separatorCount > 0 && currentSeparators < separatorPositions.length) {
			int lastSeparatorPos = text.lastIndexOf( separator);
			if( lastSeparatorPos == -1) {
				if( textCharsLast.length == parts[ currentSeparators].length()) {
					autoSeparator = true;
				}
			} else {
				// After the last separator, the automatic separator follows only when the
				// characters since it fill the next part exactly and the pattern has no time
				// fields.
				if( textCharsLast.length != lastSeparatorPos + 1
						&& textCharsLast.length - lastSeparatorPos - 1 == parts[ currentSeparators].length()
						&& !hasTimeParts) {
					autoSeparator = true;
				}
			}
		}
		if( pattern.matcher( text).matches()) {
			if( autoSeparator)
				insertText += "" + separator;
			// The count uses only the text before the insertion point plus the insert. Typing "3"
			// after "12.0" gives "3." automatically, the count reaches 2, and the suffix is
			// appended right after the final separator.
			if( yearSuffix != null) {
				text = fb.getDocument().getText( 0, offset) + insertText;
				currentSeparators = countSeparators( text);
				if( currentSeparators == separatorCount
						&& StringUtils.endsWithIgnoreCase( insertText, String.valueOf( separator)))
					insertText += yearSuffix;
			}
			super.replace( fb, offset, length, insertText, attr);
		}
		else {
			AppRuntime.playBeep();
		}
	}

	@Override
	public void insertString( FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		// Plain inserts take the same path as replacements that remove nothing.
		replace( fb, offset, 0, string, attr);
	}

	private int countSeparators( String text) {
		int counter = 0;
		char[] textChars = text.toCharArray();

		for( char currentChar : textChars) {
			if( currentChar == separator)
				counter++;
		}
		return counter;
	}
}
