/*
 * Builds a complete tax breakdown by asking a TaxAmountProvider for each tax kind in a fixed
 * order: state, municipal, church, personal, fire service, gambling, real estate, wealth tax
 * reduction, then federal income tax. Each positive amount is added as one part. Between the
 * reduction and the federal tax, a separate MaximalTaxCalculator run adds its own parts and
 * warnings. All provider calls write into the one warnings collection of the result. After the
 * last part, the total is written back into the caller's parameters, so this call changes the
 * parameters object.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.parameters.AmountParameter;

/**
 * Provides the capability to calculate the {@link ISteuerKalkulation} based on various input parameters.
 */
public class CompleteTaxCalculation extends AbstractTaxCalculation {

  /**
   * The data provider goes to the base class; calculate reads it back through getTaxDataProvider
   * for both the amount provider and the maximal tax calculator.
   */
  public CompleteTaxCalculation(ITaxDataProvider taxdataProvider) {
    super(taxdataProvider);
  }

  /**
   * Calculates the {@link ISteuerKalkulation} according to the calculation parameters.
   */
  public IMethodResult<ISteuerKalkulation> calculate(IParameters parameters) {
    // The result starts with an empty SteuerKalkulation so parts can be added at once, and so an
    // error exit still returns a breakdown holding whatever parts were added before the failure.
    MethodResult<ISteuerKalkulation> result = new MethodResult<ISteuerKalkulation>();
    result.setResult(new SteuerKalkulation());
    WarningsCollection warnings = result.getWarnings();
    TaxAmountProvider am = new TaxAmountProvider(getTaxDataProvider(), getLocale());
    try {
      // Staatsssteuer
      double sst = am.getStateTax(parameters, warnings);
      // Only positive amounts become parts; zero or negative amounts are dropped without a
      // warning. Each part uses a rate of 1, so base and tax are the same number: 1200 yields base
      // 1200, rate 1, tax 1200.
      if (sst > 0) {
        getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.Staatssteuer, sst, 1, sst));
      }
      // Gemeindesteuer
      double gestBE = am.getLocalTax(parameters, warnings);
      if (gestBE > 0) {
        getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.Gemeindesteuer, gestBE, 1, gestBE));
      }
      // Kirchensteuer
      double kestBE = am.getChurchTax(parameters, warnings);
      if (kestBE > 0) {
        getSteuerKalkulation(result)
            .addTeil(new SteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, kestBE, 1, kestBE));
      }
      // Personalsteuer
      double pst = am.getPersonalTax(parameters, warnings);
      if (pst > 0) {
        getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.Personalsteuer, pst, 1, pst));
      }
      // Feuerwehr
      double feuerwehr = am.getFireTax(parameters, warnings);
      if (feuerwehr > 0) {
        getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.Feuerwehr, feuerwehr, 1, feuerwehr));
      }
      // Spielgewinnsteuer
      double spielgewinnsteuer = am.getGamblingTax(parameters, warnings);
      if (spielgewinnsteuer > 0) {
        getSteuerKalkulation(result).addTeil(
            new SteuerKalkulationTeil(Cpid.Spielgewinnsteuer, spielgewinnsteuer, 1, spielgewinnsteuer));
      }
      // Liegenschaftssteuer
      double realTax = am.getRealEstateTax(parameters, warnings);
      if (realTax > 0) {
        getSteuerKalkulation(result).addTeil(new SteuerKalkulationTeil(Cpid.Liegenschaftssteuer, realTax, 1, realTax));
      }
      // Vermögenssteuer-Abzug
      double reduction = am.getWealthTaxReduction(parameters, warnings, result);
      // Unlike the other getters, this one also receives the result being built, which by now
      // holds the parts added above.
      if (reduction > 0) {
        getSteuerKalkulation(result).addTeil(
            new SteuerKalkulationTeil(Cpid.VermoegenssteuerAbzug, reduction, 1, reduction));
      }
      // Maximalsteuer
      MaximalTaxCalculator maxC = new MaximalTaxCalculator(getTaxDataProvider(), getLocale());
      // The maximal tax runs as its own calculation with its own result. Its warnings are merged
      // even if it failed, but its parts are copied only on success, and its failure does not mark
      // this result as failed.
      IMethodResult<ISteuerKalkulation> maxRet = maxC.calculate(parameters);
      result.getWarnings().addAll(maxRet.getWarnings());
      if (maxRet.isSucceeded()) {
        for (ISteuerKalkulationTeil kt : maxRet.getResult().getKalkulationsDetails()) {
          getSteuerKalkulation(result).addTeil(kt);
        }
      }
      // Bundessteuern
      double bundessteuern = am.getFederalIncomeTax(parameters, warnings);
      if (bundessteuern > 0) {
        getSteuerKalkulation(result).addTeil(
            new SteuerKalkulationTeil(Cpid.EinkommenssteuerBund, bundessteuern, 1, bundessteuern));
      }
      // Reached only if no step threw, so after a TaxCalculationException the total parameter is
      // not written.
      parameters.add(new AmountParameter(Gp.TotalSteuerBetrag, result.getResult().getTotalSteuerBetrag()));
    } catch (TaxCalculationException e) {
      // A TaxCalculationException from any provider skips the remaining steps; parts and warnings
      // gathered so far stay in the returned result.
      result.setStatusError();
    }
    return result;
  }
}
