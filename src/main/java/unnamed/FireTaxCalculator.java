package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IKind;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IPersoenlicheDaten;
import com.beltavia.tax.components.interfaces.IPerson;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * This class is the base class for the calculation of canton specific fire tax models
 */
abstract class FireTaxCalculator
{
	final FireTaxCalculation owner;
	protected final Module module;
	protected final int taxYear;

	public FireTaxCalculator(FireTaxCalculation owner, Module module, int taxYear)
	{
		this.owner = owner;
		this.module = module;
		this.taxYear = taxYear;
	}

	/**
	 * prepare runs the validation and may mark the result failed; computeTax runs only if the
	 * result is still successful.
	 */
	public MethodResult<ISteuerKalkulation> calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		this.prepare(parameters, result);
		if (result.isSucceeded())
		{
			try
			{
				computeTax(parameters, result);
			}
			catch (Exception e)
			{
				owner.addError(result,
					new CalculationWarning(this.getClass().getName() + ".calculateTax", "fire.tax.calculation.error", owner.getLocale(), e.getMessage()));
			}
		}
		return result;
	}

	protected boolean validatePersonalData(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		PersoenlicheDatenParameter personalData = (PersoenlicheDatenParameter) parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);
		if (personalData == null)
		{
			// Missing personal data is only a warning, yet the method returns false; each caller
			// decides whether that is fatal.
			result.addWarning(new MissingDataWarning(this.getClass().getName() + ".validatePersonalData", "std.parameter.missing", owner.getLocale(), Gp.PersoenlicheDaten.toString()));
			return false;
		}
		return true;
	}

	protected boolean validateTaxCommunitySplit(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		GemeindeSplitParameter gemeindeSplit = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
		if (gemeindeSplit == null)
		{
			result.addWarning(new MissingDataWarning(this.getClass().getName() + ".validateTaxCommunitySplit", "std.parameter.missing", owner.getLocale(), Gp.VGemeindeSplitEinkommen.toString()));
			return false;
		}
		return true;
	}

	protected boolean validateTaxableIncome(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		AmountParameter income = (AmountParameter) parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
		if (income == null)
		{
			// Unlike the other checks, missing taxable income is reported as an error, since
			// getTaxableIncome reads this value without a null check.
			owner.addError(result,
				new MissingDataWarning(this.getClass().getName() + ".validateTaxableIncome", "std.parameter.missing", owner.getLocale(), Gp.SteuerbaresEinkommenStaat.toString()));
			return false;
		}
		return true;
	}

	protected boolean validateCivilStatus(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		ZivilstandParameter param = (ZivilstandParameter) parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
		if (param == null)
		{
			owner.addWarning(result,
				new MissingDataWarning(this.getClass().getName() + ".validateCivilStatus", "std.taxrates.missing.civil.status", owner.getLocale()));
			// The default "ledig" is stored and the method always returns true, so a missing civil
			// status never stops the calculation.
			parameters.add(new ZivilstandParameter(Zivilstand.ledig));
		}
		return true;
	}

	protected abstract void prepare(IParameters parameters, MethodResult<ISteuerKalkulation> result);

	protected abstract void computeTax(IParameters parameters, MethodResult<ISteuerKalkulation> result)
		throws Exception;

	/**
	 * Returns the module for which the calculator was activated
	 *
	 * @return Module
	 */
	protected final Module getModule()
	{
		return module;
	}

	/**
	 * Returns the tax year for which the calculator was activated
	 *
	 * @return int: Jahr
	 */
	protected final int getTaxYear()
	{
		return taxYear;
	}

	/**
	 * Returns the taxable income of the Steuersubjekt.
	 * @param parameters Input: 'SteuerbaresEinkommenStaat'
	 * Value has to be determined beforehand
	 * @param result output
	 */
	protected double getTaxableIncome(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		AmountParameter parameter = (AmountParameter) parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
		// This throws if the parameter is missing, so validateTaxableIncome must have run and
		// succeeded first.
		return parameter.getValue();
	}

	/**
	 * Returns the taxable wealth of the Steuersubjekt. If no value is given, zero will be returned.
	 *
	 * @param parameters Input: 'SteuerbaresVermoegenStaat'
	 * @param result output
	 */
	protected double getTaxableWealth(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
		final double amount;
		AmountParameter parameter = (AmountParameter) parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
		if (parameter == null)
		{
			result.addWarning(new MissingDataWarning(this.getClass().getName() + ".getTaxableWealth", "std.parameter.missing", owner.getLocale(), Gp.SteuerbaresVermoegenStaat.toString()));
			amount = 0;
		}
		else
		{
			amount = parameter.getValue();
		}
		return amount;
	}

	/**
	 * Rounds a tax to 0.05 for every module.
	 *
	 * @param amount Tax; never {@link Double#NaN}
	 * @return rounded tax
	 */
	protected double roundTax(double amount)
	{
		final double result;
		// The switch has only a default branch, so every module rounds to 0.05.
		switch (getModule())
		{
			default:
				result = Round.round05(amount);
				break;
		}
		return result;
	}

	/**
	 * Returns the community id to be used in calculations. It is expected to have a validated ('VGemeindeSplitEinkommen')
	 * {@link GemeindeSplitParameter} in the given parameter
	 *
	 * @param parameters Input
	 * @return int Gemeinde id
	 */
	protected int getCommunityId(IParameters parameters)
	{
		GemeindeSplitParameter splitParameter = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
		// validation not required now; because of validated ('VGemeindeSplitEinkommen)
		return splitParameter.getValue().getTeil(0).getGemeindeId();
	}

	/**
	 * Checks if the age of the given person is within the given range.
	 *
	 * @param ticker      Steuersubjekt
	 * @param minimumAge  may be &lt;= 0 for no limit
	 * @param maximumAge  may be &lt;= 0 for no limit
	 * @return true when the age is within the given range or when both parameters are &lt;= 0
	 */
	protected boolean isWithinAgeRange(ISteuerpflichtige ticker, int minimumAge, int maximumAge)
	{
		// Age is counted in whole calendar years against the tax year. For example, tax year 2020
		// with ages 20–50 accepts birth years 1970 to 2000 inclusive.
		final int minimumBirthYear = getTaxYear() - maximumAge;
		final int maximumBirthYear = getTaxYear() - minimumAge;
		// The year is read in UTC so that the result does not depend on the default time zone of
		// the machine.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.setTime(ticker.getGeburtsdatum());
		final int birthYear = cal.get(Calendar.YEAR);

		if (minimumAge > 0)
		{
			if (birthYear > maximumBirthYear)
				return false;
		}
		if (maximumAge > 0)
		{
			if (birthYear < minimumBirthYear)
				return false;
		}
		return true;
	}

	/**
	 * Returns if the given {@link IPersoenlicheDaten personal data} contains one or more
	 * children that are younger than a given age.
	 *
	 * @param personalData not null
	 * @param age
	 * @return true if one or more children are found, otherwise false
	 */
	protected boolean hasChildrenWithinAge(IPersoenlicheDaten personalData, int age)
	{
		// An age limit of zero or below means no child qualifies, which is the reverse of the
		// no-limit meaning in isWithinAgeRange.
		if (age <= 0)
			return false;

		final int maximumBirthYear = getTaxYear() - age;
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		@SuppressWarnings("unchecked") List<IKind> children = personalData.getKinder();
		if (children != null)
		{
			for (IKind c : children)
			{
				cal.setTime(((IPerson) c).getGeburtsdatum());
				// A strict comparison: with tax year 2020 and age 16, only children born in 2005
				// or later count.
				if (cal.get(Calendar.YEAR) > maximumBirthYear)
					return true;
			}
		}
		return false;
	}
}
