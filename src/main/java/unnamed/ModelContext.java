/*
 * Supplies a loaded model with values, an expression parser and a factory registry. The
 * constructor copies the initial values into its own map, so later changes to the source map are
 * not seen. The parser is built from the provider on the first getLinks call and cached.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ModelContext implements DataContext {

	private static final Logger logger = Logger.getLogger( ModelContext.class.getName() );

	private ExpressionParserRegistry provider;
	private ExpressionParser model;
	private FactoryRegistry resolver;

	private final Map<String,Object> values = new HashMap<String,Object>();

	public ModelContext( Map<String,Object> initialValues ) {
		if( initialValues != null ) {
			values.putAll( initialValues );
		}
	}

	@Override
	public ExpressionParserRegistry getRegistry() {
		return provider;
	}

	@Override
	public ExpressionParser getLinks() {
		if( model == null ) {
			if( provider != null ) {
				// While no provider is set the parser stays null, and creation is tried again on
				// the next call.
				model = provider.getParser( this );
			}
		}
		return model;
	}

	public void setProvider( ExpressionParserRegistry provider ) {
		this.provider = provider;
	}

	@Override
	public FactoryRegistry getLocator() {
		return resolver;
	}

	public void setResolver( FactoryRegistry resolver ) {
		this.resolver = resolver;
	}

	@Override
	public AppConfig getConfig() {
		return AppConfig.getInstance();
	}

	@Override
	public Object getValue( String key ) {
		return values.get( key );
	}
}
