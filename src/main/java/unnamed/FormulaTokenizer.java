package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.logging.Logger;

class FormulaTokenizer {
	private static final Logger logger = Logger.getLogger(FormulaTokenizer.class.getName());

	/**
	 * The text reader providing the source of input.
	 */
	private Reader reader;

	/**
	 * A value other than -99 if a previous character
	 * has been pushed back into the reading stream.
	 */
	private int pushedBack = -99;

	/**
	 * A flag indicating whether comment markers between
	 * '//' and the end of line should be supported.
	 */
	private boolean commentsEnabled = true;

	/**
	 * Constructor for tokenizer which will read from the supplied
	 * character stream.
	 */
	public FormulaTokenizer(Reader reader) {
		this.reader = reader;
	}

	/**
	 * Read the next character skipping white space.
	 */
	private int readNonWhitespace() throws IOException {
		// Returns -1 at end of input, so callers never see whitespace.
		for ( ; ; ) {
			int value = readChar();
			if (value < 0) {
				return -1;
			}
			if (!Character.isWhitespace((char) value)) {
				return value;
			}
		}
	}

	/**
	 * Read the next token, skipping comments. The comment detection
	 * and skipping allows line comments starting with '//' to work
	 * in the formulas unless this is disabled via the commentsEnabled
	 * member variable.
	 */
	private int readToken() throws IOException {
		int token = readNonWhitespace();
		if (token < 0) {
			return -1;
		}
		else if (token == '/') {
			// The peeked character is always pushed back, so a lone "/" stays a divide token.
			int next = readChar();
			final boolean locatedComment =
				(next == '/') && getCommentsEnabled();
			unreadChar(next);
			if (locatedComment) {
				// Skips through the newline. A comment on the last line with no newline ends the
				// input.
				do {
					next = readChar();
					if (next < 0) {
						return -1;
					}
				} while (next != '\n');
				// Recursion covers consecutive comment lines, one level per line.
				token = readToken();
				if (token < 0) {
					return -1;
				}
			}
		}
		return token;
	}

	/**
	 * Return the next token read from the input stream.
	 * This method will be called by the parser to keep asking
	 * tokens and accumulating structure. Operator and punctuation
	 * characters are mapped to shared static tokens.
	 */
	public FormulaToken nextToken() throws IOException {
		int ch = readToken();
		if (ch < 0) {
			return FormulaToken.end;
		}
		else if (ch == '+') {
			return FormulaToken.plus;
		}
		else if (ch == '-') {
			return FormulaToken.minus;
		}
		else if (ch == '*') {
			return FormulaToken.multiply;
		}
		else if (ch == '/') {
			return FormulaToken.divide;
		}
		else if (ch == '^') {
			return FormulaToken.power;
		}
		else if (ch == '%') {
			return FormulaToken.modulo;
		}
		else if (ch == '(') {
			return FormulaToken.openParen;
		}
		else if (ch == ')') {
			return FormulaToken.closeParen;
		}
		else if (ch == ',') {
			return FormulaToken.comma;
		}
		else if (ch == '=') {
			return FormulaToken.equal;
		}
		else if (ch == '>') {
			ch = readChar();
			if (ch == '=') {
				return FormulaToken.greaterEqual;
			}
			unreadChar(ch);
			return FormulaToken.greater;
		}
		else if (ch == '<') {
			ch = readChar();
			if (ch == '=') {
				return FormulaToken.lessEqual;
			}
			else if (ch == '>') {
				return FormulaToken.notEqual;
			}
			unreadChar(ch);
			return FormulaToken.less;
		}
		else if (ch == '"') {
			return readString(ch);
		}
		else if (Character.isDigit((char) ch)) {
			return readNumber(ch);
		}
		else if (Character.isJavaIdentifierStart((char) ch)) {
			return readIdentifier(ch);
		}
		throw new IOException(localize("UnknownChar") + " '" + (char) ch + "'");
	}

