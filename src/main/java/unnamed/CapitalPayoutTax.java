/*
 * Computes a capital-payout state tax directly from the cantonal tariff. The capital benefits are
 * totalled through the shared calculator, the family or basic payout tariff is chosen from the
 * splitting type, and the tariff amount for that total is rounded per module.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

final class CapitalPayoutTax extends CapitalBenefitTaxCalculation {
  /**
   * Supplies the capital total, the tax data provider and the locale. The same object is also
   * handed to the superclass.
   */
  final PensionCapitalTaxCalculator context;

  CapitalPayoutTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }


  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulationMethodResult);
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    TarifSplittingType p_TarifSplittingType = p_Calculator.getTarifSplittingType(iParameters, iSteuerKalkulationMethodResult.getWarnings());
    boolean p_MarriedTariff = p_TarifSplittingType == TarifSplittingType.Verheiratete;
    // Only the Verheiratete splitting type selects the family payout tariff. Every other type, and
    // a null result, gets the basic one.
    Tarif p_Tarif = p_MarriedTariff ? Tarif.KapitalauszahlungFamilientarif : Tarif.KapitalauszahlungGrundtarif;
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if(p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }

    double p_CantonalStateTaxTotal = p_TarifData.getSteuerbetrag(p_Base);
 
    double p_CantonalTarifRatio = 0.0;
    // A base of zero or less keeps the ratio at 0, so the tax is 0 and the division is skipped.
    // Otherwise ratio times base gives back the tariff amount, up to floating-point rounding.
    if (p_Base > 0.0) {
    	p_CantonalTarifRatio = p_CantonalStateTaxTotal / p_Base;
    }
    double p_CantonalStateTax = p_Base * p_CantonalTarifRatio;

    return p_Calculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
  }
}
