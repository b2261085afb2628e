package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This class is capable of parsing expressions and building
 * expression trees from them. The expression trees logically
 * result from a parse function given these grammar rules:
 *
 * Or -> And ("OR" And)*
 * And -> Comparison (("AND") Comparison)*
 * Comparison -> AdditiveChain (("=" | "<>") (AdditiveChain))*
 * AdditiveChain -> Multiplicative ((">" | ">=" | "<=" | "<") (Multiplicative))*
 * Multiplicative -> ExponentChain (("+" | "-") ExponentChain)*
 * ExponentChain -> Exponent (("*" | "/" | "%") Exponent)*
 * Exponent -> Unary ("^" Primary)*
 * Unary -> ("-" | "NOT") Primary | Primary
 * Primary -> "(" Or ")" | Text | Number | Boolean | Name | Function
 *
 * Where "()" groups, "|" chooses alternative expansion,
 * "*" iterates, and A B means A followed by B
 *
 */
public class FormulaParser {

	private static final Logger logger = Logger.getLogger(FormulaParser.class.getName());
	
	/**
	 * The character prefix for identifying formulas within a string.
	 */
	public static char prefix = '=';

	/**
	 * Return a value indicating whether a String contains a formula:
	 * it is longer than two characters after trimming, starts with the
	 * prefix character, but not with two prefixes.
	 */
	public static boolean isFormula(String formula) {
		// The length test is on the trimmed text, but the prefix tests are on the raw text, so
		// leading spaces make this false. "=1+2" passes; "==1" and "=1" do not.
		return formula != null &&
			formula.trim().length() > 2 &&
			formula.charAt(0) == prefix &&
			formula.charAt(1) != prefix;
	}

	/**
	 * The tokenizer which allows us to look at the
	 * stream of input text one token at a time.
	 */
	private FormulaTokenizer tokenizer;

	/**
	 * The current token. Generally we try to look
	 * at the current token at decide if it is acceptable,
	 * in which case it will be replaced by the next token.
	 */
	private FormulaToken token;

	/**
	 * The resolver resolves function names to function
	 * nodes within the formula tree.
	 */
	private FormulaRegistry resolver;

	/**
	 * Constructor accepts the formula text minus leading '='.
	 */
	public FormulaParser(
		String formula, FormulaRegistry resolver, boolean commentsEnabled)
	{
		tokenizer = new FormulaTokenizer(new StringReader(formula));
		tokenizer.setCommentsEnabled(commentsEnabled);
		this.resolver = resolver;
		// establish start state
		advance();
	}

  protected boolean atEnd() {
    // This compares by kind and value, so any token of end's kind matches, not only the shared
    // instance.
    return token.equals(FormulaToken.end);
  }

	/**
	 * Or -> And ("OR" And)*
	 */
	protected FormulaNode parseOr() {
		FormulaNode left = parseAnd();
		// The loop builds left-associative trees: "a OR b OR c" becomes Or(Or(a,b),c).
		while (token.equals(FormulaToken.or)) {
			advance();
			left = new OrExpression(left, parseAnd());
		}
		return left;
	}

	/**
	 * And -> Comparison ("AND" Comparison)*
	 */
	protected FormulaNode parseAnd() {
		FormulaNode left = parseComparison();
		while (token.equals(FormulaToken.and)) {
			advance();
			left = new FormulaAndOperator(left, parseComparison());
		}
		return left;
	}

	/**
	 * Comparison -> AdditiveChain (("=" | "<>") (AdditiveChain))* ;
	 */
	protected FormulaNode parseComparison() {
		// In this parser equality binds looser than the relational operators, so "a<b = c<d"
		// compares two comparisons.
		FormulaNode left = parseAdditiveChain();
		while (
			token.equals(FormulaToken.equal) ||
			token.equals(FormulaToken.notEqual))
		{
			if (token.equals(FormulaToken.equal)) {
				advance();
				left = new EqualsOperator(left, parseAdditiveChain());
			}
			else if (token.equals(FormulaToken.notEqual)) {
				advance();
				left = new NotEqualExpression(left, parseAdditiveChain());
			}
		}
		return left;
	}

