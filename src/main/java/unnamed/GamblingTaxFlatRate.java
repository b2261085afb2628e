/*
 * Gambling tax step that charges a flat 15 percent of any positive winnings as one
 * Spielgewinnsteuer part, with no validation and no minimum amount.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.tools.Round;

final class GamblingTaxFlatRate extends TaxCalculationStep {
  private final double winnings;

  public GamblingTaxFlatRate(GamblingTaxCalculator taxCalculator, Module module, int taxYear, double winnings) {
    super(taxCalculator, module, taxYear);
    this.winnings = winnings;
  }

  @Override
  protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
  }

  @Override
  protected void calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
    if (winnings <= 0) {
      return;
    }
    // Example: winnings of 1000 give 150 before Round.round05; the part records the full winnings
    // as base and 0.15 as rate.
    double taxAmount = Round.round05(winnings * .15);
    SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, winnings, .15, taxAmount);
    owner.getSteuerKalkulation(result).addTeil(part);
  }
}
