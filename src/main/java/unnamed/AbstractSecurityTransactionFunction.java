/*
 * Provides shared helpers for functions that compute values from security transactions.
 * loadTransactions wraps each element of an array argument in a bridge that reads through that
 * element's scope. filterTransactions keeps the entries that have an amount and fall inside the
 * globals' PeriodFrom..PeriodTo range, then sorts them by date. accumulateUntil adds the amounts
 * dated up to a given day onto a starting value. passesFilter and createInterfaceId decide which
 * changes to the period bounds or to transaction fields cause re-evaluation.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract function computing values that depend on
 *  {@link SecurityTransaction}s, bounded by the
 *  PeriodFrom/PeriodTo of the globals.
 */
abstract class AbstractSecurityTransactionFunction
	extends InterfaceBridgeProvider {
	
	private static final Logger LOGGER = Logger.getLogger
	(AbstractSecurityTransactionFunction.class.getName());
	
	protected boolean isWithinPeriod (
		Date	labourDate,
		Date	periodFrom,
		Date	periodTo)
	{
		// Both bounds are inclusive, so a date equal to periodTo passes. A null date or a null
		// bound gives false instead of throwing.
		boolean	bWithinPeriod =
			(labourDate != null) &&
			(periodFrom != null) && (periodTo != null) &&
			(labourDate.compareTo (periodFrom) >= 0) &&
			(labourDate.compareTo (periodTo) <= 0);
		
		return (bWithinPeriod);
	}
	
	protected List<SecurityTransaction> filterTransactions (
		IUtcTaxGlobalsCH	globals,
		SecurityTransaction[]	transactions)
	{
		// A null or empty array returns the immutable Collections.emptyList, so callers must not
		// add to the result.
		if (transactions != null && transactions.length != 0) {
			final Date	periodFrom = globals.getPeriodFrom ();
			final Date	periodTo = globals.getPeriodTo ();
			List<SecurityTransaction>	result = new ArrayList<
					SecurityTransaction> ();
			
			for (SecurityTransaction transact : transactions)
			{
				final Date	labourDate = transact.getDate ();
				
				// Entries without an amount are dropped. isWithinPeriod also drops entries with a
				// null date, so the comparator below never sees a null date.
				if (transact.getAmount () != null &&
					isWithinPeriod (labourDate, periodFrom, periodTo))
				{
					result.add (transact);
				}
			}
			
			// Sorts ascending by date. Collections.sort is stable, so entries with equal dates
			// keep their input order.
			Collections.sort (result, new Comparator<SecurityTransaction> ()
			{
				@Override
				public int compare (
					SecurityTransaction	o1,
					SecurityTransaction	o2)
				{
					Date	d1 = o1.getDate ();
					Date	d2 = o2.getDate ();
					
					return (d1.compareTo (d2));
				}
				
			});
			
			return (result);
		}
		
		return (Collections.emptyList ());
	}
	
	@Override
	protected boolean passesFilter (ScopeView scope,
		ItemChange	funcArg)
	{
		IUtcId	utcId = createInterfaceId
		(funcArg.getInterfaceName (), funcArg.getItemName ());
		
		// Among the globals, only PeriodFrom and PeriodTo count as relevant changes.
		if (utcId instanceof GlobalsId) {
			switch ((GlobalsId) utcId) {
				case PeriodFrom:
				case PeriodTo:
					return (true);
			}
			
			return (false);
		}
		
		// Among transaction fields, only DATE and AMOUNT count, which are the only constants the
		// enum has.
		if (utcId instanceof SecurityTransactionField) {
			switch ((SecurityTransactionField) utcId) {
				case DATE:
				case AMOUNT:
					return (true);
			}
			
			return (false);
		}
		
		return (false);
	}
	
	@Override
	protected IUtcId createInterfaceId (String intfName, String itemName)
	{
		final IUtcId	id;
		
		// Item names of "securityTransactionIntf" resolve to transaction fields. Every other
		// interface is handled by the superclass.
		if ("securityTransactionIntf".equals (intfName))
			id = SecurityTransactionBridge.fromKey (itemName);
		else
			id = super.createInterfaceId (intfName, itemName);
		
		return (id);
	}
	
	protected SecurityTransaction[] loadTransactions (int argIndex,
		ScopeView scope)
	{
		try
		{
			ArrayNode	arg = getReference (argIndex);
			
			final ResolvableEntity	accessor = getDefinition (arg);
			
			// Builds one bridge per scope id, in the order the ids are returned.
			final List<ScopeNode>	elements = arg.getScopeIds (scope);
			SecurityTransaction[]	result =
				new SecurityTransaction[elements.size ()];
			
			for (int i = 0; i < result.length; i++) {
				final ScopeNode	elementScope = elements.get (i);
				ScopeView	elemSc = scope.forScope (elementScope);
				
				result[i] = new SecurityTransactionBridge (accessor, elemSc);
			}
			
			return (result);
		}
		catch (Throwable error)
		{
			final String	msg = "Unable to create security transaction bridges";

			LOGGER.log (Level.SEVERE, msg, error);
			
			// Any failure is logged and rethrown as an Error, so callers never receive a partially
			// filled array.
			throw (new Error (error));
		}
	}
	
	protected BigDecimal accumulateUntil (Date date,
		BigDecimal	previousValue,
		List<SecurityTransaction>	transactions)
	{
		// The calendar uses the default time zone. With date at midnight on 10 March, nextDay is
		// midnight on 11 March, so a transaction at 15:00 on 10 March counts and one at midnight
		// on 11 March does not.
		Calendar	cal = new GregorianCalendar ();

		cal.setTime (date);
		cal.add (Calendar.DAY_OF_MONTH, 1);

		// One day after 'date', so transactions on 'date' itself count
		Date	nextDay = cal.getTime ();

		BigDecimal	result = previousValue;

		// Scans the whole list without relying on its order. A transaction with a null date would
		// throw here.
		for (final SecurityTransaction transaction : transactions)
		{
			if (transaction.getDate ().before (nextDay))
				result = DecimalUtils.add (result, transaction.getAmount ());
		}

		return (result);
	}
}
