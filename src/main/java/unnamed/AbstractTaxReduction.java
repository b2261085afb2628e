/*
 * Template for per-module reductions. calculate runs checkPreconditions, then runs
 * computeReduction only if the result is still succeeded, and turns any exception into an error
 * entry on that same result. Subclasses use the helpers to read income, wealth and net wealth
 * yield from the parameters. They use calculateChurchTax to split church tax into income and
 * wealth shares.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.parameters.AmountParameter;

import java.util.List;

/**
 * Basis der kantonalen Berechnung von Steuerreduktionen
 *
 */
public abstract class AbstractTaxReduction {
	private final Module module;
	/**
	 * Package-visible, so subclasses can reach the calculator's data provider, locale and error
	 * helpers.
	 */
	final MaximalTaxCalculator taxCalculator;
	
	protected AbstractTaxReduction(MaximalTaxCalculator taxCalculator, Module module) {
		this.taxCalculator = taxCalculator;
		this.module = module;
	}

	protected Module getModule() {
		return this.module;
	}
	
	public MethodResult<ISteuerKalkulation> calculate(IParameters parameters,
			MethodResult<ISteuerKalkulation> result) {
		checkPreconditions(parameters, result);
		// A failure from checkPreconditions, or an error status already on the passed result,
		// skips the computation.
		if (result.isSucceeded()) {
			try {
				computeReduction(parameters, result);
			} catch (Exception e) {
				this.taxCalculator.addError(
						result,
						new CalculationWarning(
								this.getClass().getName() + ".calculateReduction", 
								"max.tax.calculation.error",
								this.taxCalculator.getLocale(),
								e.getMessage()));
			}
		}
		// Returns the passed object, which now holds any reduction parts, warnings and status
		// changes.
		return result;
	}
	
	/**
	 * Unlike the net income and yield helpers, this one throws MissingDataException for a missing
	 * amount instead of using a default.
	 */
	protected double getTaxableIncome(IParameters parameters) throws MissingDataException {
		AmountParameter parm = (AmountParameter)parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
		if (parm == null) throw new MissingDataException(Gp.SteuerbaresEinkommenStaat);
		return parm.getValue();
	}

	protected double getTaxableWealth(IParameters parameters) throws MissingDataException {
		AmountParameter parm = (AmountParameter)parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
		if (parm == null) throw new MissingDataException(Gp.SteuerbaresVermoegenStaat);
		return parm.getValue();
	}

	protected double getNetIncome(IParameters parameters,
			MethodResult<?> result) throws MissingDataException {
		// When net income is missing, taxable income is used. If taxable income is missing too,
		// MissingDataException propagates before any warning or parameter is added.
		double reinEinkommenStaat = 0.0;
		AmountParameter parm = (AmountParameter)parameters.get(Gp.ReinEinkommen, AmountParameter.class);
		if (parm != null) {
			reinEinkommenStaat = parm.getValue();
		} else {
			// Nimm das steuerbare Einkommen
			reinEinkommenStaat	= getTaxableIncome(parameters);
			result.addWarning(new MissingDataWarning(
					this.getClass().getName() + ".getReinEinkommenStaat", 
					"std.taxrates.missing.rein.einkommen",
					this.taxCalculator.getLocale()));
			/* store to parms to avoid further duplication of the warning */
			parameters.add(new AmountParameter(Gp.ReinEinkommen, reinEinkommenStaat));
		}
		return reinEinkommenStaat;
	}
	
	/**
	 * An absent yield counts as 0.0, which callers treat as no yield.
	 */
	protected double getNetWealthYield(IParameters parameters) {
		double  nettoWealthErtrag = 0.0;
		AmountParameter parm = (AmountParameter)parameters.get(Gp.NettoVermoegenErtrag, AmountParameter.class);
		if(null != parm)
			nettoWealthErtrag = parm.getValue();
		return nettoWealthErtrag;
	}
	
	/**
	 * Überprüft Vorbedingungen für die Berechnung
	 */
	protected abstract void checkPreconditions(IParameters parameters,
			MethodResult<ISteuerKalkulation> result);

	/**
	 * Berechnet die Obergrenze
	 */
	protected abstract void computeReduction(IParameters parameters,
			MethodResult<ISteuerKalkulation> result);

	protected TaxAmounts calculateChurchTax(IParameters parameters, WarningsCollection warnings) {
		double kaSteuerEinkommen = 0.0;		// Einkommenssteueranteil
		double kaSteuerVermoegen = 0.0;		// Vermögenssteueranteil

		IMethodResult kirchensteuer =
				new ChurchTaxCalculator(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale()).
					calculateKirchensteuer(parameters);
		// Warnings are copied even when the church tax calculation fails; in that case both shares
		// stay 0.0.
		warnings.addAll(kirchensteuer.getWarnings());
		if (kirchensteuer.isSucceeded()) {
			// Parts are summed by the nature of their basis. Example: income parts of 300 and 200
			// plus a wealth part of 50 give TaxAmounts(500, 50).
			for (IKirchensteuerKalkulationTeil teil : (List<IKirchensteuerKalkulationTeil>) (List) ((IKirchensteuerKalkulation) kirchensteuer.getResult()).getKalkulationsDetails()) {
				switch (teil.getBasisNatur()) {
				case Einkommen:
					kaSteuerEinkommen += teil.getSteuerBetrag();
					break;
				case Vermoegen:
					kaSteuerVermoegen += teil.getSteuerBetrag();
					break;
				// Parts with any other basis are only logged and count toward neither share.
				default:
					MaximalTaxCalculator.logger.warning("Unexpected part of the Kirchensteuer " + teil.getBasisNatur().toString() + " ignored");
				}
			}
		}
		return new TaxAmounts(kaSteuerEinkommen, kaSteuerVermoegen);
	}
}
