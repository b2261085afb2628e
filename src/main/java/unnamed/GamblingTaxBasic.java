/*
 * Gambling tax step that takes 95 percent of the winnings as the taxable amount. Once that amount
 * reaches 5000, it taxes it at half the rate of the income base tariff and adds a single
 * Spielgewinnsteuer part.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.tools.Round;

final class GamblingTaxBasic extends TaxCalculationStep {
  private final double winnings;

  public GamblingTaxBasic(GamblingTaxCalculator taxCalculator, Module module, int taxYear, double winnings) {
    super(taxCalculator, module, taxYear);
    this.winnings = winnings;
  }

  @Override
  protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    // calculate reads the same year's tax data without a null check of its own, so this check is
    // the only guard against a missing year.
    if (owner.getTaxDataProvider().getTaxData(getTaxYear()) == null) {
      owner.addError(
          result,
          new MissingDataWarning(getClass().getName() + ".validateParameters", "std.taxrates.missing.year", owner.getLocale(),
              getTaxYear()));
    }
  }

  @Override
  protected void calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
    if (winnings <= 0) {
      return;
    }
    // Example: winnings of 10000 give a taxable amount of 9500 before rounding, which passes the
    // 5000 threshold; if the tariff gives a rate of 10, it becomes 0.05 and the tax is 475 before
    // Round.round05.
    double taxAmount = winnings * .95;
    taxAmount = Round.roundToScale(taxAmount, -2);
    if (taxAmount < 5000) {
      return;
    }
    double taxRate = owner.getTaxDataProvider().getTaxData(getTaxYear()).getModuleData(getModule())
        .getTarif(Tarif.EinkommenGrundtarif).getSatz(taxAmount);
    // half of the percentage rate, as a fraction
    taxRate = Round.trimPercent(taxRate / 200);
    double taxSum = Round.round05(taxAmount * taxRate);
    SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, taxAmount, taxRate, taxSum);
    owner.getSteuerKalkulation(result).addTeil(part);
  }
}
