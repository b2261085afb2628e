/*
 * Taxes capital benefits at a flat 4% of their total, with no tariff lookup, and rounds the result
 * per module. For example, 100000 becomes 4000 before rounding.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;

final class FlatFourPercentTax extends CapitalBenefitTaxCalculation {
  /**
   * Supplies the capital total, data provider and locale, and is also passed to the superclass.
   */
  final PensionCapitalTaxCalculator context;

  FlatFourPercentTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }


  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulationMethodResult);
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    p_Base = 0.04 * p_Base;
    return p_Calculator.roundTaxAmountTrim(p_Base, iParameters.getModule());
  }
}