	/**
	 * AdditiveChain -> Multiplicative ((">" | ">=" | "<=" | "<") (Multiplicative))*
	 */
	protected FormulaNode parseAdditiveChain() {
		FormulaNode left = parseMultiplicative();
		// A second relational operator right after one is rejected, so "a<b<c" throws instead of
		// chaining.
		while(isRelationalToken()) {
			if (token.equals(FormulaToken.greater)) {
				advance();
				left = new GreaterOperator(left, parseMultiplicative());
			}
			else if (token.equals(FormulaToken.greaterEqual)) {
				advance();
				left = new GreaterEqualOperator(left, parseMultiplicative());
			}
			else if (token.equals(FormulaToken.less)) {
				advance();
				left = new LessThanExpression(left, parseMultiplicative());
			}
			else if (token.equals(FormulaToken.lessEqual)) {
				advance();
				left = new LessEqualExpression(left, parseMultiplicative());
			}
			// multiple relational operators are illegal
			if(isRelationalToken()) {
				throw new Error(localize("MissingANDOR"));
			}
		}
		return left;
	}
	/**
	 * Utility for parseAdditiveChain
	 * @return true for relational tokens
	 */
	protected boolean isRelationalToken() {
		return (token.equals(FormulaToken.lessEqual) ||
			token.equals(FormulaToken.greaterEqual) ||
			token.equals(FormulaToken.less) ||
		  token.equals(FormulaToken.greater));
	}

	/**
	 * Multiplicative -> ExponentChain (("+" | "-") ExponentChain)*
	 */
	protected FormulaNode parseMultiplicative() {
		// Despite its name this level handles + and -, and it binds looser than * / %.
		FormulaNode left = parseExponentChain();
		while (
			token.equals(FormulaToken.plus) ||
			token.equals(FormulaToken.minus))
		{
			if (token.equals(FormulaToken.plus)) {
				advance();
				left = new AddExpression(left, parseExponentChain());
			}
			else if (token.equals(FormulaToken.minus)) {
				advance();
				left = new SubtractExpression(left, parseExponentChain());
			}
		}
		return left;
	}

	/**
	 * ExponentChain -> Exponent (("*" | "/" | "%") Exponent)*
	 */
	protected FormulaNode parseExponentChain() {
		FormulaNode left = parsePower();
		// Identity comparison is fine here because the tokenizer always returns the shared static
		// instances for these operators.
		while (
			token == FormulaToken.multiply ||
			token == FormulaToken.divide ||
			token == FormulaToken.modulo)
		{
			if (token.equals(FormulaToken.multiply)) {
				advance();
				left = new MultiplyExpression(left, parsePower());
			}
			else if (token.equals(FormulaToken.divide)) {
				advance();
				left = new FormulaDivideOperator(left, parsePower());
			}
			else if (token.equals(FormulaToken.modulo)) {
				advance();
				left = new ModuloExpression(left, parsePower());
			}
		}
		return left;
	}

	/**
	 * Exponent -> Unary ("^" Primary)*
	 */
	protected FormulaNode parsePower() {
		FormulaNode left = parseUnary();
		// The right operand is parsed as Primary, so the left-fold makes "2^3^2" mean (2^3)^2, and
		// "2^-1" gets no operand for the minus.
		while (token.equals(FormulaToken.power)) {
			advance();
			left = new PowerExpression(left, parsePrimary());
		}
		return left;
	}

	// Unary minus becomes a multiplication by -1, NOT wraps its operand.
	protected FormulaNode parseUnary()
	{
		// Only one prefix operator is consumed; "--x" reaches parsePrimary on a minus token and
		// gets null.
		boolean unaryMinus = token.equals(FormulaToken.minus);
		boolean unaryNot = token.equals(FormulaToken.not);
		if (unaryMinus || unaryNot) {
			advance();
		}
		FormulaNode expression = parsePrimary();

		// Unary minus on text, booleans or parenthesised results of other node types is silently
		// dropped and the bare operand returned; "-5" becomes 5 * -1.
		if (unaryMinus && (expression instanceof NumberNode ||
				expression instanceof FieldRef ||
				expression instanceof BinaryExpression ||
				expression instanceof FormulaFunction))
		{
			return new MultiplyExpression(expression, new NumberNode(-1L));
		}
		else if(unaryNot && (expression instanceof BooleanConstant ||
				expression instanceof FieldRef ||
				expression instanceof BinaryExpression ||
				expression instanceof FormulaFunction))
		{
			return new NotExpression(expression);
		}
		else {
			return expression;
		}
	}

