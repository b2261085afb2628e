/*
 * Gambling tax step that checks nothing and yields an empty breakdown with no parts, for cases
 * where no gambling tax is computed.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

final class EmptyTaxCalculation extends TaxCalculationStep {

  public EmptyTaxCalculation(GamblingTaxCalculator taxCalculator, Module module, int taxYear) {
    super(taxCalculator, module, taxYear);
  }

  @Override
  protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
  }

  @Override
  protected void calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
    // Replaces whatever breakdown the result held with a fresh empty one.
    result.setResult(new SteuerKalkulation());
  }
}
