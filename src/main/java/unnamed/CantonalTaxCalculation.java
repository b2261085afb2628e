/*
 * Computes the cantonal taxable base for capital benefits. It asks the state-tax calculator which
 * income tariff applies, loads that tariff from the canton's module data, and takes the average
 * rate the tariff gives on a tenth of the total benefits. It applies that rate, raised to at least
 * two percent, to the whole total. The base class stores the result and then multiplies it by the
 * cantonal Steuerfuss.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITarif;

final class CantonalTaxCalculation extends CapitalBenefitTaxCalculation
{
   private static final double MINIMUM_TAX_RATE = 0.02;
   final PensionCapitalTaxCalculator calculator;

   CantonalTaxCalculation(PensionCapitalTaxCalculator calculator)
   {
      super(calculator);
      this.calculator = calculator;
   }

	@Override
	protected double calculateTaxableBase(IParameters parameters,
			MethodResult<ISteuerKalkulation> kalkulation) throws Exception {
		double totalBezug = calculator.getTotalKapitalleistungen(parameters, kalkulation);


		StaatssteuerCalculator staatSteuerImp=new StaatssteuerCalculator(calculator.getTaxDataProvider(),calculator.getLocale());


		IMethodResult res=staatSteuerImp.getTarif(parameters, false);
		// Warnings are merged before the success check, so they are kept even when the lookup
		// fails.
		kalkulation.getWarnings().add(res.getWarnings());

		if (!res.isSucceeded())
		{
			throw new TaxCalculationException(calculator.formatMessage(
					"error.calculating.income.tax.tariff", new Object[]
					{}));
		}

		Tarif tarifType = (Tarif) res.getResult();

		IModuleData module = getModuleData(parameters);
		ITarif tax = module.getTarif(tarifType);

		if (tax == null)
		{
			throw new TaxCalculationException("Tarif "
					+ tarifType.toString() + " is not defined for Kanton "
					+ parameters.getModule());
		}

		// The annuity is a tenth of the capital benefit; its average rate applies to the whole amount
		double rente = totalBezug / 10.0;
		double betrag = tax.getSteuerbetrag(rente);
		double average = 0;
		// A zero or negative total leaves the rate at 0, which avoids a division by zero; the
		// floor below then sets it to 0.02.
		if (rente > 0)
			average = betrag / rente;

		// Example: a total of 200000 gives a rente of 20000. A tariff amount of 500 gives 0.025
		// and a base of 5000. A tariff amount of 200 gives 0.01, which is raised to 0.02 for a
		// base of 4000.
		average = Math.max(average, MINIMUM_TAX_RATE);

		double taxable = staatSteuerImp.roundTaxAmountTrim(totalBezug * average,parameters.getModule());
		return taxable;
	}
}
