/*
 * Expression function that builds bridges for the globals, revenue and job expenses from arguments
 * 0 to 2, then asks a TransportCalc for the value in PUBLIC_EFFECTIVE mode.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class JobTransportPublicEffective
	extends AbstractTaxCalcFunction<TransportCalc>
{
	private static final Logger LOGGER = Logger.getLogger
		(JobTransportPublicEffective.class.getName());

	public static String NAME = "jobTransportPublicEffective";

	@Override
	protected Class<TransportCalc> getServiceClass ()
	{
		return TransportCalc.class;
	}

	@Override
	protected int getMaxArgCount ()
	{
		return 4;
	}

	@Override
	protected int getMinArgCount ()
	{
		return 3;
	}

	@Override
	public String getSignature ()
	{
		String	sig = getFunctionName () +
			"(globalsInterface, revenueInterface, jobExpensesInterface" +
			" [, cantonCode])";

		return sig;
	}

	@Override
	final protected Object evaluate (ScopeView scope)
	{
		// There is no catch block here, so exceptions from the bridges or the service reach the
		// caller.
		final IUtcTaxGlobalsCH	globals = createGlobalsBridge(scope);
		final IUtcPersonalRevenue	revenue = createPersonalRevenueBridge(1, scope);
		final JobExpenses	jobExp = createJobExpensesBridge(2, scope);

		TransportCalc	calc =
			getTaxCalcService (getServiceClass (), scope, globals);

		// Returns null when getTaxCalcService finds no service for these globals and scope.
		if (calc != null)
			return calc.calculate (TransportMode.PUBLIC_EFFECTIVE, globals,
				revenue, jobExp);

		return null;
	}

	@Override
	public String getFunctionName ()
	{
		return NAME;
	}
}
