/*
 * Taxes capital benefits separately per partner on the basic payout tariff. calculateTaxableBase
 * resolves the civil status and taxes partner 1's capital, plus partner 2's for married or
 * registered partners. It records a Staatssteuer part for each positive amount and returns their
 * sum. The state, municipal and church overrides do no work and report success, so every part this
 * class adds comes from calculateTaxableBase.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.data.ITarif;

final class StateTaxWithCivilStatus extends CapitalBenefitTaxCalculation {

	/**
	 * Supplies the partner capital amounts, data provider and locale, and is also passed to the
	 * superclass.
	 */
	final PensionCapitalTaxCalculator context;
	
StateTaxWithCivilStatus(PensionCapitalTaxCalculator context) { 
	  super(context);
	  this.context = context;
	}


  /**
   * tax calculation is calculate individualy for partners
   */
  @Override
  protected double calculateTaxableBase(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulationMethodResult) throws Exception {
    ZivilstandParameter p_Zivilstand = (ZivilstandParameter)iParameters.get(Gp.Zivilstand,ZivilstandParameter.class);
    // A missing civil status adds a MissingDataWarning and falls back to ledig. That default is
    // also added to the shared parameters.
    if(p_Zivilstand == null) {
      context.addWarning(iSteuerKalkulationMethodResult, new MissingDataWarning(getClass().getName()+".einfacheStaatSteuer", "std.taxrates.missing.civil.status", context.getLocale()));
      p_Zivilstand = new ZivilstandParameter(Zivilstand.ledig);
      iParameters.add(p_Zivilstand);
    }
    Zivilstand p_Zivilstand_Type = p_Zivilstand.getValue();
    boolean p_Married = false;
    // Only verheiratet and eingetragene_Partnerschaft count as married; every other status taxes
    // partner 1 alone.
    switch (p_Zivilstand_Type) {
    case verheiratet:
    case eingetragene_Partnerschaft:
      p_Married = true;
      break;
    default:
      p_Married = false;
      break;
    }

    StaatssteuerCalculator p_PartnerCalculator = new StaatssteuerCalculator(context.getTaxDataProvider(), context.getLocale());

    //First partner
    double p_Base1 = context.getKapitalleistungenPartner1(iParameters, iSteuerKalkulationMethodResult);
    double p_CantonalStateTax = 0.0;
    // Partner 1 is always taxed on the basic payout tariff, whatever the civil status, and partner
    // 2 reuses the same tariff data.
    Tarif p_Tarif = Tarif.KapitalauszahlungGrundtarif;
    ITarif p_TarifData = getModuleData(iParameters).getTarif(p_Tarif);
    if (p_TarifData == null) {
      throw new TaxCalculationException("Tarif "+p_Tarif.toString()+" is not defined for Kanton " + iParameters.getModule());
    }
    double p_CantonalStateTaxTotal = p_TarifData.getSteuerbetrag(p_Base1);

    double p_CantonalTarifRatio = 0.0;
    // A zero or negative base keeps the ratio and the tax at 0 and skips the division.
    if (p_Base1 > 0.0) {
      p_CantonalTarifRatio = p_CantonalStateTaxTotal / p_Base1;
    }
    p_CantonalStateTax = p_CantonalTarifRatio * p_Base1;

    //Round and check if positive tax found
    p_CantonalStateTax =  p_PartnerCalculator.roundTaxAmountTrim(p_CantonalStateTax,iParameters.getModule());
    if (p_CantonalStateTax > 0.0) {
       //Store details of the tax calculation
       getSteuerKalkulation(iSteuerKalkulationMethodResult).addTeil(new SteuerKalkulationTeil(Cpid.Staatssteuer, p_Base1, p_CantonalTarifRatio, p_CantonalStateTax));
    }

    if (p_Married) {
      //partner 2
      double p_Base2 = context.getKapitalleistungenPartner2(iParameters, iSteuerKalkulationMethodResult);
      // The tariff is applied to each partner's amount alone, not to their sum. Example: if the
      // tariff gives 5000 on 100000 and 2400 on 60000, the method returns 7400, each half rounded
      // before adding.
      p_CantonalStateTaxTotal = p_TarifData.getSteuerbetrag(p_Base2);
      p_CantonalTarifRatio = 0.0;
      if (p_Base2 > 0.0) {
        p_CantonalTarifRatio = p_CantonalStateTaxTotal / p_Base2;
      }
      double p_CantonalStateTax2 = p_CantonalTarifRatio * p_Base2;
      p_CantonalStateTax2 =  p_PartnerCalculator.roundTaxAmountTrim(p_CantonalStateTax2,iParameters.getModule());
      if (p_CantonalStateTax2 > 0.0) {
        //Store details of the tax calculation
        getSteuerKalkulation(iSteuerKalkulationMethodResult).addTeil(new SteuerKalkulationTeil(Cpid.Staatssteuer, p_Base2, p_CantonalTarifRatio, p_CantonalStateTax2));
      }
      return p_CantonalStateTax + p_CantonalStateTax2;
    }
    return p_CantonalStateTax;
  }


  @Override
  protected boolean calculateStaatssteuer(IParameters iParameters, MethodResult<ISteuerKalkulation> iSteuerKalkulation)
      throws MissingDataException {
    // Reports success without adding a part, since the Staatssteuer parts are recorded in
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
