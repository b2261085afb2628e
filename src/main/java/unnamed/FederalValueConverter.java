/*
 * Federal converter: forward rounds via roundTo05 on the calculation, and reverse passes amounts
 * through unchanged.
 */
package unnamed;

public class FederalValueConverter implements ValueConverter {
    final private FederalTaxCalculation calculator;

    public FederalValueConverter(FederalTaxCalculation calculator) {
        this.calculator = calculator;
    }

    @Override
    public double reverse(double taxableAmount) {
        // Identity: no rounding is applied in this direction.
        return taxableAmount;
    }

    @Override
    public double forward(double value) {
        return this.calculator.roundTo05(value);
    }
}
