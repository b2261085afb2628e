/*
 * Returns the repartition rate for a base canton, or for "AU", as a BigDecimal. It chooses a tax
 * category from the arguments and looks the rate up in TaxRules.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class RepartitionRate
	extends AbstractOperandFunction
{
	private static final Logger LOGGER = Logger.getLogger
		(RepartitionRate.class.getName());

	@Override
	public String getFunctionName ()
	{
		return "repartitionRate";
	}

	@Override
	public String getSignature ()
	{
		String	sig = getFunctionName () + "(cantonCodeOrAU" +
				" [, agriculturalUse = false, targetCanton = null])";

			return sig;
	}

	@Override
	final protected Object evaluate (ScopeView scope)
	{
		final String	baseCanton = (String) getOperand (0).getValue4 (scope);
		final Boolean	bAgricUse =
			(getOperandCount () > 1 ?
				(Boolean) getOperand (1).getValue4 (scope) : Boolean.FALSE);

		final String	targetCanton =
			(getOperandCount () > 2 ?
				(String) getOperand (2).getValue4 (scope) : null);

		// A null or empty base canton yields null before any lookup.
		if (StringUtils.isEmpty (baseCanton))
			return null;

		// A null flag counts as false. With agricultural use the rate is fixed: 80 for UR and 100
		// for every other canton.
		if (Boolean.TRUE.equals (bAgricUse))
			return (BigDecimal.valueOf ("UR".equalsIgnoreCase (baseCanton) ?
				80 : 100));

		TaxCategory	taxType = null;

		// With base "AU", a target of BS or SZ uses that target's cantonal rate; for example,
		// ("AU", false, "BS") gives the BS rate. Any other target uses the ForeignCountry rate
		// looked up under "AU".
		if ("AU".equalsIgnoreCase (baseCanton))
		{
			if ("BS".equalsIgnoreCase (targetCanton) ||
				"SZ".equalsIgnoreCase (targetCanton))
				return (BigDecimal.valueOf (TaxRules.getTaxRate (TaxCategory.Cantonal, targetCanton)));

			taxType = TaxCategory.ForeignCountry;
		}
		else
		{
			// Converts the name to a code and back to check whether it is cantonal. When it is
			// not, taxType stays null and the lookup receives a null category.
			final int	cantonCode = ModuleCode.fromName (baseCanton).getCode ();

			if (ModuleCode.fromCode (cantonCode).isCantonal ())
				taxType = TaxCategory.Cantonal;
		}

		return (BigDecimal.valueOf (TaxRules.getTaxRate (taxType, baseCanton)));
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
