/*
 * Computes municipal income, wealth and capitalization tax for one parameter set. Each calculation
 * reads the module and tax year, the municipality split and that year's rates, returning early
 * with an error if any is missing. It then either hands off to a module-specific calculator or
 * runs a standard path: get a base amount, check every municipality in the split, then build one
 * part per municipality as share × rate, rounded. The combined method runs income and then wealth
 * into one result, and the income and wealth paths write their totals back into the parameters.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.GemeindeSteuerKalkulation;
import com.beltavia.tax.components.impl.GemeindesteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;

/**
 * The addError, addWarning, getLocale, getTaxDataProvider and getGemeindeSteuerKalkulation calls
 * are not declared here, so they come from AbstractTaxCalculation.
 */
public class MunicipalTaxCalculation extends AbstractTaxCalculation
{
  public MunicipalTaxCalculation(ITaxDataProvider taxDataProvider)
  {
    super( taxDataProvider );
  }

  /**
   * The locale is what getLocale() passes to every warning built below, and to each delegated
   * calculator.
   */
  public MunicipalTaxCalculation(ITaxDataProvider taxDataProvider, java.util.Locale locale)
  {
    super( taxDataProvider, locale );
  }

  /**
   * einkommenssteuerGemeinde
   *
   * @param parameters IParameters
   * @return IMethodResult
   */
  public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalIncomeTax(IParameters parameters)
  {
    // The result and its empty calculation are created before any checks, so each early return
    // still hands back a result object that can be read.
    MethodResult<IGemeindesteuerKalkulation> result = new MethodResult<IGemeindesteuerKalkulation>();
    result.setResult( new GemeindeSteuerKalkulation() );

    Module module;
    int steuerjahr;
    // getModule and getSteuerjahr signal an absent value with MissingDataException, and the name
    // of the missing parameter goes into the warning.
    try
    {
      // Extract parameters
      module = parameters.getModule();
      steuerjahr = parameters.getSteuerjahr();
    }
    catch (MissingDataException ex)
    {
      addError( result,
                new MissingDataWarning( this.getClass().getName() + ".einkommenssteuerGemeinde",
                                        "std.parameter.missing", getLocale(),
                                        ex.getParameter().toString() ) );
      return result;
    }
    // The income split lists the municipalities and the share of the tax each one gets; a null
    // lookup means the parameter is absent.
    GemeindeSplitParameter gemeindeSplitParamter = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
    if (gemeindeSplitParamter == null)
    {
      addError( result,
                                    new MissingDataWarning( this.getClass().getName() + ".einkommenssteuerGemeinde",
                                                            "std.parameter.missing", getLocale(),
                                                            Gp.VGemeindeSplitEinkommen.toString()));
      return result;
    }
    IGemeindeSplit split = gemeindeSplitParamter.getValue();
    // The year's rates feed every later step, including the delegated calculators, so a missing
    // year stops the calculation here.
    ITaxRates taxRates = getTaxDataProvider().getTaxData(steuerjahr);
    if (taxRates == null)
    {
      addError( result,
                new MissingDataWarning( this.getClass().getName() + ".einkommenssteuerGemeinde",
                                        "std.taxrates.missing.year", getLocale(),
                                        Integer.valueOf( steuerjahr ) ) );
      return result;
    }

    // VS, AI, GE and BS return from their own calculators and never reach the write-back at the
    // end of the default branch. BS is the only one not given this result and returns its own.
    switch (module)
    {
      case VS:
        IncomeTaxCalculator incomeTaxCalculator = new IncomeTaxCalculator( getTaxDataProvider(), getLocale() );
        return incomeTaxCalculator.calculateMunicipalIncomeTax( taxRates, parameters, result, this );
      case AI:
        MunicipalTaxCalculator municipalTaxCalculator = new MunicipalTaxCalculator( getTaxDataProvider(), getLocale() );
        return municipalTaxCalculator.calculateMunicipalIncomeTax( taxRates, parameters, result, this );
      case GE:
        CantonalTaxCalculator cantonalTaxCalculator = new CantonalTaxCalculator( getTaxDataProvider(), getLocale() );
        return cantonalTaxCalculator.calculateLocalIncomeTax( taxRates, parameters, result, this );
      case BS:
        GemeindeSplitTaxCalculator splitTaxCalculator = new GemeindeSplitTaxCalculator( getTaxDataProvider() , getLocale());
        return splitTaxCalculator.localIncomeTax(taxRates, parameters, this);
      default:
        // Standard tax calculations

        TaxAmountProvider taxAmounts = new TaxAmountProvider(getTaxDataProvider(), getLocale());
        // Get the Festtaxkalkulation
        double tax = 0.0;
        try
        {
          // Warnings from the base calculation go straight into this result's warning list. On
          // failure only the status is set, with no further message added here.
          tax = taxAmounts.getSimpleStateIncomeTax( parameters, result.getWarnings() );
        }
        catch (TaxCalculationException ex1)
        {
          result.setStatusError();
          return result;
        }
        IModuleData moduleData = taxRates.getModuleData(module);

        // Test Gemeinden
        boolean gemeindeUngueltig = false;
        // Every municipality is checked before any part is built, so all unknown IDs are reported
        // together and no partial parts are added when one is invalid.
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
          int gemeindeId = teil.getGemeindeId();
          IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
          if (vgemeinde == null)
          {
            addWarning( result,
                        new WrongDataWarning( getClass().getName() + ".einkommenssteuerGemeinde",
                                              "tax.community.not.exists", getLocale(),
                                              new Integer( gemeindeId ) ) );
            gemeindeUngueltig = true;
          }
        }
        if (gemeindeUngueltig)
        {
          result.setStatusError();
          return result;
        }
        // Each lookup here is known to be non-null, because the loop above returned on any missing
        // municipality.
        for(IGemeindeSplit.ITeil teil : split.getTeilen())
        {
          int gemeindeId = teil.getGemeindeId();
          double teilPercentage = teil.getTeil();
          IVGemeinde gemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
          try
          {

            // The municipal rate is scaled by the module factor. For example, a Steuerfuss of 120
            // in a module outside the 1.0 list gives 120 × 0.01 = 1.2, while a listed module uses
            // the Steuerfuss unchanged.
            double factor = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * getMunicipalRateFactor(module);
            // The split share multiplies the base tax directly, so it is a fraction and not a
            // percent: a base of 1000 with a share of 0.4 gives 400 before rounding.
            double teilTax = Round.round05(tax*teilPercentage);
            // Continuing the example, 400 × 1.2 = 480 before the module's income rounding.
            double steuerBetrag = roundIncomeTax(teilTax * factor, module);

            GemeindesteuerKalkulationTeil teilKalkulation = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer,
                gemeindeId,
                teilTax, //basisBetrag
                factor, //steuerFuss
                steuerBetrag //steuerBetrag
                );


            // Parts build up in the result's calculation, and its total is the sum later read by
            // getTotalSteuerBetrag.
            getGemeindeSteuerKalkulation(result).addTeil(teilKalkulation);
          }
          catch (Exception ex3)
          {
            // Any exception in one municipality ends the calculation with an error, but the parts
            // already added stay in the result.
            addError( result,
                      new CalculationWarning( getClass().getName() + ".einkommenssteuerGemeinde",
                                              "local.income.tax.calculation.error", getLocale(),
                                              ex3.getMessage() ) );
            return result;
          }

        }
        // The income total is published for later steps, but only on this standard path.
        parameters.add( new AmountParameter(
            Gp.EinkommenssteuerGemeinde, result.getResult().getTotalSteuerBetrag()));

