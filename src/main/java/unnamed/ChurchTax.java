/*
 * Computes capital-benefit state tax from the payout tariff and derives church tax from state tax
 * already recorded. calculateTaxableBase picks the family or basic payout tariff by splitting type
 * and returns the rounded tariff amount for the capital total. calculateKirchensteuer sums the
 * Staatssteuer parts present in the result and passes that sum to the church tax calculator. It
 * then records a Kirchensteuer part whose ratio is church tax over that state-tax sum.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.Iterator;
import java.util.List;

final class ChurchTax extends CapitalBenefitTaxCalculation {
  /**
   * Supplies the capital total, the tax data provider and the locale. It is also passed to the
   * superclass.
   */
  final PensionCapitalTaxCalculator context;

  ChurchTax(PensionCapitalTaxCalculator context) {
    super(context);
    this.context = context;
  }

  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation) throws Exception {
    double p_Base = context.getTotalKapitalleistungen(iParameters, iSteuerKalkulation);
    StaatssteuerCalculator p_Calculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());
    TarifSplittingType p_TarifSplittingType = p_Calculator.getTarifSplittingType(iParameters, iSteuerKalkulation.getWarnings());
    boolean p_MarriedTariff = p_TarifSplittingType == TarifSplittingType.Verheiratete;
    Tarif p_Tarif = p_MarriedTariff ? Tarif.KapitalauszahlungFamilientarif : Tarif.KapitalauszahlungGrundtarif;
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if (p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }

    double p_CantonalStateTax = 0.0;
    double p_CantonalStateTaxTotal = p_TarifData.getSteuerbetrag(p_Base);


    p_CantonalStateTax = p_CantonalStateTaxTotal;

    double p_CantonalTarifRatio = 0.0;
    // A zero or negative base leaves the ratio and the tax at 0 and avoids dividing by zero. For a
    // positive base, the product equals the tariff amount up to floating-point rounding.
    if (p_Base > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTax / p_Base;
    }
    p_CantonalStateTax = p_CantonalTarifRatio * p_Base;



    return p_Calculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
  }


  /**
   * Adds the tax amounts of every Staatssteuer part held by the result at call time, and a null or
   * empty list gives 0. Church tax therefore reflects only the state-tax parts recorded before
   * this call.
   */
  protected double sumStateTax(MethodResult<ISteuerKalkulation> iSteuerKalkulation){
    double p_Pressanonce=0.0;
    List<ISteuerKalkulationTeil> p_StaatList = iSteuerKalkulation.getResult().getKalkulationDetails(Cpid.Staatssteuer);
    if (p_StaatList != null && p_StaatList.size() > 0) {
      Iterator<ISteuerKalkulationTeil> p_It = p_StaatList.iterator();
      while(p_It.hasNext()) {
        ISteuerKalkulationTeil p_Detail = p_It.next();
        p_Pressanonce += p_Detail.getSteuerBetrag();
      }
    }
    return p_Pressanonce;
  }

  /**
   * Calculates Kirchensteuer
   *
   * @param iParameters        det parameters
   * @param iSteuerKalkulation the calculation result
   * @return true if successfull
   */
  @Override
  protected boolean calculateKirchensteuer(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation) {
    double p_Staat = sumStateTax(iSteuerKalkulation);
	IMethodResult<IKirchensteuerKalkulation> p_KirchensteuerResult = new ChurchTaxCalculator(context.getTaxDataProvider(), context.getLocale()).calculateKapitalleistungenKirchensteuer(iParameters, p_Staat);
    // Warnings are merged before the success check, so the church calculator's messages are kept
    // even when it fails.
    iSteuerKalkulation.getWarnings().add(p_KirchensteuerResult.getWarnings());
    if(!p_KirchensteuerResult.isSucceeded()) {
      // On failure the whole calculation is marked as an error and no Kirchensteuer part is added.
      iSteuerKalkulation.setStatusError();
      return false;
    }
    IKirchensteuerKalkulation p_Kirchensteuer = p_KirchensteuerResult.getResult();
    
    double p_CantonalTarifRatio = 0.0;
    double p_Base = p_Staat;
    double p_ChurchTaxTotal = p_Kirchensteuer.getTotalSteuerBetrag();
    
    // Example: a state tax of 4000 and a church tax of 400 give a ratio of 0.1. With no state tax
    // the ratio stays 0, yet a positive church amount is still stored.
    if (p_Base > 0.0) {
      p_CantonalTarifRatio = p_ChurchTaxTotal / p_Base;
    }
    //Store details of the tax calculation
    if (p_ChurchTaxTotal > 0.0) {
      getSteuerKalkulation(iSteuerKalkulation).addTeil(new SteuerKalkulationTeil(Cpid.Kirchensteuer, p_Base, p_CantonalTarifRatio, p_ChurchTaxTotal));
    }
    return true;
  }
}
