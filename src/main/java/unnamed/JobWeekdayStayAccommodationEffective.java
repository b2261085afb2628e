/*
 * Returns the weekday-stay amount with effective accommodation cost by building three input
 * bridges, using the globals to look up a CateringCalc service, and calling its calculate method
 * with the ACCOMMODATION_EFFECTIVE mode. Callers may pass three or four arguments, and evaluate
 * itself never reads a fourth.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

/**
 * Formula function for the weekday-stay amount with effective accommodation cost, taken from the
 * catering calculation service.
 */
public class JobWeekdayStayAccommodationEffective
	extends AbstractTaxCalcFunction<CateringCalc>
{
	private static final Logger LOGGER = Logger.getLogger
		(JobWeekdayStayAccommodationEffective.class.getName());

	/**
	 * getFunctionName returns this field, so formulas call the function by whatever string it
	 * holds.
	 */
	public static String NAME = "jobWeekdayStayAccommodationEffective";

	@Override
	protected Class<CateringCalc> getServiceClass ()
	{
		return CateringCalc.class;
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
		// Globals are built before the lookup below because getTaxCalcService takes them. Revenue
		// comes from argument 1 and job expenses from argument 2.
		final IUtcTaxGlobalsCH	globals = createGlobalsBridge(scope);
		final IUtcPersonalRevenue	revenue = createPersonalRevenueBridge(1, scope);
		final JobExpenses	jobExp = createJobExpensesBridge(2, scope);

		CateringCalc	calc =
			getTaxCalcService (getServiceClass (), scope, globals);

		// A null service gives a null result. Otherwise ACCOMMODATION_EFFECTIVE selects the amount
		// returned.
		if (calc != null)
			return calc.calculate (WeekdayStayMode.ACCOMMODATION_EFFECTIVE,
				globals, revenue, jobExp);

		return null;
	}

	@Override
	public String getFunctionName ()
	{
		return NAME;
	}
}
