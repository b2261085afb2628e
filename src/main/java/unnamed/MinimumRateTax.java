/*
 * Computes the taxable amount of a capital payout from the total payout that the shared context
 * returns. A state tax calculator picks the tariff, and the module data supplies the table for it.
 * The tariff amount on the full payout is turned into a rate, which is cut to a third and floored
 * before it is applied to that payout. If the tariff cannot be chosen or the module has no table
 * for it, the method throws TaxCalculationException.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;

/**
 * Applies one third of the tariff rate to the full payout, with a floor of 0.5 percent.
 */
final class MinimumRateTax extends CapitalBenefitTaxCalculation {
  final PensionCapitalTaxCalculator context;

  MinimumRateTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }


  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulationMethodResult);
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    IMethodResult<Tarif> p_TarifResult   = p_Calculator.getTarif(iParameters, false);
    // Warnings are copied before the success check, so they are kept even when the method throws.
    iSteuerKalkulationMethodResult.getWarnings().add(p_TarifResult.getWarnings());
    if(!p_TarifResult.isSucceeded()) {
      throw new TaxCalculationException(context.formatMessage("error.calculating.income.tax.tariff"));
    }
    Tarif p_Tarif = p_TarifResult.getResult();
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    // A tariff can be chosen and still be missing from this module's data, which also throws.
    if(p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }
    double p_CantonalStateTaxTotal = p_TarifData.getSteuerbetrag(p_Base);

    double p_CantonalTarifRatio = 0.0;
    // The guard avoids dividing by zero, so a zero base leaves the ratio at 0.
    if (p_Base > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTaxTotal / p_Base;
    }

    // The floor also applies when the base is 0, but the product is then 0. For example, a ratio
    // of 0.012 gives 0.004, which is raised to 0.005.
    double p_CantonalStateTax1= p_Base * (Math.max(0.005, (p_CantonalTarifRatio/3)));
    // For example, a base of 100000 with a ratio of 0.03 gives 0.01, so 1000 before the module's
    // trim rounding.
    return p_Calculator.roundTaxAmountTrim(p_CantonalStateTax1,iParameters.getModule());
  }
}
