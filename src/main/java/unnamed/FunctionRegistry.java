/*
 * Collects function classes by identifier and gives each new DefaultExpressionParser a read-only
 * view of them plus a data context; registering an identifier again replaces the earlier class.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class FunctionRegistry implements ExpressionParserRegistry {
    private static final Logger logger = Logger.getLogger(FunctionRegistry.class.getName());

    private final Map<String, Class<? extends Function>> functions = new HashMap<String, Class<? extends Function>>();

    @Override
    public void register(String identifier, Class<? extends Function> clazz) {
        functions.put(identifier, clazz);
    }

    @Override
    public ExpressionParser getParser(final DataContext context) {
        return new DefaultExpressionParser(Collections.unmodifiableMap(functions), context);
    }
}
