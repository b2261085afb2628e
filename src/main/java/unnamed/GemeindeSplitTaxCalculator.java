/*
 * Splits state (cantonal) income and wealth tax, and municipal income, wealth and capital-payout
 * tax, over the municipalities listed in a split parameter, weighting each municipality's portion
 * by its ratio. stateTax is the entry point for the state side: it gets the simple income and
 * wealth tax from a StaatssteuerCalculator, hands each to stateIncomeTax or stateWealthTax to
 * build per-municipality parts, and sums both into one result. The local methods take the simple
 * state tax from a TaxAmountProvider, or the capital amount directly, check every municipality id
 * first, skip the Basel-Stadt municipality and subtract the state share from each municipal
 * amount. The IParameters object is shared state: every method reads its inputs from it, and most
 * methods write their totals back as AmountParameters for later steps.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.GemeindeSteuerKalkulation;
import com.beltavia.tax.components.impl.GemeindesteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IBSParameters;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;

import java.util.Locale;

/**
 * Tax calculation split over several municipalities (special rules for Basel-Stadt).
 */
public class GemeindeSplitTaxCalculator extends AbstractTaxCalculation {

    /**
     * Creates a tax calculator.
     * 
     * @param taxDataProvider tax data storage.
     * @param locale tax calculation locale.
     */
    public GemeindeSplitTaxCalculator(final ITaxDataProvider taxDataProvider, final Locale locale) {
        // Keeps the tax data provider and locale in the base class, where getTaxDataProvider() and
        // getLocale() read them.
        super(taxDataProvider, locale);
    }

