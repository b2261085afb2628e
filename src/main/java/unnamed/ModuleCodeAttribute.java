/*
 * Function named "moduleCode" that returns the module code from the configuration of the inherited
 * context, unconverted.
 */
package unnamed;

import java.util.logging.Logger;

public class ModuleCodeAttribute extends AbstractFunction {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger( ModuleCodeAttribute.class.getName() );

	@Override
	public String getFunctionName() {
		return "moduleCode";
	}

	@Override
	public Object getValue4( final ScopeView root ) {
		return context.getConfig().getModuleCode();
	}
}
