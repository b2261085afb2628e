/*
 * Function named "cantonalLicense" that evaluates to Boolean.TRUE or Boolean.FALSE from
 * isKantonVersion() on the configuration of the inherited context.
 */
package unnamed;

import java.util.logging.Logger;

public class CantonalLicenseAttribute extends AbstractFunction {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger( CantonalLicenseAttribute.class.getName() );

	@Override
	public String getFunctionName() {
		return "cantonalLicense";
	}

	@Override
	public Object getValue4( final ScopeView root ) {
		return context.getConfig().isKantonVersion() ? Boolean.TRUE : Boolean.FALSE;
	}
}
