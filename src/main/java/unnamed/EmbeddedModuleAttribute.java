/*
 * Function named "isEmbeddedModule" that evaluates to Boolean.TRUE or Boolean.FALSE from
 * isNotShared() on the configuration of the inherited context.
 */
package unnamed;

import java.util.logging.Logger;

public class EmbeddedModuleAttribute extends AbstractFunction {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger( EmbeddedModuleAttribute.class.getName() );

	@Override
	public String getFunctionName() {
		return "isEmbeddedModule";
	}

	@Override
	public Object getValue4( final ScopeView root ) {
		return context.getConfig().isNotShared() ? Boolean.TRUE : Boolean.FALSE;
	}
}
