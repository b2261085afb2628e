package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IBLParameters;

/**
 * Taxes each partner's payout separately at the rate of the satzbestimmendes Einkommen, with 2% as
 * the minimum rate.
 */
final class BaselLandschaftCalculator extends CapitalBenefitTaxCalculation {

  final PensionCapitalTaxCalculator calculator;

  BaselLandschaftCalculator(PensionCapitalTaxCalculator calculator) {
    super(calculator);
    this.calculator = calculator;
  }

  /**
   * Calculate the amount as capital payout times the tax rate of the
   * satzbestimmendes Einkommen, with 2% as minimum tax rate.
   * For married couples and registered partners each partner's payout is taxed
   * separately and the rounded amounts are added.
   */
  @Override
  protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
    // Without BL-specific rate data no rate can be looked up, so an error is recorded and the
    // calculation is aborted.
    IBLParameters blData = calculator.getTaxRates(getSteuerjahr()).getBLParameters();
    if (blData == null) {
      calculator.addError(result, new MissingDataWarning(getClass().getName()+".einfacheStaatSteuer", "std.incometax.missing.bl.calculator", calculator.getLocale(), calculator.getTaxRates(getSteuerjahr())));
      throw new TaxCalculationException(calculator.formatMessage(""));
    }
    // Personal data is required because the rate-determining income is taken from each taxpayer's
    // data.
    PersoenlicheDatenParameter persDataParam = (PersoenlicheDatenParameter) parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);
		if(persDataParam==null)
		{
			calculator.addError(result, new MissingDataWarning(getClass().getName()+".einfacheStaatSteuer", "std.parameter.missing", calculator.getLocale(), Gp.PersoenlicheDaten.toString()));
			throw new MissingDataException(Gp.PersoenlicheDaten, "Personal data must be present in the parameters collection to calculate annual rent amount");
		}
    final ZivilstandParameter ZP=(ZivilstandParameter)parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
    Zivilstand zivilstand;
    if(ZP==null)
    {
        calculator.addWarning(result, new MissingDataWarning(getClass().getName()+".einfacheStaatSteuer", "std.taxrates.missing.civil.status", calculator.getLocale()));
        zivilstand=Zivilstand.ledig;
        parameters.add(new ZivilstandParameter(zivilstand));
    }
    else
        zivilstand=ZP.getValue();

    // Only married or registered-partner status taxes partner 2; otherwise partner 2's payout is
    // ignored even if present.
    boolean marriedTax=false;
    switch (zivilstand) {
        case eingetragene_Partnerschaft:
        case verheiratet:
            marriedTax=true;
            break;
    }


    ISteuerpflichtige steuerpflichtige=persDataParam.getValue().getSteuerpflichtige1(); // get the first steuerpflichtigen
    double capitalAmount=calculator.getKapitalleistungenPartner1(parameters, result);// get the capital amount
    // The rate depends on the payout itself through the income of the payout year, so each partner
    // gets an individual rate.
    double satzbestimmendesEinkommen=calculateRentAmount(steuerpflichtige, capitalAmount, getSteuerjahr(), result); //Determine satzbestimmendes Einkommen
    satzbestimmendesEinkommen=blData.getEffectiveSatzbestimmendesEinkommen(satzbestimmendesEinkommen, false, 0); //Get the effective satzbestimmendes Einkommen
    double tarif=blData.getSteuersatz(satzbestimmendesEinkommen); // get the tax rate for the satzbestimmendes Einkommen
    //Mindestesteuersatz is 2%
    tarif=Math.max(tarif, 0.02D);

    // calculate the latent tax bezugsjahr amount
    double bezugsJahrSteuer = capitalAmount*tarif;
    // Each partner's tax is rounded with round05 before summing, so the total can differ from
    // rounding the combined amount.
    double partner1Steuer=Round.round05(bezugsJahrSteuer);

    if(marriedTax)
    {
        steuerpflichtige=persDataParam.getValue().getSteuerpflichtige2(); // get the second steuerpflichtigen
        capitalAmount=calculator.getKapitalleistungenPartner2(parameters, result);// get the capital amount
        satzbestimmendesEinkommen=calculateRentAmount(steuerpflichtige, capitalAmount, getSteuerjahr(), result); //Determine satzbestimmendes Einkommen
        satzbestimmendesEinkommen=blData.getEffectiveSatzbestimmendesEinkommen(satzbestimmendesEinkommen, false, 0);
        tarif=blData.getSteuersatz(satzbestimmendesEinkommen); // get the tax rate for the satzbestimmendes Einkommen
        //Mindestesteuersatz is 2%
        tarif=Math.max(tarif, 0.02D);

        // calculate the latent tax bezugsjahr amount
        bezugsJahrSteuer = capitalAmount*tarif;
        // Partner 2's tax is added into partner1Steuer, which holds the combined amount from here
        // on.
        partner1Steuer+=Round.round05(bezugsJahrSteuer);
    }
    return partner1Steuer;
  }

  /**
   * Always reports success, which adds no separate church tax for this module in this calculation.
   */
  @Override
  protected boolean calculateKirchensteuer(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    return true;
  }

}
