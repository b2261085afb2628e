/*
 * Gambling tax step that takes 95 percent of the winnings as the taxable amount and, once that
 * reaches 4000, taxes it at 2 percent. It adds one Spielgewinnsteuer part whose base is the full
 * winnings.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.tools.Round;

final class GamblingTaxSmallWinnings extends TaxCalculationStep {
  private final double winnings;

  public GamblingTaxSmallWinnings(GamblingTaxCalculator taxCalculator, Module module, int taxYear, double winnings) {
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
    double taxAmount = winnings * .95;
    taxAmount = Round.round05(taxAmount);
    if (taxAmount < 4000) {
      return;
    }
    // Example: winnings of 5000 give 4750 and a tax of 95 before rounding; the reported rate 95 /
    // 5000 = 0.019 refers to the full winnings.
    double taxSum = taxAmount * .02;
    taxSum = Round.round05(taxSum);
    double taxRate = Round.trimPercent(taxSum / winnings);
    SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, winnings, taxRate, taxSum);
    owner.getSteuerKalkulation(result).addTeil(part);
  }
}
