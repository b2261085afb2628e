/*
 * Lists the token kinds the tokenizer reports; EOF marks the end of input, and constant tokens
 * carry their parsed value separately.
 */
package unnamed;

public enum TokenType {

	Equals, NotEqual, LessThan, LessOrEqual, GreaterThan, GreaterOrEqual, Plus, Minus, Mult, Div, Not, Comma, Dot, PathSeparator, ParentOperation, LocalOperation, LParen, RParen, LBracket, RBracket, LBrace, RBrace, And, Or, Modulo, Identifier, NumberConstant, BooleanConstant, DateConstant, StringConstant, Null, EOF,
}
