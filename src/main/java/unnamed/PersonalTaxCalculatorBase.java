/*
 * Shared skeleton for the personal-tax variants. calculate first runs the variant's parameter
 * check and then computes the tax only if the method result is still marked as succeeded. Any
 * exception from the computation becomes an error on the same result, carrying the exception's
 * message. Variants report through the owning PersonalTaxCalculator and use its locale.
 * getCalculation requires the result to be a SteuerKalkulation, which calculatePersonalTax sets
 * before delegating.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.data.ITaxRates;

abstract class PersonalTaxCalculatorBase {

	/**
	 * Package-visible so variants can reach the owner's error, warning and locale methods.
	 */
	final PersonalTaxCalculator calculator;
	private final Module module;

	protected PersonalTaxCalculatorBase(PersonalTaxCalculator calculator, Module module) {
		this.calculator = calculator;
		this.module = module;
	}

	public MethodResult<ISteuerKalkulation> calculate(ITaxRates taxRates, IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) {
		validateParameters(parameters, methodResult);
		// A variant's check marks failure by setting the error status. In that case computeTax is
		// skipped, and the result is returned with its empty calculation.
		if (methodResult.isSucceeded()) {
			try {
				computeTax(taxRates, parameters, methodResult);
			} catch (Exception ex) {
				calculator.addError(methodResult, new CalculationWarning(getClass().getName() + ".calculateTax", "personal.tax.calculation.error",
						calculator.getLocale(), ex.getMessage()));
			}
		}

		return methodResult;
	}

	/**
	 * Only adds a warning and returns false when Zivilstand is missing. Whether that stops the
	 * calculation is left to the calling variant.
	 */
	protected boolean checkCivilStatus(IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) {
		var zivilparameter = (ZivilstandParameter)parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
		if (zivilparameter == null) {
			methodResult.addWarning(
					new MissingDataWarning(getClass().getName() + ".validateCivilStatus", "std.parameter.missing", calculator.getLocale(), Gp.Zivilstand.toString()));
			return false;
		}
		return true;
	}

	protected abstract void computeTax(ITaxRates taxRates, IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) throws Exception;

	protected abstract void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> methodResult);

	/**
	 * The cast would fail on a result of another ISteuerKalkulation type. Such an exception inside
	 * computeTax becomes an error in calculate.
	 */
	protected SteuerKalkulation getCalculation(MethodResult<ISteuerKalkulation> methodResult) {
		return (SteuerKalkulation)methodResult.getResult();
	}

	protected Module getModule() {
		return module;
	}
}
