/*
 * Gambling tax step that produces two Spielgewinnsteuer parts for winnings of at least 1000. The
 * first is a cantonal tax at the family tariff's average rate, at least 5 percent. The second is a
 * communal tax that applies the multiplier of the first split municipality to that cantonal tax.
 * Validation requires the communal split parameter and that every municipality in it exists in the
 * year's data.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;

final class GamblingTaxMunicipal extends TaxCalculationStep {
  private final double winnings;

  public GamblingTaxMunicipal(GamblingTaxCalculator taxCalculator, Module module, int taxYear, double winnings) {
    super(taxCalculator, module, taxYear);
    this.winnings = winnings;
  }

  @Override
  protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    if (!validateCommunalSplit(parameters, result)) {
      result.setStatusError();
    }
  }

  @Override
  protected void calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
    if (winnings <= 0) {
      return;
    }
    // Winnings below 1000 produce no parts; the check above already keeps zero and negative values
    // out of the division below.
    if (winnings < 1000) {
      return;
    }
    IModuleData moduleData = owner.getTaxDataProvider().getTaxData(getTaxYear()).getModuleData(getModule());
    // The average rate is the tariff tax on the winnings divided by the winnings, raised to 0.05
    // when lower. For example, a tariff tax of 30 on 1000 gives 0.03, so 0.05 is used and the
    // cantonal tax is 50 before rounding.
    double cantonalRate = Math.max(.05, Round.trimPercent(moduleData.getTarif(Tarif.EinkommenFamilientarif).getSteuerbetrag(
        winnings)
        / winnings));
    double cantonalTax = Round.round05(winnings * cantonalRate);
    SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, winnings, cantonalRate, cantonalTax);
    owner.getSteuerKalkulation(result).addTeil(part);
    GemeindeSplitParameter gemeindeSplitPar = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitEinkommen,
        GemeindeSplitParameter.class);
    // Only the first part of the split sets the communal rate; the other parts are validated but
    // not used here.
    int gemeindeId = gemeindeSplitPar.getValue().getTeil(0).getGemeindeId();
    // The multiplier is a percentage applied to the cantonal tax: 150 gives 1.5, so a cantonal tax
    // of 50 yields 75 before rounding.
    double communalRate = moduleData.getVGemeinden().getVGemeinde(gemeindeId).getSteuerfuss(SteuerfussTyp.Gemeinde_NP) / 100.0;
    double communalTax = Round.round05(cantonalTax * communalRate);
    part = new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, cantonalTax, communalRate, communalTax);
    owner.getSteuerKalkulation(result).addTeil(part);
  }
}
