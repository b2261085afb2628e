/*
 * Computes a fire tax by picking a FireTaxCalculator subclass from the module stored in the
 * parameters and letting it fill the result. calculateFireTax returns an error result if the
 * module or the tax year is missing. Otherwise it delegates to the calculator, whose calculate
 * runs prepare and then computeTax. On success it stores the total under Feuerwehsteuer.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.parameters.AmountParameter;

import java.util.Locale;

public class FireTaxCalculation
extends AbstractTaxCalculation
{
	public FireTaxCalculation(ITaxDataProvider client)
	{
		super(client);
	}

	public FireTaxCalculation(ITaxDataProvider client, Locale locale)
	{
		super(client, locale);
	}

	public IMethodResult<ISteuerKalkulation> calculateFireTax(IParameters parameters)
	{
		MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
		result.setResult(new SteuerKalkulation());
		final Module module;
		final int taxYear;
		try
		{
			module = parameters.getModule();
			taxYear = parameters.getSteuerjahr();
		}
		catch (MissingDataException e)
		{
			addError(result, new MissingDataWarning(this.getClass().getName() + ".fireTax", "std.parameter.missing", getLocale(), e.getParameter().toString()));
			return result;
		}

		FireTaxCalculator calculator = selectCalculator(module, taxYear);
		result = calculator.calculate(parameters, result);
		if (result.isSucceeded())
		{
			parameters.add(new AmountParameter(Gp.Feuerwehsteuer, result.getResult().getTotalSteuerBetrag()));
		}

		return result;
	}

	/**
	 * Only AG, BL, GL and NW have their own calculator, and every other module gets FireTaxExempt.
	 * Each call builds a new object that carries this owner for locale and error reporting, the
	 * module and the year.
	 */
	private FireTaxCalculator selectCalculator(Module module, int taxYear)
	{
		switch (module)
		{
			case AG:
				return new FireTaxByBirthDate(this, module, taxYear);
			case BL:
				return new FireServiceDeduction(this, module, taxYear);
			case GL:
				return new FireTaxTariff(this, module, taxYear);
			case NW:
				return new FireTaxFlatRate(this, module, taxYear);
			default:
				return new FireTaxExempt(this, module, taxYear);
		}
	}
}
