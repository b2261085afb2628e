/*
 * Rounds through a MunicipalTaxCalculation with the Module fixed at construction: forward uses
 * roundIncomeTax, and reverse uses roundWealthTax.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

public class MunicipalValueConverter implements ValueConverter {
    final private MunicipalTaxCalculation calculator;
    final private Module module;

    public MunicipalValueConverter(MunicipalTaxCalculation calculator, Module module) {
        this.calculator = calculator; this.module = module;
    }

    @Override
    public double reverse(double taxableAmount) {
        return this.calculator.roundWealthTax(taxableAmount, module);
    }

    @Override
    public double forward(double value) {
        return this.calculator.roundIncomeTax(value, module);
    }
}
