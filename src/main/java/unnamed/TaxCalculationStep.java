/*
 * Base for gambling tax steps: calculateTax runs a subclass's validateParameters, runs its
 * calculate only if the result is still succeeded, and turns any exception from calculate into a
 * calculation error on the result. Each step holds its owning GamblingTaxCalculator, used for tax
 * data, locale and error reporting, plus a module and tax year fixed at construction. The shared
 * validators check civil status, personal data and the communal split; the civil status check also
 * adds a default to the caller's parameters.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;

abstract class TaxCalculationStep {
  protected final Module module;
  protected final int taxYear;
  /**
   * Package-visible so subclasses reach the tax data provider, the locale, and the addError,
   * addWarning and getSteuerKalkulation helpers through it.
   */
  final GamblingTaxCalculator owner;

  public TaxCalculationStep(GamblingTaxCalculator owner, Module module, int taxYear) {
    this.owner = owner;
    this.module = module;
    this.taxYear = taxYear;
  }

  protected final Module getModule() {
    return module;
  }

  protected final int getTaxYear() {
    return taxYear;
  };

  /**
   * The same result object is filled and returned. Whether calculate runs depends only on its
   * status, so a validator that just adds a warning does not stop calculate.
   */
  public MethodResult<ISteuerKalkulation> calculateTax(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    this.validateParameters(parameters, result);
    if (result.isSucceeded()) {
      try {
        this.calculate(parameters, result);
      } catch (Exception ex) {
        owner.addError(
            result,
            new CalculationWarning(getClass().getName() + ".calculateTax", "gambling.tax.calculation.error", owner.getLocale(),
                ex.getMessage()));
      }
    }
    return result;
  }

  protected abstract void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> result);

  protected abstract void calculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception;

  protected boolean validateCivilStatus(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    ZivilstandParameter civilStatusPar = (ZivilstandParameter) parameters
        .get(Gp.Zivilstand, ZivilstandParameter.class);
    if (civilStatusPar == null) {
      // fall back to a single civil status after warning
      owner.addWarning(
          result,
          new MissingDataWarning(getClass().getName() + ".validateCivilStatus", "std.taxrates.missing.civil.status", owner
              .getLocale()));
      // Changes the caller's parameters so that later code, such as calculate, finds a civil
      // status; this check therefore never fails.
      parameters.add(new ZivilstandParameter(Zivilstand.ledig));
    }
    return true;
  }

  protected boolean validatePersonalData(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    PersoenlicheDatenParameter spd = (PersoenlicheDatenParameter) parameters.get(Gp.PersoenlicheDaten,
        PersoenlicheDatenParameter.class);
    if (spd == null) {
      // Adds the warning straight to the result rather than through owner, so callers set the
      // error status themselves, as GamblingTaxDetailed does.
      result
          .addWarning(new MissingDataWarning(getClass().getName() + ".validatePersonalData", "std.parameter.missing", owner
              .getLocale(), Gp.PersoenlicheDaten.toString()));
      return false;
    }
    return true;
  }

  protected boolean validateCommunalSplit(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
    // gemeinde
    GemeindeSplitParameter vGemeindeSplit = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitEinkommen,
        GemeindeSplitParameter.class);
    if (vGemeindeSplit == null) {
      owner.addError(
          result,
          new MissingDataWarning(getClass().getName() + ".validateCommunalSplit", "std.parameter.missing", owner
              .getLocale(), Gp.VGemeindeSplitEinkommen.toString()));
      return false;
    }
    ITaxRates taxData = owner.getTaxDataProvider().getTaxData(getTaxYear());
    if (taxData == null) {
      // missing tax rates
      owner.addError(
          result,
          new MissingDataWarning(getClass().getName() + ".validateCommunalSplit", "std.taxrates.missing.year", owner
              .getLocale(), getTaxYear()));
      return false;
    }
    // check that every community of the split exists in the tax data
    IModuleData moduleData = taxData.getModuleData(getModule());
    boolean correctData = true;
    // Each unknown municipality gets its own warning before the check fails, so all unknown IDs
    // are reported at once; a repeated ID is reported once per occurrence.
    for (IGemeindeSplit.ITeil communalSplitPart : vGemeindeSplit.getValue().getTeilen()) {
      int communityID = (communalSplitPart).getGemeindeId();
      if (moduleData.getVGemeinden().getVGemeinde(communityID) == null) {
        owner.addWarning(
            result,
            new WrongDataWarning(getClass().getName() + ".localIncomeTax", "tax.community.not.exists", owner.getLocale(),
                new Integer(communityID)));
        correctData = false;
      }
    }
    if (!correctData) {
      result.setStatusError();
      return false;
    }

    return true;
  }

}
