/*
 * Expression function that reads the globals and the security entries from argument 1, then asks a
 * ProgressiveTaxService for its calculateTax result.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Flat rate deduction for administrative cost
 *  in connection with securities.
 */
public class AdminCostFlatRateDeduction
	extends AbstractTaxServiceFunction<ProgressiveTaxService>
{
	private static final Logger LOGGER = Logger.getLogger
		(AdminCostFlatRateDeduction.class.getName());

	@Override
	public String getFunctionName ()
	{
		return "adminCostFlatRateDeduction";
	}

	@Override
	public String getSignature ()
	{
		// The optional third argument, the target canton, is not read in evaluate itself.
		String	sig = getFunctionName () + "(globalsInterface, securityIntf" +
			" [, targetCanton])";

		return sig;
	}

	@Override
	final protected Object evaluate (ScopeView scope)
	{
		try
		{
			final IUtcTaxGlobalsCH	globals = createGlobalsBridge(scope);
			final RevenueDeductionInput[]	reduc = createSecurityBridges(1, scope);
			ProgressiveTaxService	taxCalc =
				getTaxCalcService (getServiceClass (), scope, globals);

			// Returns null when no service is found.
			return ((taxCalc == null) ? null :
				taxCalc.calculateTax (globals, reduc));
		}
		catch (Throwable error)
		{
			// Any exception, including one thrown while building the bridges, is logged as a
			// warning and turns into a null result, so the expression never fails.
			LOGGER.log (Level.WARNING, "Unexpected", error);

			return (null);
		}
	}

	@Override
	protected Class getServiceClass ()
	{
		return ProgressiveTaxService.class;
	}

	@Override
	protected int getMinArgCount ()
	{
		return 2;
	}

	@Override
	protected int getMaxArgCount ()
	{
		return 3;
	}
}
