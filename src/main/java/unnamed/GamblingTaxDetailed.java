/*
 * Gambling tax step that taxes winnings using the BE parameters of the tax year. A tax-free share
 * is taken off gross winnings, amounts below a minimum are skipped, and cantonal and municipal
 * rates are applied to the rest. A church surcharge, a rate times the cantonal tax, is added when
 * a taxpayer belongs to one of three confessions; for married or registered couples either partner
 * counts. Validation fills in a single civil status when none is given and fails the result when
 * personal data is missing.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IPersoenlicheDaten;
import com.beltavia.tax.components.interfaces.IPerson;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.BooleanParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IBEParameters;

final class GamblingTaxDetailed extends TaxCalculationStep {
  private final double winnings;

  public GamblingTaxDetailed(GamblingTaxCalculator taxCalculator, Module module, int taxYear, double winnings) {
    super(taxCalculator, module, taxYear);
    this.winnings = winnings;
  }

  @Override
  protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    // validateCivilStatus always returns true; the call matters because it inserts a default civil
    // status, which calculate later reads without a null check.
    if (!validateCivilStatus(parameters, result)) {
      result.setStatusError();
    }
    if (!validatePersonalData(parameters, result)) {
      result.setStatusError();
    }
  }

  @Override
  protected void calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
    if (winnings <= 0) {
      return;
    }
    // The year is taken from the parameters here, not from the year passed to the constructor.
    int taxYear = parameters.getSteuerjahr();
    IBEParameters beParms = owner.getTaxDataProvider().getTaxData(taxYear).getBEParameters();

    double taxAmount = 0;
    BooleanParameter p = (BooleanParameter) parameters.get(Gp.SpielGewinnBetragIstNetto, BooleanParameter.class);
    // Winnings count as gross only when the flag is absent or explicitly false; a flag holding a
    // null value is treated as net.
    boolean grossAmountSet = p == null || Boolean.FALSE.equals(p.getValue());
    if (grossAmountSet) {
      double reductionRate = beParms.getSpielGewinnSteuerfreieAbzugSatz();
      // Example: 10000 gross with a deduction rate of 0.25 gives 7500 before Round.round05.
      taxAmount = Round.round05(winnings * (1 - reductionRate));
    } else {
      taxAmount = Round.round05(winnings);
    }
    if (taxAmount < beParms.getSpielGewinnMinimalSteuerbarerBetrag()) {
      return;
    }

    double cantonalRate = beParms.getSpielgewinnKantonalSatz();
    double municipalRate = beParms.getSpielgewinnGemeindeSatz();
    double churchRate = beParms.getSpielgewinnKirchenSatz();
    double cantonalTax = Round.trimAmount(taxAmount * cantonalRate);
    double municipalTax = Round.trimAmount(taxAmount * municipalRate);

    Zivilstand zivilstand = ((ZivilstandParameter) parameters.get(Gp.Zivilstand, ZivilstandParameter.class)).getValue();
    IPersoenlicheDaten pd = ((PersoenlicheDatenParameter) parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class))
        .getValue();
    double churchTax = 0;
    // churchTax holds a rate, not an amount; it stays 0 for non-members and is later multiplied by
    // the cantonal tax.
    switch (zivilstand) {
      case verheiratet:
      case eingetragene_Partnerschaft:
        // For couples one member is enough; the else branch only avoids setting the same rate
        // twice.
        if (isChurchMember(pd.getSteuerpflichtige1())) {
          churchTax = churchRate;
        } else if (isChurchMember(pd.getSteuerpflichtige2())) {
          churchTax = churchRate;
        }
        break;
      default:
        if (isChurchMember(pd.getSteuerpflichtige1())) {
          churchTax = churchRate;
        }
        break;
    }
    // Example: cantonal 300, municipal 200 and a church rate of 0.1 give 300 + 200 + 30 = 530
    // before rounding.
    double taxSum = cantonalTax + municipalTax + Round.trimAmount(cantonalTax * churchTax);
    taxSum = Round.round05(taxSum);
    // The reported rate and base use the full winnings, not the reduced taxable amount, so a tax
    // of 530 on 10000 reports 0.053.
    double taxRate = Round.trimPercent(taxSum / winnings);
    SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, winnings, taxRate, taxSum);
    owner.getSteuerKalkulation(result).addTeil(part);
  }

  /**
   * A null person, such as an absent second taxpayer, counts as a non-member; only the three
   * listed confessions return true.
   */
  private boolean isChurchMember(IPerson person) {
    if (person != null) {
      switch (person.getKonfession()) {
        case ChristKatholisch:
        case Reformiert:
        case RoemKatholisch:
          return true;
      }
    }
    return false;
  }
}
