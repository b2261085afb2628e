/*
 * Uses the default reduction rules as they are, so no reduction part is added for this module.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Bern
 *
 */
final class BernTaxReduction extends DefaultTaxReduction {
	final MaximalTaxCalculator taxCalculator;
	
	protected BernTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.BE);
		this.taxCalculator = taxCalculator;
	}
}
