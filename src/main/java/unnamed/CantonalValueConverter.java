/*
 * Rounds in both directions through a StaatssteuerCalculator, always with the Module fixed at
 * construction: forward uses roundTaxAmount, and reverse uses roundTaxAmountSecondary.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;

public class CantonalValueConverter implements ValueConverter {
    final private StaatssteuerCalculator calculator;
    final private Module module;

    public CantonalValueConverter(StaatssteuerCalculator calculator, Module module) {
        this.calculator = calculator; this.module = module;
    }

    @Override
    public double reverse(double taxableAmount) {
        return this.calculator.roundTaxAmountSecondary(taxableAmount, module);
    }

    @Override
    public double forward(double value) {
        return this.calculator.roundTaxAmount(value, module);
    }
}
