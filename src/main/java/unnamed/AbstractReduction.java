/*
 * Runs a region-specific tax reduction as a two-phase step and supplies the shared input checks
 * and tax-base lookups that the subclasses use. runCalculation calls the subclass's prepare, which
 * validates inputs and may mark the result as failed. Only if the result is still succeeded does
 * it call calculate, which adds deduction parts to the calculation. The validators either insert a
 * zero placeholder or leave the decision to fail to the caller. The tax getters each build a new
 * TaxAmountProvider or ChurchTaxCalculator and feed their warnings into the same result, so
 * repeated calls recompute and warn again.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.parameters.AmountParameter;

import java.util.List;

/**
 * base class for processing the partial vermogenssteuer reduction (Vermögenssteuerentlastung)
 */
abstract class AbstractReduction {

    private final Module module;
    /**
     * Shared owner of locale, tax data provider, message formatting and error reporting;
     * subclasses also use it to reach the calculation that receives their deduction parts.
     */
    final WealthTaxReduction context;
    
    protected AbstractReduction(WealthTaxReduction context, Module module) {
        this.context = context;
        this.module = module;
    }
        
    /**
     * Fixed call order: prepare, then calculate. The same result object is returned, never a new
     * one, so callers can ignore the return value.
     */
    public MethodResult<ISteuerKalkulation> runCalculation(IParameters request, MethodResult<ISteuerKalkulation> result) {
        
        prepare(request, result);
        
        // Skipping calculate after a failed prepare keeps it from hitting the exceptions that its
        // getters throw for the inputs already reported missing.
        if (result.isSucceeded()) {
            try {
                calculate(request, result);
            } catch (Exception exc) {
                // Any exception from calculate, including MissingDataException for inputs that
                // prepare did not check, becomes an error entry carrying the exception message, so
                // runCalculation itself does not throw.
                context.addError(result, new CalculationWarning(getClass().getName() + ".calculateReduction"
                                    , "capital.tax.reduction.calculation.error"
                                    , context.getLocale()
                                    , exc.getMessage()));                    
            }
        }
        return result;
    }
    
