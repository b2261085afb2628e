/*
 * Inherits the default reduction rules unchanged, so calculate adds no reduction part for this
 * module.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Waadt
 *
 */
final class VaudTaxReduction extends DefaultTaxReduction {
	final MaximalTaxCalculator taxCalculator;
	
	protected VaudTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.VD);
		this.taxCalculator = taxCalculator;
	}
}