        return result;
    }
  }

  /**
   * vermögenssteuerGemeinde
   *
   * @param parameters IParameters
   * @return IMethodResult
   */
  public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalWealthTax(IParameters parameters)
  {
    // Wealth follows the same steps as income, except for the split parameter, the base amount,
    // the rounding and the part type.
    MethodResult<IGemeindesteuerKalkulation> result = new MethodResult<IGemeindesteuerKalkulation>();
    result.setResult( new GemeindeSteuerKalkulation() );

    Module module;
    int steuerjahr;
    try
    {
      // Extract parameters
      module = parameters.getModule();
      steuerjahr = parameters.getSteuerjahr();
    }
    catch (MissingDataException ex)
    {
      addError( result,
                new MissingDataWarning( this.getClass().getName() + ".vermoegenssteuerGemeinde",
                                        "std.parameter.missing", getLocale(),
                                        ex.getParameter().toString() ) );
      return result;
    }
    // The wealth split is a separate parameter from the income split, so shares may differ between
    // the two taxes.
    GemeindeSplitParameter gemeindeSplitParamter = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);
    if (gemeindeSplitParamter == null)
    {
      addError( result,
                                    new MissingDataWarning( this.getClass().getName() + ".vermoegenssteuerGemeinde",
                                                            "std.parameter.missing", getLocale(),
                                                            Gp.VGemeindeSplitVermoegen.toString()));
      return result;
    }
    IGemeindeSplit split = gemeindeSplitParamter.getValue();
    ITaxRates taxRates = getTaxDataProvider().getTaxData(steuerjahr);
    if (taxRates == null)
    {
      addError( result,
                new MissingDataWarning( this.getClass().getName() + ".vermoegenssteuerGemeinde",
                                        "std.taxrates.missing.year", getLocale(),
                                        Integer.valueOf( steuerjahr ) ) );
      return result;
    }

    // There is no VS case, so VS wealth tax runs the standard path below, unlike VS income tax.
    switch (module)
    {
      case AI:
        MunicipalTaxCalculator municipalTaxCalculator = new MunicipalTaxCalculator( getTaxDataProvider(), getLocale() );
        return municipalTaxCalculator.calculateMunicipalWealthTax( taxRates, parameters, result, this );
      case GE:
        CantonalTaxCalculator cantonalTaxCalculator = new CantonalTaxCalculator( getTaxDataProvider(), getLocale() );
        return cantonalTaxCalculator.calculateLocalWealthTax( taxRates, parameters, result, this );
      case BS:
        GemeindeSplitTaxCalculator splitTaxCalculator = new GemeindeSplitTaxCalculator( getTaxDataProvider() , getLocale());
        return splitTaxCalculator.localWealthTax(taxRates, parameters, this);
      default:
        // Standard tax calculations

        TaxAmountProvider taxAmounts = new TaxAmountProvider(getTaxDataProvider(), getLocale());
        // Get the Festtaxkalkulation
        double tax = 0.0;
        try
        {
          // The wealth base comes from its own provider method, and its warnings collect in this
          // result just as for income.
          tax = taxAmounts.getSimpleStateWealthTax( parameters, result.getWarnings() );
        }
        catch (TaxCalculationException ex1)
        {
          result.setStatusError();
          return result;
        }
        IModuleData moduleData = taxRates.getModuleData(module);

        // Test Gemeinden
        boolean gemeindeUngueltig = false;
        // As for income, all municipalities are checked first so that a bad ID leaves no partial
        // parts.
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
          int gemeindeId = teil.getGemeindeId();
          IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
          if (vgemeinde == null)
          {
            addWarning( result,
                        new WrongDataWarning( getClass().getName() + ".vermoegenssteuerGemeinde",
                                              "tax.community.not.exists", getLocale(),
                                              new Integer( gemeindeId ) ) );
            gemeindeUngueltig = true;
          }
        }
        if (gemeindeUngueltig)
        {
          result.setStatusError();
          return result;
        }
        for(IGemeindeSplit.ITeil teil : split.getTeilen())
        {
          int gemeindeId = teil.getGemeindeId();
          double teilPercentage = teil.getTeil();
          IVGemeinde gemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
          try
          {

            double factor = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * getMunicipalRateFactor(module);
            // The wealth share is rounded to two decimals, where the income share uses round05.
            double teilTax = Round.roundToScale(tax*teilPercentage, 2);
            // Wealth rounding uses its own module list, though it currently matches the income
            // list.
            double steuerBetrag = roundWealthTax(teilTax * factor, module);

            GemeindesteuerKalkulationTeil teilKalkulation = new GemeindesteuerKalkulationTeil(Cpid.GemeindeVermoegenssteuer,
                gemeindeId,
                teilTax, //basisBetrag
                factor, //steuerFuss
                steuerBetrag //steuerBetrag
                );
            getGemeindeSteuerKalkulation(result).addTeil(teilKalkulation);

          }
          catch (Exception ex3)
          {
            // As for income, parts built before the failure stay in the result.
            addError( result,
                      new CalculationWarning( getClass().getName() + ".vermoegenssteuerGemeinde",
                                              "local.wealth.tax.calculation.error", getLocale(),
                                              ex3.getMessage() ) );
            return result;
          }
        }
        // The wealth total is published under its own key, separate from the income total.
        parameters.add( new AmountParameter(
            Gp.VermoegenssteuerGemeinde, result.getResult().getTotalSteuerBetrag()));

        return result;
    }
  }

  public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalTax(IParameters parameters)
  {
    // Income runs first, and wealth runs only if income succeeded. A failed income result is
    // returned with just its own parts.
    IMethodResult<IGemeindesteuerKalkulation> result = calculateMunicipalIncomeTax( parameters );

    if (result.isSucceeded())
    {
      IMethodResult<IGemeindesteuerKalkulation> wealthresult = calculateMunicipalWealthTax( parameters );
      // Wealth warnings are merged into the income result, so the caller sees both sets.
      result.getWarnings().add( wealthresult.getWarnings() );
      // Where the two statuses differ, the wealth status replaces the income one. A succeeded
      // income result therefore takes on any failure from wealth.
      if (result.getStatus() != wealthresult.getStatus())
      {
        ((MethodResult<IGemeindesteuerKalkulation>)result).setStatus( wealthresult.getStatus() );
      }
      // Wealth parts are appended to the income calculation, so the total read below covers both
      // taxes.
      GemeindeSteuerKalkulation totalResult = (GemeindeSteuerKalkulation)result.getResult();
      for(IGemeindesteuerKalkulationTeil teil : wealthresult.getResult().getKalkulationsDetails())
      {
        totalResult.addTeil(teil);
      }
    }
    // The combined total is written even when income failed; in that case it holds whatever income
    // parts were built.
    parameters.add( new AmountParameter( Gp.Gemeindesteuer,
                                         result.getResult().getTotalSteuerBetrag() ) );
    return result;
  }

  /**
   * Scales a municipality's Steuerfuss into the multiplier used on the base share: 1.0 for VS, AR,
   * BE, JU, LU, NW and OW, and 0.01 for every other module.
   */
  public double getMunicipalRateFactor(Module module)
  {
    switch (module)
    {
      case VS:return 1.0;
      case AR:return 1.0;
      case BE:return 1.0;
      case JU:return 1.0;
      case LU:return 1.0;
      case NW:return 1.0;
      case OW:return 1.0;

      default:return 0.01;
    }
  }
  /**
   * Income amounts for SZ, SH, GR, BS and ZG use roundDecimals, and all other modules use round05.
   */
  public double roundIncomeTax(double amount, Module module)
  {
    switch (module)
    {
      case SZ:
      case SH:
      case GR:
      case BS:
      case ZG:
        return Round.roundDecimals(amount);
      default:
        return Round.round05(amount);
    }
  }
  /**
   * Wealth amounts use the same module split as income: roundDecimals for SZ, SH, GR, BS and ZG,
   * and round05 otherwise.
   */
  public double roundWealthTax(double amount, Module module)
  {
    switch (module)
    {
      case SZ:
      case SH:
      case GR:
      case BS:
      case ZG:
        return Round.roundDecimals(amount);
      default:
        return Round.round05(amount);
    }
  }

  /**
   * gemeindeSteuerfürKapitalisierungausVorsorge
   *
   * @param parameters IParameters
   * @param vorsorgeKapital double
   * @param vorsorgeErtrag double
   * @return IMethodResult
   */
  public IMethodResult<IGemeindesteuerKalkulation> calculateCapitalizationMunicipalTax(IParameters parameters,
      double vorsorgeKapital, double vorsorgeErtrag)
  {
    MethodResult<IGemeindesteuerKalkulation> result = new MethodResult<IGemeindesteuerKalkulation>();
    result.setResult( new GemeindeSteuerKalkulation() );

    Module module;
    int steuerjahr;
    try
    {
      // Extract parameters
      module = parameters.getModule();
      steuerjahr = parameters.getSteuerjahr();
    }
    catch (MissingDataException ex)
    {
      addError( result,
                new MissingDataWarning( this.getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                        "std.parameter.missing", getLocale(),
                                        ex.getParameter().toString() ) );
      return result;
    }
    // Capitalization uses the income split, not the wealth split.
    GemeindeSplitParameter gemeindeSplitParamter = (GemeindeSplitParameter)parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
    if (gemeindeSplitParamter == null)
    {
      addError( result,
                                    new MissingDataWarning( this.getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                                            "std.parameter.missing", getLocale(),
                                                            Gp.VGemeindeSplitEinkommen.toString()));
      return result;
    }
    IGemeindeSplit split = gemeindeSplitParamter.getValue();
    ITaxRates taxRates = getTaxDataProvider().getTaxData(steuerjahr);
    if (taxRates == null)
    {
      addError( result,
                new MissingDataWarning( this.getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                        "std.taxrates.missing.year", getLocale(),
                                        Integer.valueOf( steuerjahr ) ) );
      return result;
    }

    // Each delegate takes different inputs: VS gets both the capital and the yield, AI and BS get
    // only the capital, and GE gets only the yield.
    switch (module)
    {
      case VS:
        IncomeTaxCalculator incomeTaxCalculator = new IncomeTaxCalculator( getTaxDataProvider(), getLocale() );
        return incomeTaxCalculator.calculateCapitalMunicipalTax( taxRates, parameters, result, vorsorgeKapital, vorsorgeErtrag, this );
      case AI:
        MunicipalTaxCalculator municipalTaxCalculator = new MunicipalTaxCalculator( getTaxDataProvider(), getLocale() );
        return municipalTaxCalculator.calculateMunicipalCapitalizationTax( taxRates, parameters, result, vorsorgeKapital, this );
      case GE:
        CantonalTaxCalculator cantonalTaxCalculator = new CantonalTaxCalculator( getTaxDataProvider(), getLocale() );
        return cantonalTaxCalculator.calculateCapitalizationLocalIncomeTax( taxRates, parameters, result, vorsorgeErtrag, this );
      case BS:
        GemeindeSplitTaxCalculator splitTaxCalculator = new GemeindeSplitTaxCalculator( getTaxDataProvider() , getLocale());
        return splitTaxCalculator.localCapitalizationTax(taxRates, parameters, vorsorgeKapital, this);
      default:
        // Standard tax calculations

        double tax = vorsorgeKapital;
        IModuleData moduleData = taxRates.getModuleData(module);

        // Test Gemeinden
        boolean gemeindeUngueltig = false;
        for (IGemeindeSplit.ITeil teil : split.getTeilen())
        {
          int gemeindeId = teil.getGemeindeId();
          IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
          if (vgemeinde == null)
          {
            addWarning( result,
                        new WrongDataWarning( getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                              "tax.community.not.exists", getLocale(),
                                              new Integer( gemeindeId ) ) );
            gemeindeUngueltig = true;
          }
        }
        if (gemeindeUngueltig)
        {
          result.setStatusError();
          return result;
        }
        for(IGemeindeSplit.ITeil teil : split.getTeilen())
        {
          int gemeindeId = teil.getGemeindeId();
          double teilPercentage = teil.getTeil();
          IVGemeinde gemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
          try
          {

            double factor = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * getMunicipalRateFactor(module);
            double teilTax = Round.round05(tax*teilPercentage);
            double steuerBetrag = roundIncomeTax(teilTax * factor, module);

            // These parts are typed as municipal income tax and rounded with the income rules.
            GemeindesteuerKalkulationTeil teilKalkulation = new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer,
                gemeindeId,
                teilTax, //basisBetrag
                factor, //steuerFuss
                steuerBetrag //steuerBetrag
                );
            getGemeindeSteuerKalkulation(result).addTeil(teilKalkulation);
          }
          catch (Exception ex3)
          {
            addError( result,
                      new CalculationWarning( getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                              "local.income.tax.calculation.error", getLocale(),
                                              ex3.getMessage() ) );
            return result;
          }

        }

        // Unlike the income and wealth paths, this path writes no total back into the parameters.
        return result;
    }
  }
}
