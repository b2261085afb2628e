/*
 * Applies the default reduction rules unchanged, so calculating adds no reduction part for this
 * module.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Basel
 *
 */
final class BaselTaxReduction extends DefaultTaxReduction {
	final MaximalTaxCalculator taxCalculator;
	
	protected BaselTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.BS);
		this.taxCalculator = taxCalculator;
	}
}
