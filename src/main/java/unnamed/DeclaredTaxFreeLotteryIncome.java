/*
 * Expression function that reads the globals and the security entries from argument 1, then
 * returns the credit computed by a ProgressiveTaxService.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The declared tax free lottery income.
 */
public class DeclaredTaxFreeLotteryIncome
	extends AbstractTaxServiceFunction<ProgressiveTaxService>
{
	private static final Logger LOGGER = Logger.getLogger
		(DeclaredTaxFreeLotteryIncome.class.getName());

	@Override
	public String getFunctionName ()
	{
		return "declaredTaxFreeLotteryIncome";
	}

	@Override
	public String getSignature ()
	{
		String	sig = getFunctionName () + "(globalsInterface," +
			" securityIntf [, targetCanton])";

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

			// Uses calculateCredit rather than calculateTax. Returns null when no service is
			// found.
			return ((taxCalc == null) ? null :
				taxCalc.calculateCredit (globals, reduc));
		}
		catch (Throwable error)
		{
			// Any exception, including one thrown while building the bridges, is logged as a
			// warning and turns into a null result instead of propagating.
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
