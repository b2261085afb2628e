/*
 * Splits an expression string into tokens, one per call to nextToken. Each call skips whitespace
 * and then tries operators, dates, numbers, strings and identifiers, in that order. Each
 * recognizer either consumes a token and sets value, or rewinds position to tokenStart and returns
 * null so the next one can try. getToken and getValue expose the last token's type and value.
 * Reading past the end yields '\0', which is treated as end of input. Each instance keeps mutable
 * cursor state and its own date format.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

class ExpressionTokenizer {

	private static final Logger logger = Logger.getLogger(ExpressionTokenizer.class.getName());

	/**
	 * Keywords are matched case-sensitively, and only after a whole identifier has been scanned.
	 * Only true and false carry a value (a Boolean). "div" is the word form of division, because
	 * '/' is read as a path separator.
	 */
	private static final KeywordToken[] keywords = { new KeywordToken("true", TokenType.BooleanConstant, Boolean.TRUE), new KeywordToken("false", TokenType.BooleanConstant, Boolean.FALSE), new KeywordToken("null", TokenType.Null), new KeywordToken("div", TokenType.Div), new KeywordToken("and", TokenType.And), new KeywordToken("or", TokenType.Or) };
	/**
	 * Order matters, because the first match wins. Two-character symbols come before single
	 * characters, so "<=" is not read as "<", ".." is not read as ".", and "~/" comes before "/".
	 */
	private static final SymbolToken[] symbols = { new SymbolToken("&&".toCharArray(), TokenType.And), new SymbolToken("||".toCharArray(), TokenType.Or), new SymbolToken("==".toCharArray(), TokenType.Equals), new SymbolToken("!=".toCharArray(), TokenType.NotEqual), new SymbolToken("<=".toCharArray(), TokenType.LessOrEqual), new SymbolToken(">=".toCharArray(), TokenType.GreaterOrEqual), new SymbolToken("..".toCharArray(), TokenType.ParentOperation), new SymbolToken("~/".toCharArray(), TokenType.LocalOperation), new SymbolToken(new char[] { '+' }, TokenType.Plus), new SymbolToken(new char[] { '-' }, TokenType.Minus), new SymbolToken(new char[] { '*' }, TokenType.Mult), new SymbolToken(new char[] { '<' }, TokenType.LessThan), new SymbolToken(new char[] { '>' }, TokenType.GreaterThan), new SymbolToken(new char[] { '(' }, TokenType.LParen), new SymbolToken(new char[] { ')' }, TokenType.RParen), new SymbolToken(new char[] { '[' }, TokenType.LBracket), new SymbolToken(new char[] { ']' }, TokenType.RBracket), new SymbolToken(new char[] { '{' }, TokenType.LBrace), new SymbolToken(new char[] { '}' }, TokenType.RBrace), new SymbolToken(new char[] { '%' }, TokenType.Modulo), new SymbolToken(new char[] { ',' }, TokenType.Comma), new SymbolToken(new char[] { '.' }, TokenType.Dot), new SymbolToken(new char[] { '/' }, TokenType.PathSeparator), new SymbolToken(new char[] { '!' }, TokenType.Not) };

	private final String expression;
	/**
	 * tokenStart is where the current token began. position is the next index to read, and it can
	 * pass the string's length because nextChar keeps counting at the end.
	 */
	private int tokenStart = 0;
	private int position = 0;
	private TokenType token;
	private Object value;

	/**
	 * The exact pattern dd.MM.yyyy is parsed non-leniently, so impossible day or month values are
	 * rejected.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

	public ExpressionTokenizer(String expression) {
		this.expression = expression;
	}

	/**
	 * Always throws. The message holds the full expression, the given position, the current token
	 * and its value when non-null.
	 */
	private void throwParseException(String message, int errorPosition) throws ParseException {
		StringBuilder builder = new StringBuilder(message);
		builder.append(System.getProperty("line.separator"));
		builder.append("target: ");
		builder.append("n.a.");
		builder.append(",").append(System.getProperty("line.separator"));
		builder.append("expression-string: \"");
		builder.append(getExpression());
		builder.append("\"");
		builder.append(", position: ");
		builder.append(errorPosition);
		builder.append(", token: ");
		builder.append(token);
		if (value != null) {
			builder.append(", value: \"");
			builder.append(value);
			builder.append("\"");
		}
		throw new ParseException(builder.toString(), errorPosition);
	}

	public String getExpression() {
		return expression;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Clears token and value first, so a failing call leaves nothing from the previous token.
	 */
	public TokenType nextToken() throws ParseException {
		this.token = null;
		value = null;
		char ch = nextChar();
		// tokenStart moves past each whitespace character, so the token's text excludes any
		// leading blanks.
		while (Character.isWhitespace(ch)) {
			startToken();
			ch = nextChar();
		}
		if (ch == '\0') {
			this.token = TokenType.EOF;
			return token;
		}
		// Un-reads the first non-whitespace character so each recognizer starts at tokenStart.
		stepBack();
		// The date is tried before the number, so "01.02.2003" is not split into a number and
		// further tokens.
		token = parseOperator();
		if (token == null)
			token = parseDateConstant();
		if (token == null)
			token = parseNumberConstant();
		if (token == null)
			token = parseStringConstant();
		if (token == null)
			token = parseIdentifier();
		if (token == null)
			throwParseException("Unexpected token found", tokenStart);
		// Marks the end of the accepted token as the start of the next one.
		startToken();
		return token;
	}

	// *****************************************************************************

	private TokenType parseIdentifier() {
		// Accepts a letter or underscore followed by letters, digits or underscores. State 2
		// un-reads the character that ended the run and then checks whether the text is a keyword.
		int state = 0;
		while (true) {
			switch (state) {
			case 0:
				char ch = nextChar();
				if (Character.isLetter(ch) || ch == '_')
					state = 1;
				else {
					rewindToTokenStart();
					return null;
				}
				break;
			case 1:
				ch = nextChar();
				if (Character.isLetterOrDigit(ch) || ch == '_')
					state = 1;
				else
					state = 2;
				break;
			case 2:
				stepBack();
				value = currentText();
				TokenType keywordToken = findKeyword(value);
				if (keywordToken != null)
					return keywordToken;
				return TokenType.Identifier;
			}
		}
	}

	// *****************************************************************************

	private TokenType parseStringConstant() throws ParseException {
		// Only \\ and \" are escapes; any other escape rewinds and returns null, leaving the text
		// to later recognizers. Reaching the end without a closing quote throws at the position
		// past the end. Example: "a\"b" yields a"b.
		int state = 0;
		StringBuilder builder = null;
		while (true) {
			switch (state) {
			case 0:
				char ch = nextChar();
				if (ch == '"') {
					builder = new StringBuilder();
					state = 1;
				} else {
					rewindToTokenStart();
					return null;
				}
				break;
			case 1:
				ch = nextChar();
				if (ch == '\\')
					state = 2;
				else if (ch == '"')
					state = 3;
				else if (ch == '\0')
					throwParseException("Missing string terminator", position);
				else {
					builder.append(ch);
					state = 1;
				}
				break;
			case 2:
				ch = nextChar();
				if (ch == '\\' || ch == '"') {
					builder.append(ch);
					state = 1;
				} else {
					rewindToTokenStart();
					return null;
				}
				break;
			case 3:
				value = builder.toString();
				return TokenType.StringConstant;
			}
		}
	}

	private TokenType parseNumberConstant() {
		// The states are: 11 first digit, 12 integer digits, 14 after the dot, 15 fraction digits,
		// 17 after E, 19 after the exponent sign, 18 exponent digits, and 16 accept. Only
		// uppercase E is allowed, and there is no leading sign because '-' is an operator.
		// Example: 1.5E-3 runs 11, 12, 14, 15, 17, 19, 18, 16. An E followed by neither a sign nor
		// a digit rejects the whole number.
		int state = 11;
		while (true) {
			switch (state) {
			case 11:
				char ch = nextChar();
				if (Character.isDigit(ch))
					state = 12;
				else {
					rewindToTokenStart();
					return null;
				}
				break;
			case 12:
				ch = nextChar();
				if (Character.isDigit(ch))
					state = 12;
				else if (ch == '.')
					state = 14;
				else if (ch == 'E')
					state = 17;
				else
					state = 16;
				break;
			case 14:
				ch = nextChar();
				if (Character.isDigit(ch))
					state = 15;
				else if (ch == 'E')
					state = 17;
				else
					state = 16;
				break;
			case 15:
				ch = nextChar();
				if (Character.isDigit(ch))
					state = 15;
				else if (ch == 'E')
					state = 17;
				else
					state = 16;
				break;
			case 16:
				// Un-reads the character that ended the number before the text is taken.
				stepBack();
				String text = currentText();
				value = new BigDecimal(text);
				return TokenType.NumberConstant;
			case 17:
				ch = nextChar();
				if (ch == '+' || ch == '-')
					state = 19;
				else if (Character.isDigit(ch))
					state = 18;
				else {
					rewindToTokenStart();
					return null;
				}
				break;
			case 18:
				ch = nextChar();
				if (Character.isDigit(ch))
					state = 18;
				else
					state = 16;
				break;
			case 19:
				ch = nextChar();
				if (Character.isDigit(ch))
					state = 18;
				else {
					rewindToTokenStart();
					return null;
				}
				break;
			}
		}
	}

	private TokenType parseDateConstant() {
		// Requires exactly two digits, a dot, two digits, a dot and four digits. A character after
		// the fourth year digit is not examined and starts the next token. If the strict parse
		// fails, a warning is logged and the input is rewound so the number parser sees the same
		// text.
		char ch = nextChar();
		if (Character.isDigit(ch)) {
			ch = nextChar();
			if (Character.isDigit(ch)) {
				ch = nextChar();
				if (ch == '.') {
					ch = nextChar();
					if (Character.isDigit(ch)) {
						ch = nextChar();
						if (Character.isDigit(ch)) {
							ch = nextChar();
							if (ch == '.') {
								ch = nextChar();
								if (Character.isDigit(ch)) {
									ch = nextChar();
									if (Character.isDigit(ch)) {
										ch = nextChar();
										if (Character.isDigit(ch)) {
											ch = nextChar();
											if (Character.isDigit(ch)) {
												dateFormat.setLenient(false);
												String text = currentText();
												try {
													value = dateFormat.parse(text);
													return TokenType.DateConstant;
												} catch (ParseException ex) {
													logger.log(Level.WARNING, "unexpected", new Exception("Invalid date-constant found [" + text + "]"));
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		rewindToTokenStart();
		return null;
	}

	// *****************************************************************************

	private String currentText() {
		return expression.substring(tokenStart, position);
	}

	/**
	 * Reads each symbol's characters in table order and rewinds after any mismatch. The matching
	 * symbol's value is stored in value.
	 */
	private TokenType parseOperator() {
		for (SymbolToken symbol : symbols) {
			boolean found = true;
			char[] chars = symbol.getSymbol();
			for (char ch : chars) {
				if (ch != nextChar()) {
					found = false;
					break;
				}
			}
			if (found) {
				value = symbol.getValue();
				return symbol.getType();
			}
			rewindToTokenStart();
		}
		return null;
	}

	/**
	 * Compares each keyword word with the scanned text, and on a match also sets value to the
	 * keyword's value.
	 */
	private TokenType findKeyword(Object text) {
		for (KeywordToken keyword : keywords) {
			if (keyword.getWord().equals(text)) {
				value = keyword.getValue();
				return keyword.getType();
			}
		}
		return null;
	}

	// Getters

	public Object getValue() {
		return value;
	}

	public TokenType getToken() {
		return token;
	}

	// *****************************************************************************

	private char nextChar() {
		// Past the end, position is still incremented so a later stepBack returns to the right
		// index.
		if (position < expression.length())
			return expression.charAt(position++);
		else {
			position++;
			return '\0';
		}
	}

	private void startToken() {
		tokenStart = position;
	}

	/**
	 * Never moves before tokenStart; an attempt to do so is logged and clamped.
	 */
	private void stepBack() {
		position--;
		if (position < tokenStart) {
			logger.log(Level.WARNING, "unexcepted", new Exception("stepback not allowed"));
			position = tokenStart;
		}
	}

	private void rewindToTokenStart() {
		position = tokenStart;
	}
}
