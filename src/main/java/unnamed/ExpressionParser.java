package unnamed;

import java.text.ParseException;

/**
 * Parses expression strings of the domain model into value nodes.
 */
public interface ExpressionParser {

	/**
	 * @param scopeHolder the entity the expression belongs to, named in error messages
	 * @param containerEntity the container that relative references start from
	 */
	ValueNode parseExpression(ScopeHolderEntity scopeHolder, ScopeContainer containerEntity, String expression)
			throws ParseException, EntityNotInitializedException;

	/**
	 * Parses a single entity reference.
	 */
	ArrayNode parseSelector(ScopeHolderEntity scopeHolder, ScopeContainer containerEntity, String expression)
			throws ParseException, EntityNotInitializedException;
}
