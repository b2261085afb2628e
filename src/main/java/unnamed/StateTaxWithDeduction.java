/*
 * Computes capital-benefit state tax on the basic payout tariff after an optional fixed deduction.
 * calculateTaxableBase subtracts 5000 from the capital total when the federal calculator reports a
 * family tariff, then takes the tariff amount on the rest. It records a Staatssteuer part for a
 * positive rounded result and returns that result. The state, municipal and church overrides only
 * report success.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;

final class StateTaxWithDeduction extends CapitalBenefitTaxCalculation {
  final PensionCapitalTaxCalculator context;

  StateTaxWithDeduction(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }


  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulationMethodResult);
    //Apply deduction only if total capital amount is more than federal deduction
    double p_Deduction = calculateBundessteuer(iParameters, iSteuerKalkulationMethodResult);
    if (p_Deduction > 0.0) {
      // Example: a total of 20000 less 5000 gives 15000. A total of 3000, or exactly 5000, gives
      // 0, never a negative base.
      p_Base = p_Base > p_Deduction ? p_Base - p_Deduction : 0.0;
    }

    // The basic tariff is used regardless of splitting type or civil status.
    Tarif p_Tarif = Tarif.KapitalauszahlungGrundtarif;
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if(p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }

    double p_CantonalStateTax = 0.0;
    double p_CantonalStateTaxTotal = p_TarifData.getSteuerbetrag(p_Base);

    double p_CantonalTarifRatio = 0.0;
    // A base of zero or less keeps the ratio and the tax at 0 and skips the division.
    if (p_Base > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTaxTotal / p_Base;
    }
    p_CantonalStateTax = p_CantonalTarifRatio * p_Base;

    p_CantonalStateTax =  p_Calculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
    if (p_CantonalStateTax > 0.0) {
      //Store details of the tax calculation
      getSteuerKalkulation(iSteuerKalkulationMethodResult).addTeil(new SteuerKalkulationTeil(Cpid.Staatssteuer, p_Base, p_CantonalTarifRatio, p_CantonalStateTax));
    }
    return p_CantonalStateTax;
  }


  /**
   * Returns 5000 when FederalTaxCalculation.isFamilyTariff returns true and 0 otherwise, because
   * the flag tested is that method's result. Warnings from the federal calculator go into the
   * result's warning list.
   */
  private double calculateBundessteuer(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation) {
      FederalTaxCalculation  p_TaxCalculator = new FederalTaxCalculation(context.getTaxDataProvider(), context.getLocale());
      boolean p_SingleTarif = p_TaxCalculator.isFamilyTariff(iParameters, iSteuerKalkulation.getWarnings());
      //bundessteuer has constant rule of 5000
      return p_SingleTarif ? 5000.0 : 0.0;

  }

  @Override
  protected boolean calculateStaatssteuer(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation)
      throws MissingDataException {
    // Reports success without adding a part, since the Staatssteuer part is recorded in
    // calculateTaxableBase.
    return true;
  }


  @Override
  protected boolean calculateGemeindesteuer(IParameters iParameters,
      MethodResult<ISteuerKalkulation> iSteuerKalkulation) {
    // No municipal tax is computed here; success is reported.
    return true;
  }


  @Override
  protected boolean calculateKirchensteuer(IParameters iParameters,
      MethodResult<ISteuerKalkulation> iSteuerKalkulation) {
    // No church tax is computed here; success is reported.
    return true;
  }

}