    /**
     * Returns false and adds a missing-data warning when the amount is absent. It also adds a zero
     * amount under the same key, so the calculation can go on with a zero value instead of
     * failing.
     */
    protected boolean validateNettoVermoegenErtrag(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        if(parameters.get(Gp.NettoVermoegenErtrag, AmountParameter.class) == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".validateEinkommenAusVermoegen"
                    , "std.parameter.missing"
                    , context.getLocale()
                    , Gp.NettoVermoegenErtrag.toString()));
            // put a zero amount parameter in place of the missing one
            parameters.add(new AmountParameter(Gp.NettoVermoegenErtrag, 0.0));
            // The false return only reports the gap; callers in this document ignore it for this
            // input and do not set an error status.
            return false;
        }
		return true;
    }

    /**
     * Same pattern as validateNettoVermoegenErtrag: warn, add a zero placeholder, return false.
     */
    protected boolean validateSteuerbarerVermoegenErtrag(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        if(parameters.get(Gp.SteuerbarerVermoegenErtrag, AmountParameter.class) == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".validateSteuerbarerVermoegenErtrag"
                    , "std.parameter.missing"
                    , context.getLocale()
                    , Gp.SteuerbarerVermoegenErtrag.toString()));
            // put a zero amount parameter in place of the missing one
            parameters.add(new AmountParameter(Gp.SteuerbarerVermoegenErtrag, 0.0));
            return false;
        }
        return true;
    }
    
    /**
     * Unlike the validators above, this one adds no placeholder, so the caller must set an error
     * status or a later getSteuerbaresVermoegenStaat call will throw.
     */
    protected boolean validateSteuerbaresVermoegenStaat(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        if(parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class) == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".validateSteuerbaresVermoegenStaat"
                    , "std.parameter.missing"
                    , context.getLocale()
                    , Gp.SteuerbaresVermoegenStaat.toString()));
            return false;
        }
		return true;
    }

    /**
     * Warns only, with no placeholder; getSatzbestimmendesVermoegenStaat throws if the amount is
     * still missing.
     */
    protected boolean validateSatzbestimmendesVermoegenStaat(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        if(parameters.get(Gp.SatzbestimmendesVermoegenStaat, AmountParameter.class) == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".validateSatzBestimmendesVermoegenStaat"
                    , "std.parameter.missing"
                    , context.getLocale()
                    , Gp.SatzbestimmendesVermoegenStaat.toString()));
            return false;
        }
		return true;
    }

    /**
     * Warns only, with no placeholder; the subclasses in this document treat a false return as a
     * fatal error.
     */
    protected boolean validateSteuerbaresEinkommenStaat(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        if(parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class) == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".validateSteuerbaresEinkommenStaat"
                    , "std.parameter.missing"
                    , context.getLocale()
                    , Gp.SteuerbaresEinkommenStaat.toString()));
            return false;
        }
		return true;
    }

    
    /**
     * Warns and adds a zero placeholder, so getNettoEinkommen afterwards finds a value instead of
     * throwing.
     */
    protected boolean validateNettoEinkommen(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        if(parameters.get(Gp.NettoEinkommen, AmountParameter.class) == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".validateNettoEinkommenStaat"
                    , "std.parameter.missing"
                    , context.getLocale()
                    , Gp.NettoEinkommen.toString()));
            // put a zero amount parameter in place of the missing one
            parameters.add(new AmountParameter(Gp.NettoEinkommen, 0.0));
            return false;
        }
		return true;
    }

    /**
     * Lenient getter: a missing amount yields 0 rather than an exception, so it is usable even
     * without its validator.
     */
    protected double getNettoVermoegenErtrag(IParameters parameters) {
        AmountParameter param;
        param = parameters.get(Gp.NettoVermoegenErtrag, AmountParameter.class);
        if (param != null) {
            return param.getValue();
        } else {
            return 0.00;
        }
    }
    
    /**
     * Lenient getter like getNettoVermoegenErtrag: 0 when the amount is absent.
     */
    protected double getSteuerbarerVermoegenErtrag(IParameters parameters) {
        AmountParameter param;
        param = parameters.get(Gp.SteuerbarerVermoegenErtrag, AmountParameter.class);
        if (param != null) {
            return param.getValue();
        } else {
            return 0.00;
        }
    }
    
    /**
     * Each component getter creates its own TaxAmountProvider and adds its warnings to the result.
     */
    protected double getFirstTaxComponent(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws TaxCalculationException {
        // Returns the state wealth tax. VaudReduction labels this component i15.
        return new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale()).getStateWealthTax(parameters, result.getWarnings()); //i15
    }
    
    protected double getSecondTaxComponent(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws TaxCalculationException {
        return new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale()).getLocalIncomeTax(parameters, result.getWarnings()); //j15
    }
    
    protected double getThirdTaxComponent(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws TaxCalculationException {
        return new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale()).getLocalWealthTaxTwin(parameters, result.getWarnings()); //l15
    }

    /**
     * Unlike getWealthTaxBase, this method throws when the church-tax calculation fails. On
     * success it returns only the sum of the parts whose base is wealth, for example 150 from a
     * wealth part of 150 and an income part of 300.
     */
    protected double getChurchTaxOnWealth(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws TaxCalculationException {
        IMethodResult<IKirchensteuerKalkulation> kst = new ChurchTaxCalculator(context.getTaxDataProvider(), context.getLocale()).calculateKirchensteuer(parameters);
        // Warnings are forwarded only when the result has a collection; the church-tax warnings
        // are kept even if the calculation failed.
        if(result.getWarnings() != null) {
		    result.getWarnings().add(kst.getWarnings());
        }
        if(!kst.isSucceeded()) {
            throw new TaxCalculationException(context.formatMessage("error.calculating.church.tax"));
        }
        double amount = 0;
        for(IKirchensteuerKalkulationTeil kstPart : kst.getResult().getKalkulationsDetails()) {
            if(kstPart.getBasisNatur() == SteuerbasisNatur.Vermoegen) {
                amount += kstPart.getSteuerBetrag();
            }
        }
        return amount;
    }

    /**
     * Sums state wealth tax and local wealth tax, plus, if requested, the wealth-based church-tax
     * parts. Example: 1200 + 800 + a wealth part of 150 gives 2150; an income-based part of 300 is
     * left for getIncomeTaxBase.
     */
    protected double getWealthTaxBase(IParameters parameters, MethodResult<ISteuerKalkulation> result, boolean includeChurchTax) throws TaxCalculationException {
        double region1ver = 0;
		WarningsCollection warnings = result.getWarnings();
        TaxAmountProvider taxAmounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
        region1ver += (taxAmounts.getStateWealthTax(parameters, warnings)
                       + taxAmounts.getLocalWealthTaxTwin(parameters, warnings));
		if(includeChurchTax) {
			IMethodResult<IKirchensteuerKalkulation> kst = new ChurchTaxCalculator(context.getTaxDataProvider(), context.getLocale()).calculateKirchensteuer(parameters);
			warnings.addAll(kst.getWarnings());
			// A failed church-tax run adds nothing and throws nothing; only its warnings reach the
			// result, and the base is then just the two wealth taxes.
			if (kst.isSucceeded()) {
                for(IKirchensteuerKalkulationTeil kstPart : kst.getResult().getKalkulationsDetails()) {
					switch(kstPart.getBasisNatur()) {
						case Vermoegen:
							region1ver += kstPart.getSteuerBetrag();
							break;
						default:
							break;
					}
                }
            }
		}
        return region1ver;
    }

    /**
     * Returns the state income tax. VaudReduction labels this component k15.
     */
    protected double getFourthTaxComponent(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws TaxCalculationException {
        return new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale()).getStateIncomeTax(parameters, result.getWarnings());
    }

    /**
     * Strict getter: throws MissingDataException when the amount is absent. prepare is expected to
     * have rejected that case already.
     */
    protected double getSteuerbaresVermoegenStaat(IParameters request) throws MissingDataException {
        AmountParameter param = request.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);        
        if(param == null) {
            throw new MissingDataException(Gp.SteuerbaresVermoegenStaat);
        }
        return param.getValue();
    }
    
    protected double getSatzbestimmendesVermoegenStaat(IParameters request) throws MissingDataException {
        AmountParameter param = request.get(Gp.SatzbestimmendesVermoegenStaat, AmountParameter.class);        
        if(param == null) {
            throw new MissingDataException(Gp.SatzbestimmendesVermoegenStaat);
        }
        return param.getValue();
    }

    protected double getSatzbestimmendesEinkommenStaat(IParameters request) throws MissingDataException {
        AmountParameter param = request.get(Gp.SatzbestimmendesEinkommenStaat, AmountParameter.class);        
        if(param == null) {
            throw new MissingDataException(Gp.SatzbestimmendesEinkommenStaat);
        }
        return param.getValue();
    }

    protected double getSteuerbaresEinkommenStaat(IParameters request) throws MissingDataException {
        AmountParameter param = request.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);        
        if(param == null) {
            throw new MissingDataException(Gp.SteuerbaresEinkommenStaat);
        }
        return param.getValue();
    }

    protected double getNettoEinkommen(IParameters request) throws MissingDataException {
        AmountParameter param = request.get(Gp.NettoEinkommen, AmountParameter.class);        
        if(param == null) {
            throw new MissingDataException(Gp.NettoEinkommen);
        }
        return param.getValue();
    }
    /**
     * Falls back to the state taxable income when no net income is given. It warns and adds the
     * fallback to the request, so later reads find it there.
     */
    protected double getReinEinkommenStaat(IParameters request, MethodResult<?> result) throws MissingDataException {
        AmountParameter param = request.get(Gp.ReinEinkommen, AmountParameter.class);
        if(param == null) {
            // Read before the warning is added, so a missing taxable income throws
            // MissingDataException with no warning and no placeholder.
            double steuerbaresEinkommen = getSteuerbaresEinkommenStaat(request);
            result.addWarning(new MissingDataWarning(getClass().getName() + ".getReinEinkommenStaat"
                    , "std.taxrates.missing.rein.einkommen"
                    , this.context.getLocale()));
            param = new AmountParameter(Gp.ReinEinkommen, steuerbaresEinkommen);
            request.add(param);
        }
        return param.getValue();
    }
    
    
    /**
     * Same fallback as getReinEinkommenStaat, using taxable wealth in place of a missing net
     * wealth.
     */
    protected double getReinVermoegenStaat(IParameters request, MethodResult<?> result) throws MissingDataException {
        AmountParameter param = request.get(Gp.ReinVermoegen, AmountParameter.class);
        if(param == null) {
            double steuerbaresVermoegen = getSteuerbaresVermoegenStaat(request);
            result.addWarning(new MissingDataWarning(getClass().getName() + ".getReinVermoegenStaat"
                    , "std.taxrates.missing.rein.vermoegen"
                    , this.context.getLocale()));
            param = new AmountParameter(Gp.ReinVermoegen, steuerbaresVermoegen);
            request.add(param);
        }
        return param.getValue();
    }

    /**
     * Complement of getWealthTaxBase: state and local income tax plus every church-tax part whose
     * base is not wealth. A failed church-tax run is skipped silently, apart from its warnings.
     */
    protected double getIncomeTaxBase(IParameters parameters, MethodResult<ISteuerKalkulation> result, boolean includeChurchTax) throws TaxCalculationException {
        double amount = 0;
        TaxAmountProvider taxAmounts = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
        WarningsCollection warnings = result.getWarnings();
        amount += (taxAmounts.getStateIncomeTax(parameters, warnings)
                   + taxAmounts.getLocalIncomeTax(parameters, warnings));
        if(includeChurchTax) {
            IMethodResult<IKirchensteuerKalkulation> kst = new ChurchTaxCalculator(context.getTaxDataProvider(), context.getLocale()).calculateKirchensteuer(parameters);
			warnings.addAll(kst.getWarnings());
			if (kst.isSucceeded()) {
                for(IKirchensteuerKalkulationTeil kstPart : kst.getResult().getKalkulationsDetails()) {
					// The cases mirror getWealthTaxBase, so each church-tax part counts in exactly
					// one of the two bases.
					switch(kstPart.getBasisNatur()) {
						case Vermoegen:
							break;
						default:
							amount += kstPart.getSteuerBetrag();
							break;
					}
                }
            }
        }
        return amount;
    }

    /**
     * Must check inputs and call setStatusError on the result for any gap that calculate cannot
     * work around; runCalculation skips calculate in that case.
     */
    protected abstract void prepare(IParameters request, MethodResult<ISteuerKalkulation> result);
    /**
     * Adds deduction parts to the calculation. It may throw, and runCalculation turns any
     * exception into an error entry.
     */
    protected abstract void calculate(IParameters request, MethodResult<ISteuerKalkulation> result) throws Exception;
}
