package unnamed;

import java.util.logging.Logger;

/**
 * Operators and punctuation are shared static instances; literal and name tokens are made fresh
 * for each read.
 */
class FormulaToken {

	private static final Logger logger = Logger.getLogger(FormulaToken.class.getName());

  /**
	* A value representing an imaginary token type which
	* is taken to mean the end of input.
	*/
	public static final FormulaToken end = new FormulaToken();

	/**
	  * Static instances of tokens.
		*/
	public static final FormulaToken lowerX = new FormulaToken('x');
	public static final FormulaToken plus = new FormulaToken('+');
	public static final FormulaToken minus = new FormulaToken('-');
	public static final FormulaToken multiply = new FormulaToken('*');
	public static final FormulaToken divide = new FormulaToken('/');
	public static final FormulaToken power = new FormulaToken('^');
  public static final FormulaToken modulo = new FormulaToken('%');
	public static final FormulaToken openParen = new FormulaToken('(');
	public static final FormulaToken closeParen = new FormulaToken(')');
	public static final FormulaToken comma = new FormulaToken(',');
	/**
	 * The tokenizer returns fresh name tokens for words, so "not", "and" and "or" match these
	 * through equals on kind, not by identity.
	 */
	public static final FormulaToken not = new FormulaToken("not");
	public static final FormulaToken greater = new FormulaToken(">");
	public static final FormulaToken less = new FormulaToken("<");
	public static final FormulaToken greaterEqual = new FormulaToken(">=");
	public static final FormulaToken lessEqual = new FormulaToken("<=");
	public static final FormulaToken equal = new FormulaToken("=");
	public static final FormulaToken notEqual = new FormulaToken("<>");
	public static final FormulaToken and = new FormulaToken("and");
	public static final FormulaToken or = new FormulaToken("or");
	public static final FormulaToken trueToken = new FormulaToken("true");
	public static final FormulaToken falseToken = new FormulaToken("false");

	/**
	 * The kind descriptor for this token.
	 */
	private int kind;

	/**
	 * The actual value associated with token.
	 * This will be set for a number (Long/Double), a boolean, a name or a text.
	 */
	private Object value;

	/**
	 * Constructor creates the default value which
	 * represents (nominally) end of input.
	 */
	public FormulaToken() {
		this.kind = -1;
	}

	/**
	 * Constructor initializes the token with first character.
	 */
	public FormulaToken(int first) {
		this.kind = first;
	}

	/**
	 * Constructor for names which will be converted to proper
	 * values such as "true" and "false" if necessary.
	 */
	public FormulaToken(String name) {
		// Keywords are matched case-insensitively, so "AND" and "And" both give kind 1.
		if (name.equalsIgnoreCase("and"))
			kind = 1;
		else if (name.equalsIgnoreCase("or"))
			kind = 2;
		else if (name.equalsIgnoreCase("not"))
			kind = 3;
		else if (name.equalsIgnoreCase("="))
			kind = 4;
		else if (name.equalsIgnoreCase("<>"))
			kind = 5;
		else if (name.equalsIgnoreCase(">"))
			kind = 6;
		else if (name.equalsIgnoreCase("<"))
			kind = 7;
		else if (name.equalsIgnoreCase(">="))
			kind = 8;
		else if (name.equalsIgnoreCase("<="))
			kind = 9;
		else if(name.equalsIgnoreCase("true")) { 
			// Kind 48 is shared by booleans and numbers; isNumber and isBoolean tell them apart by
			// value type.
			kind = 48;
			value = new Boolean(true);
		} else if(name.equalsIgnoreCase("false")) {
			kind = 48;
			value = new Boolean(false);
		} else {
			// Any other word is a name of kind 110, holding the original spelling.
			kind = 110;
			value = name;
		}
	}

	/**
	 * Value constructor for a number token.
	 */
	public FormulaToken(Double value) {
		kind = 48;
		this.value = value;
	}

	/**
	 * Value constructor for a number token.
	 */
	public FormulaToken(Long value) {
		kind = 48;
		this.value = value;
	}

	/**
	 * Set the text string and chain this call to return.
	 */
	public FormulaToken withText(String text) {
		// Kind 115 marks a text literal. It replaces the -1 end kind that the no-argument
		// constructor set.
		kind = 115;
		value = text;
		return this;
	}

	/**
	 * Return the associated text string if (this token is name or string).
	 */
	public String getText() {
		return (String) value;
	}

	/**
	 * Return the associated name string if (this token is name).
	 */
	public String getName() {
		return (String) value;
	}

	/**
	 * Get the value associated with this token.
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Return the kind value for this token.
	 */
	protected int getKind() {
		return kind;
	}

	/**
	 * Return a value indicating whether this token is a name type.
	 */
	public boolean isName() {
		return kind == 110;
	}

	/**
	 * Return a value indicating whether this token is a number type.
	 */
	public boolean isNumber() {
		return value instanceof Number;
	}

	/**
	 * Return a value indicating whether this token is a boolean type.
	 */
	public boolean isBoolean() {
		return value instanceof Boolean;
	}

	/**
	 * Return a value indicating whether this token is a text-string type.
	 */
	public boolean isString() {
		return kind == 115;
	}

	/**
	 * Return a value indicating whether the supplied object is an
	 * equivalent token. The kinds must be the same. If this token has
	 * a value, the other token's value must equal it.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		else if (!(other instanceof FormulaToken)) {
			return false;
		}
		FormulaToken otherToken = (FormulaToken) other;
		if (kind != otherToken.getKind()) {
			return false;
		}
		// The value is only checked when this token has one, so end.equals(x) holds for any kind
		// -1 token, whatever its value.
		if (value != null && !value.equals(otherToken.getValue())) {
			return false;
		}
		else {
			return true;
		}
	}

}
