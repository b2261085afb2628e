/*
 * Function named "professionalLicense" that evaluates to Boolean.TRUE or Boolean.FALSE from
 * isNotKantonVersion() on the configuration of the inherited context.
 */
package unnamed;

import java.util.logging.Logger;

public class ProfessionalLicenseAttribute extends AbstractFunction {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger( ProfessionalLicenseAttribute.class.getName() );

	@Override
	public String getFunctionName() {
		return "professionalLicense";
	}

	@Override
	public Object getValue4( final ScopeView root ) {
		return context.getConfig().isNotKantonVersion() ? Boolean.TRUE : Boolean.FALSE;
	}
}
