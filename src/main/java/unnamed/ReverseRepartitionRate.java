/*
 * Returns the repartition rate seen from a target canton, as a BigDecimal, with special cases for
 * agricultural use, a base of "AU" and a target of ZG.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class ReverseRepartitionRate
	extends AbstractOperandFunction
{
	private static final Logger LOGGER = Logger.getLogger
		(ReverseRepartitionRate.class.getName());

	@Override
	public String getFunctionName ()
	{
		return "reverseRepartitionRate";
	}

	@Override
	public String getSignature ()
	{
		String	sig = getFunctionName () + "(targetCanton" +
				" [, agriculturalUse = false, baseCantonOrAU = null])";

			return sig;
	}

	@Override
	final protected Object evaluate (ScopeView scope)
	{
		final String	targetCanton = (String) getOperand (0).getValue4 (scope);
		final Boolean	bAgricUse =
			(getOperandCount () > 1 ?
				(Boolean) getOperand (1).getValue4 (scope) : Boolean.FALSE);

		final String	baseCantonOrAU =
			(getOperandCount () > 2 ?
				(String) getOperand (2).getValue4 (scope) : null);

		// A null or empty target canton yields null. The order of the checks below decides which
		// rule wins.
		if (StringUtils.isEmpty (targetCanton))
			return null;

		// A null flag counts as false. With agricultural use: 80 for UR, 100 for every other
		// target.
		if (Boolean.TRUE.equals (bAgricUse))
			return (BigDecimal.valueOf ("UR".equalsIgnoreCase (targetCanton) ?
				80 : 100));

		// ("ZH", false, "AU") yields 100, as do FR, SO and ZG targets when the base is "AU".
		if ("AU".equalsIgnoreCase (baseCantonOrAU) && (
			"FR".equalsIgnoreCase (targetCanton) ||
			"SO".equalsIgnoreCase (targetCanton) ||
			"ZG".equalsIgnoreCase (targetCanton) ||
			"ZH".equalsIgnoreCase (targetCanton)))
			return (BigDecimal.valueOf (100L));

		// For ZG, the base canton is looked up, not the target. If the third argument is omitted,
		// null is passed to the lookup.
		if ("ZG".equalsIgnoreCase (targetCanton))
			return (BigDecimal.valueOf (TaxRules.getTaxRate (TaxCategory.Cantonal, baseCantonOrAU)));

		return (BigDecimal.valueOf (TaxRules.getTaxRate (TaxCategory.Cantonal, targetCanton)));
	}

	@Override
	protected int getMinArgCount ()
	{
		return 1;
	}

	@Override
	protected int getMaxArgCount ()
	{
		return 3;
	}
}
