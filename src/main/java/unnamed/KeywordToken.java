/*
 * Pairs a reserved word with the token type it produces and an optional value, which the
 * two-argument constructor leaves null.
 */
package unnamed;

class KeywordToken {
	private final String word;
	private final TokenType type;
	private final Object value;

	public KeywordToken(String word, TokenType type) {
		this(word, type, null);
	}

	public KeywordToken(String word, TokenType type, Object value) {
		this.word = word;
		this.type = type;
		this.value = value;
	}

	public String getWord() {
		return word;
	}

	public TokenType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

}
