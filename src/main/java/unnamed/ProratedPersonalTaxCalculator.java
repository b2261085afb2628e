/*
 * Personal tax with a family factor, used for ZH, SO and TI. The check requires a civil status and
 * otherwise marks the result as an error, so computeTax then runs with a civil status present. For
 * ZH only, the rate amount is scaled by the share of taxable days in the year. The amount is then
 * multiplied by 2 for married persons or registered partners, or by 1 otherwise, and rounded with
 * Round.round05. A single item is added only when the scaled amount is positive.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Berechnungsart;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.ITaxRates;

class ProratedPersonalTaxCalculator extends PersonalTaxCalculatorBase {

	protected ProratedPersonalTaxCalculator(PersonalTaxCalculator calculator, Module module) {
		super(calculator, module);
	}

	@Override
	protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) {
		// The missing civil status is promoted from a warning to an error here, because
		// getFamilyFactor needs it.
		if (!checkCivilStatus(parameters, methodResult)) {
			methodResult.setStatusError();
		}
	}

	@Override
	protected void computeTax(ITaxRates taxRates, IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) throws Exception {

		// SO and TI keep a factor of 1, so they always pay the full annual amount.
		double prorate = 1;

		// ZH: prorate the amount by the number of taxable days in the year
		if (getModule() == Module.ZH) {
			var tageInJahr = taxRates.getTageimJahr(getModule(), Berechnungsart.NP);
			var anzahlTage = (IntegerParameter)parameters.get(Gp.AnzahlSteuerpflichTagen, IntegerParameter.class);
			// Without a taxable-day count, the code warns and assumes a full year. It also stores
			// that assumed count in the parameters, so later steps read the same value.
			if (anzahlTage == null) {
				calculator.addWarning(methodResult, new MissingDataWarning(getClass().getName() + ".berechnen", "std.missing.taxable.days.count", calculator.getLocale()));
				anzahlTage = new IntegerParameter(Gp.AnzahlSteuerpflichTagen, tageInJahr);
				parameters.add(anzahlTage);
			}
			// For example, with 365 days in the year and 73 taxable days, prorate is 73 / 365 =
			// 0.2. A count equal to or above the year length leaves it at 1, so the tax is never
			// scaled up.
			if (anzahlTage.getValue() < tageInJahr)
				prorate = anzahlTage.getValue() / (double)tageInJahr;
		}
		double steuerBetrag = taxRates.getPersonalsteuerBetrag(getModule()) * prorate;

		if (steuerBetrag > 0) {
			double familienFaktor = getFamilyFactor(parameters);
			// For example, a prorated amount of 24 for a married person gives 24 × 2 = 48 before
			// rounding. The item records the unrounded base, the factor and the rounded tax.
			double steuer = Round.round05(steuerBetrag * familienFaktor);

			getCalculation(methodResult).addTeil(new SteuerKalkulationTeil(Cpid.Personalsteuer, steuerBetrag, familienFaktor, steuer));
		}
	}

	private double getFamilyFactor(IParameters parameters) {
		// p is not checked for null here, because computeTax only runs after validateParameters
		// has confirmed the civil status is present.
		var p = (ZivilstandParameter)parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
		switch(p.getValue()) {
		case verheiratet:
		case eingetragene_Partnerschaft:
			return 2;
		default:
			return 1;
		}
	}
}
