/*
 * Computes capital-benefit state tax in two stages. calculateTaxableBase divides the capital total
 * by the module's splitting rate and rounds the quotient per year. It then takes the tariff's
 * effective rate on that quotient and charges a fifth of that rate on the full total.
 * calculateStaatssteuer reads its base from getTaxableBase and multiplies it by the cantonal
 * Steuerfuss. It records a Staatssteuer part and passes a positive amount on to
 * CantonalTaxCalculator.calculateStateIncomeTaxFromBase.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.TarifSplittingType;

final class SplitIncomeTax extends CapitalBenefitTaxCalculation {
  final PensionCapitalTaxCalculator context;

  SplitIncomeTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }

  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulation);
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    // Tariff warnings are merged before the success check so they survive a failure, which is then
    // raised as a TaxCalculationException.
    IMethodResult<Tarif> p_TarifResult   = p_Calculator.getTarif(iParameters, false);
    iSteuerKalkulation.getWarnings().add(p_TarifResult.getWarnings());
    if(!p_TarifResult.isSucceeded()) {
      throw new TaxCalculationException(context.formatMessage("error.calculating.income.tax.tariff"));
    }
    Tarif p_Tarif = p_TarifResult.getResult();
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if(p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }
    int p_Steuerjahr = getSteuerjahr();
    TarifSplittingType p_TarifSplittingType = p_Calculator.getTarifSplittingType(iParameters, iSteuerKalkulation.getWarnings());
    ITaxRates p_TaxRates = context.getTaxRates(p_Steuerjahr);
    double p_CantonalIncomeSplit = p_Base / p_TaxRates.getEinkommenSplittingSatz(iParameters.getModule(), p_TarifSplittingType);

    p_CantonalIncomeSplit = p_Calculator.roundSteuerAmountYear(p_CantonalIncomeSplit, iParameters.getModule(), p_Steuerjahr);
    double p_CantonalStateTaxForSplitBase= p_TarifData.getSteuerbetrag(p_CantonalIncomeSplit);

    double p_CantonalTarifRatio = 0.0;
    if (p_CantonalIncomeSplit > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTaxForSplitBase / p_CantonalIncomeSplit;
    }
    // Example: a ratio of 0.05 on a total of 100000 gives 100000 × 0.01 = 1000 before rounding. A
    // zero split amount gives 0.
    double p_CantonalStateTax= p_Base * (p_CantonalTarifRatio/5);
    return p_Calculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
  }

  @Override
  protected boolean calculateStaatssteuer(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation)
      throws Exception {
    double base = getTaxableBase();

    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());

    // The Steuerfuss scales the base: a base of 1000 with a Steuerfuss of 1.2 gives 1200. This is
    // rounded with roundTaxAmount rather than the trimming variant used for the base.
    double p_CantonalTarifRatio = p_Calculator.getKantonalSteuerfuss(iParameters, iSteuerKalkulation.getWarnings());
    double p_CantonalTaxAmount = base * p_CantonalTarifRatio;
    p_CantonalTaxAmount =  p_Calculator.roundTaxAmount(p_CantonalTaxAmount,iParameters.getModule());

    if (p_CantonalTaxAmount > 0.0) {
        //Store details of the tax calculation
      getSteuerKalkulation(iSteuerKalkulation).addTeil(new SteuerKalkulationTeil(Cpid.Staatssteuer, base, p_CantonalTarifRatio, p_CantonalTaxAmount));
    }

    // Only a positive amount records a part and reaches the cantonal calculator. A zero amount
    // skips both, and the method reports success either way.
    if (p_CantonalTaxAmount > 0.0) {
      ITaxRates p_TaxRates = context.getTaxRates(getSteuerjahr());
      new CantonalTaxCalculator(context.getTaxDataProvider(), context.getLocale()).calculateStateIncomeTaxFromBase(p_TaxRates, iParameters, iSteuerKalkulation, p_CantonalTaxAmount);
    }
    return true;
  }
}
