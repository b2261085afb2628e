/*
 * Entry point for the maximum-tax limit. calculate builds a result around an empty
 * SteuerKalkulation, reads the module and tax year, picks the module's reduction class and runs it
 * against that result. On success, the calculation's total is written back into the caller's
 * parameters as VermoegenssteuerErleichterung, so the parameters change as a side effect.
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
import java.util.logging.Logger;

/**
 * Berechnung der Max Steuerlimits
 *
 */
public class MaximalTaxCalculator extends AbstractTaxCalculation {
    /**
     * Package-visible; AbstractTaxReduction logs ignored church tax parts through it.
     */
    static final Logger logger = Logger.getLogger(LoggedTaxCalculation.class.getName());

	public MaximalTaxCalculator(ITaxDataProvider taxDataProvider, Locale locale) {
		super(taxDataProvider, locale);
	}

    /**
     * Kalkuliert die Steuerlimit innerhalb einer Methode
     * @param parameters Parameter für die Kalkulation
     * @return MethodResult
     */
	public IMethodResult<ISteuerKalkulation> calculate(IParameters parameters) {
		MethodResult<ISteuerKalkulation> result =
				new MethodResult<ISteuerKalkulation>();
		// Reductions append their negative parts to this calculation through getSteuerKalkulation.
		SteuerKalkulation steuerKalkulation = new SteuerKalkulation();
		result.setResult(steuerKalkulation);

		Module module;
		int steuerjahr;
		try {
			module = parameters.getModule();
			steuerjahr = parameters.getSteuerjahr();
		} 
		catch (MissingDataException e) {
			addError(result, 
					new MissingDataWarning(
							this.getClass().getName() + ".maximalSteuerLimit",
							"std.parameter.missing",
							getLocale(),
							e.getParameter().toString()));
			// A missing module or tax year ends with an error result; no reduction runs and no
			// parameter is added.
			return result;
		}
		
		AbstractTaxReduction reductionCalculator =
				selectReduction(module, steuerjahr, parameters);
		MethodResult<ISteuerKalkulation> subResult = reductionCalculator.calculate(parameters, result);
		if (subResult.isSucceeded()) {
			// Skipped when the reduction failed, so an error result never stores a relief amount.
			parameters.add(new AmountParameter(
					Gp.VermoegenssteuerErleichterung,
					((ISteuerKalkulation)subResult.getResult()).getTotalSteuerBetrag()));
		}
		return subResult;
	}
	
	/**
	 * Creates a new reduction on each call, bound to this calculator; modules without a case get
	 * DefaultTaxReduction and therefore no reduction part.
	 */
	private AbstractTaxReduction selectReduction(
			Module module,
			int steuerjahr,
			IParameters parameters) {
		
		/* Select reduction calculator */
		switch (module) {
			case AG:	return new AargauTaxReduction(this);
			case BE:	return new BernTaxReduction(this);
			case BS:	return new BaselTaxReduction(this);
			case LU:	return new LucerneTaxReduction(this);
			case VD:	return new VaudTaxReduction(this);
			case VS:	return new ValaisTaxReduction(this);
			case GE:	return new GenevaTaxReduction(this);
			// Default cases
			default:	return new DefaultTaxReduction(this, module);
		}
	}
	
}