	/**
	 * Read an identifier from the input stream.
	 */
	private FormulaToken readIdentifier(int ch) throws IOException {
		StringBuffer buffer = new StringBuffer(16);
		// Colons are accepted inside names, so "a:b" is one identifier.
		while (Character.isJavaIdentifierPart((char) ch) || (ch == ':')) {
			buffer.append((char) ch);
			ch = readChar();
		}
		unreadChar(ch);
		return new FormulaToken(buffer.toString());
	}

	/**
	 * Read a string literal from the input stream.
	 */
	public FormulaToken readString(int ch) throws IOException {
		StringBuffer buffer = new StringBuffer(16);
		boolean noRead = false;

		// An unterminated string ends at end of input without an error.
		while ((ch = readChar()) != '"' && ch >= 0) {
			int last = ch;
			// A backslash before a quote yields just the quote; before anything else both
			// characters are kept, so "\n" stays two characters.
			if (last == '\\') {
				ch = readChar();
				if (ch < 0) {
					break;
				}
				if (ch != '"') {
					buffer.append((char) last);
				}
			}
			buffer.append((char) ch);
		}
		return new FormulaToken().withText(buffer.toString());
	}

	/**
	 * Read a number, which might be integer or floating point.
	 * Throw an exception if number is malformed.
	 */
	private FormulaToken readNumber(int ch) throws IOException {
		boolean integral = true;
		StringBuffer buffer = new StringBuffer(16);
		while (Character.isDigit((char) ch)) {
			buffer.append((char) ch);
			ch = readChar();
		}
		// "5." is read as the Double 5.0. "1e" is passed to Double and fails as a wrong number
		// format.
		if (ch == '.') {
			integral = false;
			buffer.append('.');
			ch = readChar();
			while (Character.isDigit((char) ch)) {
				buffer.append((char) ch);
				ch = readChar();
			}
		}
		if (ch == 'e' || ch == 'E') {
			integral = false;
			buffer.append('e');
			ch = readChar();
			if (ch == '+' || ch == '-') {
				buffer.append((char) ch);
				ch = readChar();
			}
			while (Character.isDigit((char) ch)) {
				buffer.append((char) ch);
				ch = readChar();
			}
		}
		unreadChar(ch);
		try {
			if (integral) {
				// Integers too large for a long surface as WrongNumberFormat.
				return new FormulaToken(new Long(buffer.toString()));
			}
			else {
				return new FormulaToken(new Double(buffer.toString()));
			}
		}
		catch (NumberFormatException ex) {
			throw new IOException(localize("WrongNumberFormat"));
		}
	}

	/**
	 * Read the next character (or push back) from the reader.
	 */
	private int readChar() throws IOException {
		// -99 is the "empty" marker, so -1 (end of input) can itself be pushed back and re-read.
		if (pushedBack != -99) {
			int nextValue = pushedBack;
			pushedBack = -99;
			return nextValue;
		}
		else {
			return reader.read();
		}
	}

	/**
	 * Push back a character by saving it as a data member.
	 * The pushback operation should be wisely used. it may
	 * throw an error if it is overused which indicates a logic
	 * problem in the tokenizing method.
	 */
	private void unreadChar(int value) {
		// Only one character of pushback; a second unread before a read throws.
		if (pushedBack == -99) {
			pushedBack = value;
		}
		else {
			throw new Error("unget called twice");
		}
	}

	/**
	  * Convenience method for obtaining localized message text.
		*/
	protected static String localize(String key) {
		return Messages.getString("VectorForms", "Formula." + key + ".text");
	}

	/**
	 * Return whether comments are currently enabled.
	 */
	public boolean getCommentsEnabled() {
		return commentsEnabled;
	}

	/**
	 * Set enabled or disabled state of comment processing.
	 */
	public void setCommentsEnabled(boolean value) {
		commentsEnabled = value;
	}
}
