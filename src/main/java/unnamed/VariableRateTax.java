/*
 * Computes capital-benefit state tax at a clamped rate. The tariff's effective rate is read on one
 * fifteenth of the capital total. It is limited to 1.5%–2.6% for the Verheiratete splitting type
 * and to 2%–4% otherwise, then charged on the full total and rounded per module.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

final class VariableRateTax extends CapitalBenefitTaxCalculation {
  final PensionCapitalTaxCalculator context;

  VariableRateTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }


  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulationMethodResult);
    // The tariff is evaluated only on this fifteenth; the full total is used again when the
    // clamped rate is applied.
    double p_DividedBase = p_Base/15;
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    IMethodResult<Tarif> p_TarifResult   = p_Calculator.getTarif(iParameters, false);
    // Tariff warnings are merged before the success check so they survive a failure, which is then
    // raised as a TaxCalculationException.
    iSteuerKalkulationMethodResult.getWarnings().add(p_TarifResult.getWarnings());
    if(!p_TarifResult.isSucceeded()) {
      throw new TaxCalculationException(context.formatMessage("error.calculating.income.tax.tariff"));
    }
    Tarif p_Tarif = p_TarifResult.getResult();
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if(p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }
    double p_CantonalRate;

    TarifSplittingType p_TarifSplittingType = p_Calculator.getTarifSplittingType(iParameters, iSteuerKalkulationMethodResult.getWarnings());
    boolean p_MarriedTariff = p_TarifSplittingType == TarifSplittingType.Verheiratete;

    double p_CantonalStateTaxForSplitBase= p_TarifData.getSteuerbetrag(p_DividedBase);

    double p_CantonalTarifRatio = 0.0;
    // A zero total leaves the ratio at 0, and the clamp then lifts it to the lower bound, but the
    // tax stays 0 because the base is 0.
    if (p_DividedBase > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTaxForSplitBase / p_DividedBase;
    }

    if (p_MarriedTariff)
      // For married rate has to be between 1.5% and 2.6%
      p_CantonalRate = Math.min(Math.max(0.015, p_CantonalTarifRatio), 0.026);
    else
      // For single rate has to be between 2% and 4%
      p_CantonalRate = Math.min(Math.max(0.02, p_CantonalTarifRatio), 0.04);
    // Example: a total of 150000 gives 10000, and a tariff of 300 on it gives a ratio of 0.03. A
    // single person keeps 0.03 and pays 4500, while a married person is capped at 0.026 and pays
    // 3900.
    double p_CantonalStateTax= p_Base * (p_CantonalRate);
    return p_Calculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
  }
}
