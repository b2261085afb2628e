package unnamed;

/**
 * Functions by name, and the parser that knows them.
 */
public interface ExpressionParserRegistry {

	void register(String identifier, Class<? extends Function> clazz);

	ExpressionParser getParser(DataContext context);
}
