/*
 * Base for tax calculations: holds the data provider, locale and a warnings message bundle, and
 * offers helpers that add warnings or errors to a method result and cast its result to the
 * concrete calculation types.
 */
package unnamed;

import com.beltavia.tax.components.impl.GemeindeSteuerKalkulation;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;

import java.util.Locale;

/**
 * Basis für Steuerberechnungen: Datenquelle, Sprache und Warnungen
 *
 */
public abstract class AbstractTaxCalculation {
	private final ITaxDataProvider taxDataProvider;
	private final Locale locale;
	private final MessageBundle warnings;
	
	public AbstractTaxCalculation(ITaxDataProvider taxDataProvider) {
		this(taxDataProvider, null);
	}
	
	public AbstractTaxCalculation(ITaxDataProvider taxDataProvider, Locale locale) {
		// A null provider is replaced by a new TaxRatesLoader and a null locale by the JVM
		// default; the bundle is created afterwards, so it uses the resolved locale.
		this.taxDataProvider = taxDataProvider != null ? taxDataProvider : new TaxRatesLoader();
		this.locale = locale != null ? locale : Locale.getDefault();
		this.warnings = new MessageBundle(null, "warnings", this.locale);
	}

	protected final Locale getLocale() {
		return locale;
	}
	
	protected ITaxDataProvider getTaxDataProvider() {
		return this.taxDataProvider;
	}
	
	/**
	 * A null warning is ignored; the status changes only for MethodResult instances, while other
	 * results just get the warning appended.
	 */
	protected void addWarning(IMethodResult<?> method, LocalizedWarning warning) {
		if (warning != null) {
			method.getWarnings().add(warning);
			if (method instanceof MethodResult) {
				((MethodResult<?>)method).setStatusWarning();
			}
		}
	}

	protected void addError(IMethodResult<?> method, LocalizedWarning warning) {
		if (warning != null) {
			method.getWarnings().add(warning);
			if (method instanceof MethodResult) {
				((MethodResult<?>)method).setStatusError();
			}
		}
	}

	/**
	 * Sets error status without adding a message; other IMethodResult types are left unchanged.
	 */
	protected void markError(IMethodResult<?> method) {
		if (method instanceof MethodResult) {
			((MethodResult<?>)method).setStatusError();
		}
	}

	/**
	 * Requires the result to be a SteuerKalkulation; otherwise the cast throws ClassCastException.
	 */
	protected SteuerKalkulation getSteuerKalkulation(IMethodResult<ISteuerKalkulation> method) {
		return (SteuerKalkulation)method.getResult();
	}

	protected GemeindeSteuerKalkulation getGemeindeSteuerKalkulation(IMethodResult<IGemeindesteuerKalkulation> method) {
		return (GemeindeSteuerKalkulation)method.getResult();
	}
	
	protected String formatMessage(
			String key,
			Object... args) {
		return this.warnings.getMessage(key, args);
	}

}
