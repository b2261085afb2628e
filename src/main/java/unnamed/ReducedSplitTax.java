/*
 * Computes capital-benefit state tax by income splitting with a low minimum rate. The capital
 * total is divided by the module's splitting rate for the tax year, and the quotient is rounded
 * per year and module. The tariff's effective rate on that quotient is taken, and 40% of it, but
 * at least 0.8%, is charged on the full total before rounding per module.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.TarifSplittingType;

final class ReducedSplitTax extends CapitalBenefitTaxCalculation {
  final PensionCapitalTaxCalculator context;

  ReducedSplitTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }


  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulationMethodResult);
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    // Tariff warnings are merged before the success check so they survive a failure, which is then
    // raised as a TaxCalculationException.
    IMethodResult<Tarif> p_TarifResult   = p_Calculator.getTarif(iParameters, false);
    iSteuerKalkulationMethodResult.getWarnings().add(p_TarifResult.getWarnings());
    if(!p_TarifResult.isSucceeded()) {
      throw new TaxCalculationException(context.formatMessage("error.calculating.income.tax.tariff"));
    }
    Tarif p_Tarif = p_TarifResult.getResult();
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if(p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }
    int p_Steuerjahr = getSteuerjahr();
    TarifSplittingType p_TarifSplittingType = p_Calculator.getTarifSplittingType(iParameters, iSteuerKalkulationMethodResult.getWarnings());
    ITaxRates p_TaxRates = context.getTaxRates(p_Steuerjahr);
    // The divisor comes from the tax-year rates for this module and splitting type. Rounding the
    // quotient first means the tariff is read at a year-rounded amount.
    double p_CantonalIncomeSplit = p_Base / p_TaxRates.getEinkommenSplittingSatz(iParameters.getModule(), p_TarifSplittingType);

    p_CantonalIncomeSplit = p_Calculator.roundSteuerAmountYear(p_CantonalIncomeSplit, iParameters.getModule(), p_Steuerjahr);
    double p_CantonalStateTaxForSplitBase= p_TarifData.getSteuerbetrag(p_CantonalIncomeSplit);
    double p_CantonalTarifRatio = 0.0;
    if (p_CantonalIncomeSplit > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTaxForSplitBase / p_CantonalIncomeSplit;
    }

   // Example on a total of 100000: a ratio of 0.05 gives 0.02, so the tax is 2000. A ratio of 0.01
   // gives 0.004, which is raised to 0.008, so the tax is 800. A zero split amount also yields
   // 800.
   double p_CantonalStateTax= p_Base * (Math.max(0.008, (p_CantonalTarifRatio*0.4)));
    return p_Calculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
  }
}