    /**
     * Kantonale Einkommenssteuer über verschiedene Gemeinden verteilt.
     * @see IMethodResult
     */
    public IMethodResult<ISteuerKalkulation> stateIncomeTax(
            final IParameters parameters,
            final IMethodResult<ISteuerKalkulation> initialResult,
            final StaatssteuerCalculator stateTaxCalc) {
        // The result gets an empty SteuerKalkulation up front, so every early return below can
        // still publish that calculation's total.
        MethodResult result = new MethodResult();
        result.setResult(new SteuerKalkulation());

        // Reads the income split; null means the caller supplied no split, which is reported as
        // missing data.
        GemeindeSplitParameter gsParam = (GemeindeSplitParameter)
            parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        if (gsParam == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".stateIncomeTax", "std.parameter.missing", getLocale(),
                    Gp.VGemeindeSplitEinkommen.toString()));
            // EinkommenssteuerStaat is written even on this failure path, so later steps that read
            // it still find a value.
            parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat,
                        ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result;
        }

        Module module;
        int year;
        try {
            // getModule and getSteuerjahr may throw MissingDataException; the parameter named by
            // the exception goes into the warning.
            module = parameters.getModule();
            year = parameters.getSteuerjahr();
        }
        catch (MissingDataException e) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".stateIncomeTax", "std.parameter.missing", getLocale(), 
                    e.getParameter().toString()));
            parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat,
                    ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result; 
        }

        // Tax rates are looked up per tax year; a null result means no rate data exists for that
        // year.
        final ITaxRates rates = this.getTaxDataProvider().getTaxData(year);
        if (rates == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".stateIncomeTax", "std.taxrates.missing.year", getLocale(),
                    Integer.valueOf(year)));
            parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat,
                        ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result;
        }

        // The simple state tax from the earlier calculation is the base that every part below is a
        // ratio of.
        final double simpleTax = initialResult.getResult().getTotalSteuerBetrag();

        // Each part takes its ratio of the simple tax. For example, with simple tax 1000, ratio
        // 0.6 and a state share of 0.8, taxAmount is the rounded 600, gemeindeSteuerAmount the
        // rounded 480 and percent the rounded 0.48. The ratios are not checked to sum to one.
        for (IGemeindeSplit.ITeil gst : gsParam.getValue().getTeilen()) {
            final double splitRatio = gst.getTeil();
            // Basel-Stadt keeps the full amount (share 1.0); every other municipality gets the
            // configured state income tax share.
            final double incomeShare = stateIncomeShare(rates, gst.getGemeindeId());
            // The unweighted and the weighted amounts are rounded separately through the
            // calculator's income rounding for the module.
            final double taxAmount = stateTaxCalc.roundTaxAmount(simpleTax * splitRatio, module);
            final double gemeindeSteuerAmount = stateTaxCalc.roundTaxAmount(
                    simpleTax * splitRatio * incomeShare, module);
            final double percent = stateTaxCalc.roundSpecialTaxAmount(
                    splitRatio * incomeShare, module);  
            getSteuerKalkulation(result).addTeil(
                    new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuer, taxAmount,
                            percent, gemeindeSteuerAmount));
        }

        // The sum of all parts is published as the state income tax for later calculation steps.
        parameters.add(new AmountParameter(Gp.EinkommenssteuerStaat,
                    ((ISteuerKalkulation) result.getResult()).getTotalSteuerBetrag()));
        
        return result;
    }

    /**
     * Gibt den korrekten VKanton-Anteil der Einkommenssteuer zurück (Sonderregelung Basel-Stadt).
     * @param rates Steuersatzdaten
     * @param gemeindeId
     * @return Kanton-Anteil.
     */
    private double stateIncomeShare(final ITaxRates rates, final int gemeindeId) {
        // Looks up the special Basel-Stadt parameters in the year's rate data and compares their
        // municipality id with the given one.
        final IBSParameters bsParam = rates.getBSParameters();
        if (bsParam.getBaselStadtVGemeindeId() == gemeindeId) {
            // The Basel-Stadt municipality keeps the whole state tax.
            return 1.0;
        }
        // Any other municipality gets only the configured fraction of the state income tax.
        return bsParam.getStaatsEinkommessteuerTeil();
    }

    /**
     * Kantonale Vermögenssteuer über verschiedene Gemeinden verteilt.
     * @see IMethodResult
     */
    public IMethodResult<ISteuerKalkulation> stateWealthTax(
            final IParameters parameters,
            final IMethodResult<ISteuerKalkulation> initialResult,
            final StaatssteuerCalculator stateTaxCalc) {
        // Follows the same path as stateIncomeTax, but uses the wealth split, the wealth share and
        // the calculator's secondary rounding.
        MethodResult result = new MethodResult();
        result.setResult(new SteuerKalkulation());

        GemeindeSplitParameter gsParam = (GemeindeSplitParameter)
            parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);
        // A missing wealth split is reported, and VermoegenssteuerStaat is still published from
        // the empty calculation.
        if (gsParam == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".stateWealthTax", "std.parameter.missing", getLocale(),
                    Gp.VGemeindeSplitVermoegen.toString()));
            parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat,
                       ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result; 
        }

        Module module;
        int year;
        try {
            // The module picks the rounding rules, and the tax year picks the rate data.
            module = parameters.getModule();
            year = parameters.getSteuerjahr();
        }
        catch (MissingDataException e) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".stateWealthTax", "std.parameter.missing", getLocale(), 
                    e.getParameter().toString()));
            parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat,
                    ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result; 
        }

        final ITaxRates rates = this.getTaxDataProvider().getTaxData(year);
        // With no rate data for the year, no parts are built and the empty total is published.
        if (rates == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".stateWealthTax", "std.taxrates.missing.year", getLocale(),
                    Integer.valueOf(year)));
            parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat,
                    ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
            return result; 
        }

        final double simpleTax = initialResult.getResult().getTotalSteuerBetrag();

        // Each municipality's part is built from its ratio and its state wealth share, as in the
        // income loop. Here percent is rounded with roundPercent instead of roundSpecialTaxAmount.
        for (IGemeindeSplit.ITeil gst : gsParam.getValue().getTeilen()) {
            final double splitRatio = gst.getTeil();
            final double wealthShare = stateWealthShare(rates, gst.getGemeindeId());
            final double taxAmount = stateTaxCalc.roundTaxAmountSecondary(
                    simpleTax * splitRatio, module);
            final double gemeindeSteuerAmount = stateTaxCalc.roundTaxAmountSecondary(
                    simpleTax * splitRatio * wealthShare, module);
            final double percent = stateTaxCalc.roundPercent(
                    splitRatio * wealthShare, module);
            getSteuerKalkulation(result).addTeil(
                    new SteuerKalkulationTeil(Cpid.StaatsVermoegenssteuer, taxAmount, 
                            percent, gemeindeSteuerAmount));
        }
        // The total of all wealth parts becomes VermoegenssteuerStaat for later steps.
        parameters.add(new AmountParameter(Gp.VermoegenssteuerStaat,
                ((ISteuerKalkulation)result.getResult()).getTotalSteuerBetrag()));
        return result;
    }

    /**
     * Gibt den korrekten VKanton-Anteil der Vermögenssteuer zurück (Sonderregelung Basel-Stadt).
     * @param rates Steuersatzdaten
     * @param gemeindeId
     * @return Kanton-Anteil.
     */
    private double stateWealthShare(final ITaxRates rates, final int gemeindeId) {
        // Same lookup as stateIncomeShare, but returns the state wealth tax fraction for
        // municipalities other than Basel-Stadt.
        final IBSParameters bsParam = rates.getBSParameters();
        if (bsParam.getBaselStadtVGemeindeId() == gemeindeId) {
            return 1.0;
        }
        return bsParam.getStaatsVermoegenssteuerTeil();
    }

    /**
     * Einstiegspunkt für die Kalkulation der Staatssteuern.
     *
     * @param parameters Parameter der Kalkulation
     * @param stateTaxCalc Kalkulator der einfachen Staatssteuern
     * @return IMethodResult mit ISteuerKalkulation als Resultat
     */
    public IMethodResult<ISteuerKalkulation> stateTax(
            final IParameters parameters, final StaatssteuerCalculator stateTaxCalc) {
        // Collects the warnings of all four sub-calculations and holds the combined state tax as
        // two parts.
        MethodResult result = new MethodResult();
        result.setResult(new SteuerKalkulation());

        // Both simple taxes are computed before any check, so warnings from both reach the result
        // even when one fails.
        IMethodResult<ISteuerKalkulation> simpleIncomeTax 
                = stateTaxCalc.einfacheEinkommenssteuerStaat(parameters);
        IMethodResult<ISteuerKalkulation> simpleWealthTax
                = stateTaxCalc.einfacheVermoegenssteuerStaat(parameters);

        // The warnings of both simple calculations are merged into this result before its success
        // is checked.
        result.getWarnings().add(simpleIncomeTax.getWarnings());
        result.getWarnings().add(simpleWealthTax.getWarnings());

        // The split calculations run only when both simple calculations left the result
        // successful. Each of them also writes its own total into parameters.
        if (result.isSucceeded()) {
            final IMethodResult<ISteuerKalkulation> eincomeStateTaxResult
                    = stateIncomeTax(parameters, simpleIncomeTax, stateTaxCalc);

            final IMethodResult<ISteuerKalkulation> wealthStateTaxResult
                    = stateWealthTax(parameters, simpleWealthTax, stateTaxCalc);

            // The split warnings are merged the same way, so the second check covers all four
            // calculations.
            result.getWarnings().add(eincomeStateTaxResult.getWarnings());
            result.getWarnings().add(wealthStateTaxResult.getWarnings());

            if (result.isSucceeded()) {
                final double eincomeStateTaxAmount 
                        = eincomeStateTaxResult.getResult().getTotalSteuerBetrag();
                final double wealthStateTaxAmount
                        = wealthStateTaxResult.getResult().getTotalSteuerBetrag();

                // The combined result has exactly two parts, income and wealth. Each has ratio 1.0
                // and the same whole amount in both amount positions.
                getSteuerKalkulation(result).addTeil(
                        new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuer, eincomeStateTaxAmount,
                                1.0, eincomeStateTaxAmount));
                getSteuerKalkulation(result).addTeil(
                        new SteuerKalkulationTeil(Cpid.StaatsVermoegenssteuer, wealthStateTaxAmount,
                                1.0, wealthStateTaxAmount));
            }
        }

        // Staatssteuer is published only on success, unlike the per-tax totals, which the split
        // methods write on every path.
        if (result.isSucceeded()) {
            parameters.add(new AmountParameter(Gp.Staatssteuer,
                           ((ISteuerKalkulation) result.getResult()).getTotalSteuerBetrag()));
        }
        return result;
    }

    /**
     * Kalkulation der kommunalen Einkommenssteuer über verschiedene Steuerhoheiten.
     *
     * @param rates Steuersatzdaten
     * @param parameters Parameter der Kalkulation
     * @return IMethodResult mit IGemeindeSteuerKalkulation als Resultat
     */
    public IMethodResult<IGemeindesteuerKalkulation> localIncomeTax(
            final ITaxRates rates, final IParameters parameters, 
            final MunicipalTaxCalculation munTaxCalc) {
        // The result starts with an empty municipal calculation; early returns leave it without
        // parts and publish nothing to parameters.
        MethodResult result = new MethodResult();
        result.setResult(new GemeindeSteuerKalkulation());

        Module module;
        try {
            // The module selects the module data and the municipal rounding and rate factor below.
            module = parameters.getModule();
        }
        catch (MissingDataException e) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".gemeindeEinkommenssteuer", "std.parameter.missing", getLocale(), 
                    e.getParameter().toString()));
            return result;
        }

        // The municipal income tax uses the same income split as the state income tax.
        GemeindeSplitParameter gsParam = (GemeindeSplitParameter)
            parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        if (gsParam == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                                        + ".gemeindeEinkommenssteuer", "std.parameter.missing",
                                            getLocale(), Gp.VGemeindeSplitEinkommen.toString()));
            return result;
        }
        IGemeindeSplit gs = gsParam.getValue();

        // The simple state income tax is recomputed here through a new TaxAmountProvider, which
        // adds its warnings straight into this result.
        TaxAmountProvider stateTaxCalc = new TaxAmountProvider(getTaxDataProvider(), getLocale());
        double simpleTax;
        try {
            simpleTax =
                stateTaxCalc.getSimpleStateIncomeTax(parameters, result.getWarnings());
        }
        catch (TaxCalculationException exception) {
            // A TaxCalculationException only marks the result as failed; any detail comes from the
            // warnings the provider already added.
            result.setStatusError();
            return result;
        }

        // Municipality records are looked up in the module data for the current module.
        final IModuleData moduleData = rates.getModuleData(module);

        /*
         * Es wird erwartet, dass es keine doppelten Gemeinden gibt - daher 
         * prüfe ich das hier nicht.
         */

        boolean errors = false;
        // The first pass checks every municipality id before any amount is computed, so an unknown
        // id never leaves a partial set of parts. Each unknown id gets its own warning.
        for (IGemeindeSplit.ITeil gst : gs.getTeilen()) {
           int gemeindeId = gst.getGemeindeId();
           IVGemeinde gemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
            if (gemeinde == null) {
                this.addWarning(result, new WrongDataWarning(getClass().getName()
                                + ".gemeindeEinkommenssteuer", "tax.community.not.exists",
                                getLocale(), new Integer(gemeindeId)));
                errors = true;
            }
        }

        // One or more unknown municipalities fail the whole calculation.
        if (errors) {
            result.setStatusError();
            return result;
        }
        // The Basel-Stadt id marks the municipality to skip, and its state income tax share is
        // subtracted from every other municipal amount.
        final int bsVGemeindeId = rates.getBSParameters().getBaselStadtVGemeindeId();
        final double staatsSteuerBS = rates.getBSParameters().getStaatsEinkommessteuerTeil();

        for (IGemeindeSplit.ITeil gst : gs.getTeilen()) {
            final int gemeindeId = gst.getGemeindeId();
            final double splitRatio = gst.getTeil();
            IVGemeinde gemeinde
                = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
            /*
             * Für die Gemeinde Basel-Stadt wird keine Gemeindesteuer kalkuliert.
             */
            if (gemeinde.getId() == bsVGemeindeId) {
                continue;
            }

            try {
                // The municipality's natural-person rate is scaled by the module's municipal rate
                // factor.
                final double gemeindeFactor = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP)
                    * munTaxCalc.getMunicipalRateFactor(module);

                // Worked example: simple tax 1000, ratio 0.5, factor 1.2 and state share 0.8 give
                // a share of 500, a raw amount of 600, a tax of 600 minus 400, which is 200, and
                // percent trimPercent(0.4). The subtraction uses the unrounded share (simpleTax
                // times ratio), not simpleTaxGemeinde.
                final double simpleTaxGemeinde = munTaxCalc.roundIncomeTax(
                        simpleTax * splitRatio, module);
                final double rawTaxTeil = munTaxCalc.roundIncomeTax(simpleTaxGemeinde * gemeindeFactor, module);
                final double tax = munTaxCalc.roundIncomeTax(
                        rawTaxTeil - simpleTax * splitRatio * staatsSteuerBS, module);
                double percent = 0.0;
                // A share that rounds to zero would make the division undefined, so percent stays
                // 0.0.
                if (simpleTaxGemeinde != 0.0) {
                    percent = Round.trimPercent(tax / simpleTaxGemeinde);
                }
                final GemeindesteuerKalkulationTeil teil = new GemeindesteuerKalkulationTeil(
                    Cpid.GemeindeEinkommenssteuer, 
                    gst.getGemeindeId(),
                    simpleTaxGemeinde,
                    percent,
                    tax);
                getGemeindeSteuerKalkulation(result).addTeil(teil);
            }
            catch (Exception exc) {
                // Any exception stops the loop at once: parts already added stay in the result,
                // and EinkommenssteuerGemeinde is not published.
                addError(result, new CalculationWarning(getClass().getName()
                          + ".gemeindeEinkommenssteuer", "local.income.tax.calculation.error",
                          getLocale(), exc.getMessage()));
                return result;
            }
        }
        // The municipal income total is published only after every part has been computed.
        parameters.add(new AmountParameter(Gp.EinkommenssteuerGemeinde,
                 ((IGemeindesteuerKalkulation) result.getResult()).getTotalSteuerBetrag()));
        return result;
    }


    /**
     * Kalkulation der kommunalen Vermögenssteuer über verschiedene Steuerhoheiten.
     *
     * @param rates Steuersatzdaten
     * @param parameters Parameter der Kalkulation
     * @return IMethodResult mit IGemeindeSteuerKalkulation als Resultat
     */
    public IMethodResult<IGemeindesteuerKalkulation> localWealthTax(
            final ITaxRates rates, final IParameters parameters,
            final MunicipalTaxCalculation munTaxCalc) {
        // Mirrors localIncomeTax for wealth: it uses the wealth split, the simple state wealth
        // tax, the Basel-Stadt wealth rate type and wealth rounding.
        MethodResult result = new MethodResult();
        result.setResult(new GemeindeSteuerKalkulation());

        Module module;
        try {
            module = parameters.getModule();
        }
        catch (MissingDataException e) {
            // Without a module, no rates or rounding can be chosen, so the method stops with an
            // error.
            this.addError(result, new MissingDataWarning(getClass().getName()
                    + ".localWealthTax", "std.parameter.missing", getLocale(), 
                    e.getParameter().toString()));
            return result;
        }

        GemeindeSplitParameter gsParam = (GemeindeSplitParameter)
            parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);
        // A missing wealth split is an error, and no parts or totals are produced.
        if (gsParam == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                                        + ".localWealthTax", "std.parameter.missing",
                                            getLocale(), Gp.VGemeindeSplitVermoegen.toString()));
            return result;
        }
        IGemeindeSplit gs = gsParam.getValue();

        // The simple state wealth tax comes from a new provider, whose warnings go straight into
        // this result.
        TaxAmountProvider stateTaxCalc = new TaxAmountProvider(getTaxDataProvider(), getLocale());
        double simpleTax;
        try {
            simpleTax =
                stateTaxCalc.getSimpleStateWealthTax(parameters, result.getWarnings());
        }
        catch (TaxCalculationException exception) {
            result.setStatusError();
            return result;
        }

        final IModuleData moduleData = rates.getModuleData(module);

        /*
         * Es wird erwartet, dass es keine doppelten Gemeinden gibt - daher
         * prüfe ich das hier nicht.
         */

        boolean errors = false;
        // Validates all municipality ids before computing, so an unknown id fails the call without
        // adding any parts.
        for (IGemeindeSplit.ITeil gst : gs.getTeilen()) {
           int gemeindeId = gst.getGemeindeId();
           IVGemeinde gemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
            if (gemeinde == null) {
                this.addWarning(result, new WrongDataWarning(getClass().getName()
                                + ".localWealthTax", "tax.community.not.exists",
                                getLocale(), new Integer(gemeindeId)));
                errors = true;
            }
        }

        if (errors) {
            result.setStatusError();
            return result;
        }

        // The Basel-Stadt state wealth share is subtracted from each other municipality's wealth
        // tax.
        final int bsVGemeindeId = rates.getBSParameters().getBaselStadtVGemeindeId();
        final double staatsSteuerBS = rates.getBSParameters().getStaatsVermoegenssteuerTeil();

        for (IGemeindeSplit.ITeil gst : gs.getTeilen()) {
            final int gemeindeId = gst.getGemeindeId();
            final double splitRatio = gst.getTeil();
            IVGemeinde gemeinde
                = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
            /*
             * Für die Gemeinde Basel-Stadt wird keine Gemeindesteuer kalkuliert.
             */
            if (gemeinde.getId() == bsVGemeindeId) {
                // The Basel-Stadt municipality is left out of the municipal wealth tax.
                continue;
            }

            try {
                // The rate type here is the Basel-Stadt municipal wealth rate, scaled by the
                // module's municipal rate factor.
                final double gemeindeFactor = gemeinde.getSteuerfuss(SteuerfussTyp.Vermoegen_Gemeinde_BS)
                    * munTaxCalc.getMunicipalRateFactor(module);

                // The same three rounding steps as for income apply, with wealth rounding: the
                // share, the share times the factor, and the result minus the unrounded state
                // share.
                final double simpleTaxGemeinde = munTaxCalc.roundWealthTax(
                        simpleTax * splitRatio, module);
                final double rawTaxTeil = munTaxCalc.roundWealthTax(
                        simpleTaxGemeinde * gemeindeFactor, module);
                final double tax = munTaxCalc.roundWealthTax(
                        rawTaxTeil - (simpleTax * splitRatio * staatsSteuerBS), module);

                double percent = 0.0;
                // Guards the division when the municipality's share rounds to zero.
                if (simpleTaxGemeinde != 0.0) {
                    percent = Round.trimPercent(tax / simpleTaxGemeinde);
                }
                final GemeindesteuerKalkulationTeil teil = new GemeindesteuerKalkulationTeil(
                    Cpid.GemeindeVermoegenssteuer,
                    gst.getGemeindeId(),
                    simpleTaxGemeinde,
                    percent,
                    tax);
                getGemeindeSteuerKalkulation(result).addTeil(teil);
            }
            catch (Exception exception) {
                addError(result, new CalculationWarning(getClass().getName()
                          + ".localWealthTax", "local.income.tax.calculation.error",
                          getLocale(), exception.getMessage()));
                return result;
            }
        }
        // VermoegenssteuerGemeinde is written only when every municipality was computed without an
        // exception.
        parameters.add(new AmountParameter(Gp.VermoegenssteuerGemeinde,
                ((IGemeindesteuerKalkulation) result.getResult()).getTotalSteuerBetrag()));
        return result;
    }

    /**
     * Kalkulation der kommunalen Steuer für Kapitalauszahlung.
     *
     * @param rates Steuersatzdaten
     * @param parameters Parameter der Kalkulation
     * @param kapital Kapitalbetrag
     * @return IMethodResult mit IGemeindeSteuerKalkulation als Resultat
     */
    public IMethodResult<IGemeindesteuerKalkulation> localCapitalizationTax(
            final ITaxRates rates, final IParameters parameters, final double kapital,
            final MunicipalTaxCalculation munTaxCalc) {
        // Uses the capital amount itself as the base, with the income split, income rounding and
        // income state share.
        MethodResult result = new MethodResult();
        result.setResult(new GemeindeSteuerKalkulation());

        Module module;
        try {
            module = parameters.getModule();
        }
        catch (MissingDataException e) {
            // A missing module ends the call with an error, before the split is read.
            this.addError(result, new MissingDataWarning(getClass().getName()
                                  + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                          "std.parameter.missing", getLocale(),
                                          e.getParameter().toString()));
            return result;
        }

        // The capital payout is divided by the income split, not the wealth split.
        GemeindeSplitParameter gsParam = (GemeindeSplitParameter)
            parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        if (gsParam == null) {
            this.addError(result, new MissingDataWarning(getClass().getName()
                                    + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                        "std.parameter.missing", getLocale(),
                                        Gp.VGemeindeSplitEinkommen.toString()));
            return result;
        }
        IGemeindeSplit gs = gsParam.getValue();

        // The capital amount stands directly in the place of the simple tax the other local
        // methods compute.
        final double simpleTax = kapital;

        final IModuleData moduleData = rates.getModuleData(module);

        /*
         * Es wird erwartet, dass es keine doppelten Gemeinden gibt - daher 
         * prüfe ich das hier nicht.
         */

        boolean errors = false;
        // All ids are validated first; any unknown municipality makes the whole capital
        // calculation fail.
        for (IGemeindeSplit.ITeil gst : gs.getTeilen()) {
           int gemeindeId = gst.getGemeindeId();
           IVGemeinde gemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
            if (gemeinde == null) {
                this.addWarning(result, new WrongDataWarning(getClass().getName()
                                + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                    "tax.community.not.exists",
                                    getLocale(), new Integer(gemeindeId)));
                errors = true;
            }
        }

        if (errors) {
            result.setStatusError();
            return result;
        }
        final int bsVGemeindeId = rates.getBSParameters().getBaselStadtVGemeindeId();
        // The state income tax share is used here, as for ordinary income.
        final double staatsSteuerBS = rates.getBSParameters().getStaatsEinkommessteuerTeil();

        for (IGemeindeSplit.ITeil gst : gs.getTeilen()) {
            final int gemeindeId = gst.getGemeindeId();
            final double splitRatio = gst.getTeil();
            IVGemeinde gemeinde
                = moduleData.getVGemeinden().getVGemeinde(gemeindeId);
            /*
             * Für die Gemeinde Basel-Stadt wird keine Gemeindesteuer kalkuliert.
             */
            if (gemeinde.getId() == bsVGemeindeId) {
                // No municipal part is produced for the Basel-Stadt municipality.
                continue;
            }

            try {
                // The natural-person municipal rate applies, as in localIncomeTax.
                final double gemeindeFactor = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP)
                    * munTaxCalc.getMunicipalRateFactor(module);

                // For example, capital 20000, ratio 0.25, factor 1.1 and state share 0.8 give a
                // share of 5000, a raw amount of 5500 and a tax of 5500 minus 4000, which is 1500.
                // The exact figures depend on the module's income rounding.
                final double simpleTaxGemeinde = munTaxCalc.roundIncomeTax(
                        simpleTax * splitRatio, module);
                final double rawTaxTeil = munTaxCalc.roundIncomeTax(
                        simpleTaxGemeinde * gemeindeFactor, module);
                final double tax = munTaxCalc.roundIncomeTax(
                        rawTaxTeil - (simpleTax * splitRatio * staatsSteuerBS), module);
                double percent = 0.0;
                if (simpleTaxGemeinde != 0.0) {
                    percent = Round.trimPercent(tax / simpleTaxGemeinde);
                }
                // Parts are tagged as municipal income tax, the same Cpid localIncomeTax uses.
                final GemeindesteuerKalkulationTeil teil = new GemeindesteuerKalkulationTeil(
                    Cpid.GemeindeEinkommenssteuer,
                    gst.getGemeindeId(),
                    simpleTaxGemeinde,
                    percent,
                    tax);
                getGemeindeSteuerKalkulation(result).addTeil(teil);
            }
            catch (Exception exc) {
                // An exception ends the loop, keeping the parts computed so far.
                addError(result, new CalculationWarning(getClass().getName()
                           + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                                         "local.income.tax.calculation.error",
                                         getLocale(), exc.getMessage()));
                return result;
            }
        }
        // The result is returned without writing any total into parameters.
        return result;
    }
}
