/*
 * Links an operator's character sequence to its token type and an optional value; getSymbol
 * returns the stored array itself, which the tokenizer reads character by character.
 */
package unnamed;

class SymbolToken {
	private final char[] symbol;
	private final TokenType type;
	private final Object value;

	public SymbolToken(char[] symbol, TokenType type) {
		this(symbol, type, null);
	}

	public SymbolToken(char[] symbol, TokenType type, Object value) {
		this.symbol = symbol;
		this.type = type;
		this.value = value;
	}

	public char[] getSymbol() {
		return symbol;
	}

	public TokenType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

}