	/**
	 * Primary -> "(" Or ")" | Text | Name | Number | Boolean
	 */
	protected FormulaNode parsePrimary() {
		if (token.equals(FormulaToken.openParen)) {
			advance();
			FormulaNode expression = parseOr();
			if (!token.equals(FormulaToken.closeParen)) {
				throw new Error(localize("MissingBracket"));
			}
			advance();
			return expression;
		}
		// parse a text literal
		else if (token.isString()) {
			return parseText();
		}
		// parse variable name
		else if (token.isName()) {
			return parseName();
		}
		// parse integer or decimal number constant
		else if (token.isNumber()) {
			return parseNumber();
		}
		// parse boolean constant
		else if (token.isBoolean()) { 
			return parseBoolean();
		}
		// Throws when no primary matches, for example at end of input.
		throw new Error(localize("ParseError"));
	}

	/**
	 * Name -> PureName | PureName Arguments
	 */
	protected FormulaNode parseName() {
		FormulaNode result;
		String name = token.getName();
		advance();
		// "pi" and "e" are checked first in any case, so a registered function or field with those
		// names can never be reached.
		if (name.equalsIgnoreCase("pi")) {
			result = new NumberNode(Math.PI);
		}
		else if (name.equalsIgnoreCase("e")) {
			result = new NumberNode(Math.E);
		}
		else if (resolver.isRegistered(name)) {
			// A registered name must be followed by parentheses; parseArguments throws when they
			// are missing.
			result = resolver.evaluate(name, parseArguments());
		}
		else {
			result = new FieldRef(name);
		}
		return result;
	}

	/**
	 * Arguments -> "(" (Or ("," Or)*)? ")"
	 */
	protected FormulaNode[] parseArguments() {
		if (token.equals(FormulaToken.openParen)) {
			boolean firstIteration = true;
			ArrayList list = new ArrayList();
			// advance() at the loop top consumes "(" on the first pass and "," after that; "f()"
			// leaves an empty array.
			do {
				advance();
				if (firstIteration) {
					firstIteration = false;
					if (token.equals(FormulaToken.closeParen)) {
						break;
					}
				}
				list.add(parseOr());
			} while (token.equals(FormulaToken.comma));
			if (!token.equals(FormulaToken.closeParen)) {
				throw new Error(localize("MissingBracket"));
			}
			FormulaNode[] result = new FormulaNode[list.size()];
			for (int k = 0; k < list.size(); k++) {
				result[k] = (FormulaNode) list.get(k);
			}
			advance();
			return result;
		}
		else {
			throw new Error(localize("MissingBrackets"));
		}
	}

	/**
	 * Number -> int | decimal literals
	 */
	protected FormulaNode parseNumber() {
		// The tokenizer produces only Long or Double values, so anything not Long is treated as a
		// double.
		Number number = (Number) token.getValue();
		advance();
		if (number instanceof Long) {
			return new NumberNode(number.longValue());
		}
		else {
			return new NumberNode(number.doubleValue());
		}
	}

	/**
	 * Accept a text literal token.
	 */
	protected FormulaNode parseText() {
		String text = token.getText();
		advance();
		return new TextNode(text);
	}

	protected FormulaNode parseBoolean() {
		Boolean value = (Boolean) token.getValue();
		advance();
		return new BooleanConstant(value);
	}

	/**
	 * Get the next token from the tokenizer.
	 */
	protected void advance() {
		try {
			token = tokenizer.nextToken();
		}
		catch (IOException ex) {
			// Read failures, including the IOExceptions the tokenizer throws for unknown
			// characters and bad numbers, all surface as this one generic Error.
			throw new Error("i/o error");
		}
	}

	/**
	 * Convenience method for obtaining localized message texts.
	 */
	protected static String localize(String key) {
		return Messages.getString("VectorForms", "Formula." + key + ".text");
	}
}
