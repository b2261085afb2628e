/*
 * Computes the Valais (VS) income tax parts for the state and for a municipality, plus the
 * municipal tax on capitalised pension assets, and writes them into the result's calculation
 * parts. Each calculation starts from taxable and rate-determining income. The state and municipal
 * income methods first subtract the privileged share of qualified participations. A tariff rate is
 * then looked up on an index-adjusted amount, and a family reduction for married couples is added
 * as its own negative part after the main tax. The state path also adds the child deduction and
 * the minimum-tax top-up, then writes the simple tax and the cantonal-rate result back into the
 * parameters for later steps.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.GemeindesteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IGemeindesteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.IQualBeteiligung;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.QualBeteiligungenParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IDividendenprivileg;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.TarifSplittingType;

import java.util.Iterator;
import java.util.Locale;

public class IncomeTaxCalculator extends AbstractTaxCalculation {

    public IncomeTaxCalculator(ITaxDataProvider provider, Locale locale) {
        super(provider, locale);
    }

    /**
     * Entry point for the state income tax: resolves the tax year from the parameters, loads that
     * year's rates from the data provider and hands off to calculateStateIncomeTaxForRates.
     */
    public IMethodResult<ISteuerKalkulation> calculateStateIncomeTax(IParameters method, MethodResult<ISteuerKalkulation> result,
            StaatssteuerCalculator stateTaxCalulator) {
        int steuerjahr = 0;
        try {
            // Without a tax year no rates can be loaded, so a missing year is recorded as an error
            // and the result is returned without any parts added.
            steuerjahr = method.getSteuerjahr();
        } catch (MissingDataException mde) {
            addError(result, new MissingDataWarning(getClass().getName() + ".einkommenssteuerStaat", "std.parameter.missing", getLocale(), mde
                    .getParameter().toString()));
            return result;
        }
        ITaxRates rates = getTaxDataProvider().getTaxData(steuerjahr);
        return calculateStateIncomeTaxForRates(rates, method, result, stateTaxCalulator);
    }

    /**
     * Builds the state income tax in a fixed order: participation deduction, tariff tax, family
     * reduction, child deduction, minimum-tax top-up, then the cantonal rate. The later steps read
     * result.getResult().getTotalSteuerBetrag(), so each step sees the parts added before it. The
     * family reduction must therefore come after the tariff part, and the minimum check after all
     * deductions. Side effects: adds EinfacheEinkommenssteuerStaat and EinkommenssteuerStaat to
     * the parameters; on a tariff error it adds EinkommenssteuerStaat with the total so far and
     * returns early.
     */
    public IMethodResult<ISteuerKalkulation> calculateStateIncomeTaxForRates(ITaxRates rates, IParameters method,
            MethodResult<ISteuerKalkulation> result, StaatssteuerCalculator stateTaxCalculator) {
        TaxAmountProvider taxAmounts = new TaxAmountProvider(getTaxDataProvider(), getLocale());
        int scale = -2; // Auf volle Hundert Franken genau
        double steuerbaresEinkommen = ((AmountParameter) method.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class)).getValue();
        steuerbaresEinkommen = Round.roundToScale(steuerbaresEinkommen, scale);
        double satzbestimmendesEinkommen = ((AmountParameter) method.get(Gp.SatzbestimmendesEinkommenStaat, AmountParameter.class)).getValue();
        satzbestimmendesEinkommen = Round.roundToScale(satzbestimmendesEinkommen, scale);
        // Beteiligungsabzug anwenden
        QualBeteiligungenParameter qualBet = (QualBeteiligungenParameter) method.get(Gp.QualifizierteBeteiligungenStaat,
                QualBeteiligungenParameter.class);
        // A missing participation parameter counts as zero participations, and the null checks
        // below keep the loops from running in that case.
        int anzahlBeteiligungen = qualBet != null ? qualBet.getValue().size() : 0;
        IDividendenprivileg dpParams = rates.getModuleData(Module.VS).getBeteiligungsRegeln();
        boolean unterstuetzteEinkommen = dpParams.isUnterstuetztEinkommen();
        double beteiligungsbetrag = 0.0;
        // First pass: sums the income amounts of all participations that DividendPrivilegeRules
        // accepts as qualified. Nothing is summed unless the VS rules support the income
        // privilege.
        if (unterstuetzteEinkommen && anzahlBeteiligungen > 0 && qualBet != null) {
            Iterator iter = qualBet.getValue().iterator();
            while (iter.hasNext()) {
                IQualBeteiligung quBet = (IQualBeteiligung) iter.next();
                if (DividendPrivilegeRules.isQualifiedIncomeParticipation(quBet, dpParams)) {
                    beteiligungsbetrag += quBet.getEinkommenBetrag();
                }
            }
        }
        // The participations cannot exceed the taxable income. A larger sum is reported as a
        // warning and capped. Example: taxable income 12000 with qualified amounts 10000 and 5000
        // gives a sum of 15000, which is cut to 12000.
        if (steuerbaresEinkommen < beteiligungsbetrag) {
            addWarning(result, new WrongDataWarning(getClass().getName() + ".stateIncomeTax", "std.too.much.beteiligungs", getLocale(),
                    new Double(steuerbaresEinkommen), new Double(beteiligungsbetrag)));
            beteiligungsbetrag = steuerbaresEinkommen;
        }
        double beteiligungsabzug = 0.0;
        // Second pass: hands out the (possibly capped) sum to the qualified participations in
        // iteration order. Only the privileged share of each amount is deducted.
        if (unterstuetzteEinkommen && anzahlBeteiligungen > 0 && qualBet != null && beteiligungsbetrag > 0.0) {
            Iterator iter = qualBet.getValue().iterator();
            double restbetrag = 0.0;
            while (iter.hasNext()) {
                IQualBeteiligung beteiligung = (IQualBeteiligung) iter.next();
                if (DividendPrivilegeRules.isQualifiedIncomeParticipation(beteiligung, dpParams)) {
                    // restbetrag tracks how much of the cap is already used. With a cap of 12000
                    // and amounts 10000 and 5000, the first takes 10000 and the second only
                    // min(12000 - 10000, 5000) = 2000.
                    double reduzierbarerBetrag = Math.min(beteiligungsbetrag - restbetrag, beteiligung.getEinkommenBetrag());
                    restbetrag += reduzierbarerBetrag;
                    // The deduction is the part of the amount that remains after the reduced rate
                    // is applied. With a reduced rate of 0.6, an amount of 10000 leaves 6000
                    // taxable, so 4000 is deducted.
                    double privilegierterBetrag = Round.round05(reduzierbarerBetrag
                            - Round.round05(reduzierbarerBetrag
                                    * DividendPrivilegeRules.getIncomeReducedRate(beteiligung, dpParams, Module.VS, rates.getSteuerjahr())));
                    beteiligungsabzug += privilegierterBetrag;
                }
            }
        }
        /* Das steuerbare Einkommen */
        double steuerbaresEinkommenReduziert = Round.round05(steuerbaresEinkommen - beteiligungsabzug);
        // The same deduction lowers the rate-determining income, so the rate and the taxable base
        // shrink together.
        double satzbestimmendesEinkommenReduziert = Round.round05(satzbestimmendesEinkommen - beteiligungsabzug);
        double amountFactor = 1.0;
        // amountFactor is the ratio of taxable to rate-determining income. It later scales the
        // family reduction and the child deduction. It stays at 1.0 when the rate-determining
        // income is zero, which avoids a division by zero. Example: 60000 taxable of 80000
        // rate-determining gives 0.75.
        if (satzbestimmendesEinkommenReduziert != 0) {
            amountFactor = steuerbaresEinkommenReduziert / satzbestimmendesEinkommenReduziert;
        }
        // Das wird am Schluss vom Einkommenssteuerbetrag abgezogen
        double familienreduktion = 0.0;
        // The tariff is looked up on the rate-determining income after the VS income index
        // adjustment, not on the raw amount. See applyMunicipalIndex for how the index shrinks the
        // amount.
        double indexiertesEinkommen = applyMunicipalIndex(satzbestimmendesEinkommenReduziert,
                rates.getVSParameters().getVSEinkommenIndex());
        // A zero or negative indexed income skips the tariff part, which also leaves the family
        // reduction at zero.
        if (indexiertesEinkommen > 0.0) {
            double tarifEinkommen = 0.0;
            Tarif tarif = null;
            double einkommenssteuer = 0.0;
            try {
                // A failed tariff choice ends the calculation. EinkommenssteuerStaat is still
                // written with the total collected so far, so later steps find the parameter.
                tarif = taxAmounts.getIncomeTariff(method, result.getWarnings());
            } catch (TaxCalculationException e) {
                addError(result, new CalculationWarning(getClass().getName() + ".stateIncomeTax", "std.error.calculating.tariff", getLocale()));
                // we don't have anything more to do here...
                method.add(new AmountParameter(Gp.EinkommenssteuerStaat, result.getResult().getTotalSteuerBetrag()));
                return result;
            }
            ITarif vstarif = rates.getModuleData(Module.VS).getTarif(tarif);
            if (vstarif != null) {
                // The tariff returns a percentage for the indexed income. It is converted to a
                // factor with six decimals, so 8.5 becomes 0.085.
                double tarifFaktor = Round.roundToScale(vstarif.getSatz(indexiertesEinkommen) / 100, 6);
                tarifEinkommen += satzbestimmendesEinkommenReduziert * tarifFaktor;
            }
            TarifSplittingType tarifSplittingType = stateTaxCalculator.getTarifSplittingType(method, result.getWarnings());
            // The family reduction applies only to the married splitting type. It is a share of
            // the tariff tax, set by the VS splitting rate.
            if (tarifSplittingType == TarifSplittingType.Verheiratete) {
                double tarifSplitting = rates.getEinkommenSplittingSatz(Module.VS,
                        stateTaxCalculator.getTarifSplittingType(method, result.getWarnings()));
                double splittingBetrag = Round.round05(tarifEinkommen * tarifSplitting);
                // The splitting amount is clamped into the range from the VS minimum family
                // deduction to the maximum family reduction. With a minimum of 100, a maximum of
                // 1000 and a splitting amount of 1500, the reduction is 1000.
                familienreduktion = Math.max(rates.getVSParameters().getVSFamilienAbzugMin(), Math.min(rates.getVSParameters()
                        .getVSFamilienReduktionMax(), splittingBetrag));
            }
            // Dividing the tariff tax by the same income it was computed on gives back the tariff
            // factor, trimmed by Round.trimPercent. The rate comes from the rate-determining
            // income but is applied to the taxable income. Example: factor 0.085 on a reduced
            // taxable income of 70000 gives 5950.
            double steuerfuss = Round.trimPercent(tarifEinkommen / satzbestimmendesEinkommenReduziert);
            einkommenssteuer = Round.round05(steuerbaresEinkommenReduziert * steuerfuss);
            getSteuerKalkulation(result).addTeil(
                    new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuer, steuerbaresEinkommenReduziert, steuerfuss, einkommenssteuer));
        }
        /*
         * Erleichterung: Erst alle Steuerberechnungen zu Ende führen, dann berechnen, wie hoch die Steuerbelastung ist und erst danach die
         * Erleichterung vom Einkommensteuerbetrag abziehen.
         */
        if (familienreduktion > 0.0) {
            // The family reduction is subtracted only after the tax total is known. It is scaled
            // by amountFactor, and its rate is expressed relative to the current total. The rate
            // stays at 0 when the total is zero.
            double einkommenssteuer = result.getResult().getTotalSteuerBetrag();
            familienreduktion = Round.round05(familienreduktion * amountFactor);
            double reduktionsfuss = 0.0;
            if (einkommenssteuer != 0.0) {
                reduktionsfuss = Round.trimPercent(familienreduktion / einkommenssteuer);
            }
            getSteuerKalkulation(result).addTeil(
                    new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuerErlechterung, -einkommenssteuer, reduktionsfuss, -familienreduktion));
        }

        // Kinderabzug abziehen
        double anzahlKinderGew = 0.0;
        try {
            // If the weighted child count cannot be computed, a warning is recorded and the count
            // stays 0, so no child deduction is added.
            anzahlKinderGew = taxAmounts.getWeightedChildrenCount(method, result.getWarnings());
        } catch (TaxCalculationException e) {
            addWarning(result, new CalculationWarning(getClass().getName() + ".stateIncomeTax",
                    "std.error.calculating.weighted.children.count", getLocale()));
        }
        if (anzahlKinderGew > 0.0) {
            // The per-child deduction shrinks with the share of taxable income but never grows
            // above its base amount. An amountFactor of 1.2 is capped at 1, while 0.75 reduces a
            // 300 deduction to 225.
            double factorForReducedIncome = Math.min(1, amountFactor);
            double kinderAbzug = Round.roundToScale(rates.getVSParameters().getVSKinderAbzug() * factorForReducedIncome, 2);
            double kinderAbzugTotal = Round.round05(kinderAbzug * anzahlKinderGew);
            getSteuerKalkulation(result).addTeil(
                    new SteuerKalkulationTeil(Cpid.StaatsEinkommenssteuerKinderAbzug, -kinderAbzug, anzahlKinderGew,
                            -kinderAbzugTotal));
        }

        // Wenn die Steuerbelastung kleiner als die minimale Einkommenssteuer ist, diese berechnen
        double minimalEinkommenssteuer = rates.getVSParameters().getVSMinimalEinkommenssteuer();
        // After all deductions, any shortfall below the VS minimum income tax is added as an extra
        // part with factor 1.0. Example: a total of 40 against a minimum of 100 adds 60.
        double einkommenssteuer = result.getResult().getTotalSteuerBetrag();
        if (einkommenssteuer < minimalEinkommenssteuer) {
            double differenz = minimalEinkommenssteuer - einkommenssteuer;
            getSteuerKalkulation(result)
                    .addTeil(
                            new SteuerKalkulationTeil(Cpid.MinimalStaatsEinkommenssteuer, differenz, 1.0, differenz));
        }

        // The simple state income tax, before the cantonal rate, is stored in the parameters for
        // later steps.
        method.add(new AmountParameter(Gp.EinfacheEinkommenssteuerStaat, result.getResult().getTotalSteuerBetrag()));
        // Mit dem Steuerfuss multiplizieren
        try {
            double steuerfuss = stateTaxCalculator.getKantonalSteuerfuss(method, result.getWarnings());
            // The cantonal tax rate multiplies the simple tax, and the product is rounded by the
            // state calculator's VS rounding. A missing rate records an error, and
            // EinkommenssteuerStaat is then not written.
            double betrag = stateTaxCalculator.roundTaxAmountTrim(result.getResult().getTotalSteuerBetrag() * steuerfuss, Module.VS);
            method.add(new AmountParameter(Gp.EinkommenssteuerStaat, betrag));
        } catch (MissingDataException e) {
            addError(result, new MissingDataWarning(getClass().getName() + ".stateIncomeTax", "std.parameter.missing", getLocale(), e
                    .getParameter().toString()));
            return result;
        }
        return result;
    }

    /**
     * Builds the overall simple state tax by copying every part of the income tax result and then
     * of the wealth tax result into this result. Finally it stores the total as the Staatssteuer
     * parameter.
     */
    public IMethodResult<ISteuerKalkulation> mergeTaxCalculations(IParameters method, IMethodResult<ISteuerKalkulation> result,
            StaatssteuerCalculator stateTaxCalculator) {
        // Einkommenssteuer zusammenrechnen
        IMethodResult einkommenssteuerResult = stateTaxCalculator.einfacheEinkommenssteuerStaat(method);
        // Warnings are taken over before the success check, so the caller sees why a
        // sub-calculation failed.
        result.getWarnings().add(einkommenssteuerResult.getWarnings());
        if (einkommenssteuerResult.isSucceeded()) {
            Iterator div = ((ISteuerKalkulation) einkommenssteuerResult.getResult()).getKalkulationsDetails().iterator();
            ISteuerKalkulationTeil teil;
            while (div.hasNext()) {
                teil = (ISteuerKalkulationTeil) div.next();
                getSteuerKalkulation(result).addTeil(teil);
            }
        } else {
            // A failed income tax marks this result as an error and returns before the wealth tax
            // is computed. A failed wealth tax returns after the income parts were already copied.
            // In both cases Staatssteuer is not written.
            markError(result);
            return result;
        }
        // Vermögenssteuer zusammenrechnen
        IMethodResult vermoegenssteuerResult = stateTaxCalculator.einfacheVermoegenssteuerStaat(method);
        result.getWarnings().add(vermoegenssteuerResult.getWarnings());
        if (vermoegenssteuerResult.isSucceeded()) {
            Iterator div = ((ISteuerKalkulation) vermoegenssteuerResult.getResult()).getKalkulationsDetails().iterator();
            ISteuerKalkulationTeil teil;
            while (div.hasNext()) {
                teil = (ISteuerKalkulationTeil) div.next();
                getSteuerKalkulation(result).addTeil(teil);
            }
        } else {
            markError(result);
            return result;
        }
        // write result into parameter
        method.add(new AmountParameter(Gp.Staatssteuer, result.getResult().getTotalSteuerBetrag()));
        return result;
    }

    /**
     * Computes the municipal income tax for the first municipality in the income split parameter.
     * It uses the state taxable and rate-determining incomes and the municipality's own index and
     * tax rate. It adds a GemeindeEinkommenssteuer part and, for married couples, a negative
     * family-reduction part, both tagged with the municipality id.
     */
    public IMethodResult<IGemeindesteuerKalkulation> calculateMunicipalIncomeTax(ITaxRates rates, IParameters method,
            MethodResult<IGemeindesteuerKalkulation> result, MunicipalTaxCalculation municipalTaxCalculation) {
        int scale = -2; // Auf volle Hundert Franken genau
        double steuerbaresEinkommen = ((AmountParameter) method.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class)).getValue();
        steuerbaresEinkommen = Round.roundToScale(steuerbaresEinkommen, scale);
        AmountParameter satzEinkParam = (AmountParameter) method.get(Gp.SatzbestimmendesEinkommenStaat, AmountParameter.class);
        double satzbestimmendesEinkommen = Round.roundToScale(satzEinkParam.getValue(), scale);
        // satzInkFaktor keeps the unrounded rate-determining income. It is used below to build and
        // then undo the tariff tax, so the resulting rate is tariff factor times municipal rate.
        double satzInkFaktor = satzEinkParam.getValue();
        double amountFactor = 1.0;
        // As in the state calculation, amountFactor is taxable over rate-determining income, both
        // rounded to hundreds, and defaults to 1.0 when the divisor is zero.
        if (satzbestimmendesEinkommen != 0.0) {
            amountFactor = steuerbaresEinkommen / satzbestimmendesEinkommen;
        }
        double familienReduktion = 0.0;
        GemeindeSplitParameter splitParameter = (GemeindeSplitParameter) method.get(Gp.VGemeindeSplitEinkommen,
                GemeindeSplitParameter.class);
        // Without a municipality split, no municipality and no index are known, so an error is
        // recorded and the result returned empty.
        if (splitParameter == null) {
            addError(result, new MissingDataWarning(getClass().getName() + ".einkommenssteuerGemeinde", "std.parameter.missing", getLocale(),
                    Gp.VGemeindeSplitEinkommen.toString()));
            return result;
        }
        // Only the first split part is used; any further parts are not taxed here.
        IGemeindeSplit.ITeil gemeinde = splitParameter.getValue().getTeil(0);
        IVGemeinde vgemeinde = rates.getModuleData(Module.VS).getVGemeinden().getVGemeinde(gemeinde.getGemeindeId());
        double gemeindesteuerfuss = 1.0;
        double indexiertesEinkommen = 0.0;
        try {
            // The municipality's index is stored as a tax-rate value and truncated to an int for
            // applyMunicipalIndex. Any exception during the index or rate lookup records an error
            // and ends the calculation.
            indexiertesEinkommen = applyMunicipalIndex(satzbestimmendesEinkommen, (int) (double) Double.valueOf(vgemeinde
                    .getSteuerfuss(SteuerfussTyp.Index)).doubleValue());
            // Steuerfuss holen
            gemeindesteuerfuss = vgemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP);
        } catch (Exception e) {
            addError(result, new CalculationWarning(getClass().getName() + ".einkommenssteuerGemeinde", "local.income.tax.calculation.error",
                    getLocale(), e.getMessage()));
            return result;
        }

        // Beteiligungsabzug anwenden
        QualBeteiligungenParameter qualBet = (QualBeteiligungenParameter) method.get(Gp.QualifizierteBeteiligungenStaat,
                QualBeteiligungenParameter.class);
        int anzahlBeteiligungen = qualBet != null ? qualBet.getValue().size() : 0;
        IDividendenprivileg dpParams = rates.getModuleData(Module.VS).getBeteiligungsRegeln();
        boolean unterstuetzteEinkommen = dpParams.isUnterstuetztEinkommen();
        double beteiligungsbetrag = 0.0;
        if (unterstuetzteEinkommen && anzahlBeteiligungen > 0 && qualBet != null) {
            Iterator iter = qualBet.getValue().iterator();
            while (iter.hasNext()) {
                IQualBeteiligung quBet = (IQualBeteiligung) iter.next();
                if (DividendPrivilegeRules.isQualifiedIncomeParticipation(quBet, dpParams)) {
                    beteiligungsbetrag += quBet.getEinkommenBetrag();
                }
            }
        }
        // Caps the qualified participations at the taxable income, exactly as the state
        // calculation does.
        if (steuerbaresEinkommen < beteiligungsbetrag) {
            addWarning(result, new WrongDataWarning(getClass().getName() + ".einkommenssteuerGemeinde", "std.too.much.beteiligungs",
                    getLocale(), new Double(steuerbaresEinkommen), new Double(beteiligungsbetrag)));
            beteiligungsbetrag = steuerbaresEinkommen;
        }
        double beteiligungsabzug = 0.0;
        // Distributes the capped sum and deducts only the privileged share of each qualified
        // participation, in the same way as the state method.
        if (unterstuetzteEinkommen && anzahlBeteiligungen > 0 && qualBet != null && beteiligungsbetrag > 0.0) {
            Iterator iter = qualBet.getValue().iterator();
            double restbetrag = 0.0;
            while (iter.hasNext()) {
                IQualBeteiligung beteiligung = (IQualBeteiligung) iter.next();
                if (DividendPrivilegeRules.isQualifiedIncomeParticipation(beteiligung, dpParams)) {
                    double reduzierbarerBetrag = Math.min(beteiligungsbetrag - restbetrag, beteiligung.getEinkommenBetrag());
                    restbetrag += reduzierbarerBetrag;
                    double privilegierterBetrag = Round.round05(reduzierbarerBetrag
                            - Round.round05(reduzierbarerBetrag
                                    * DividendPrivilegeRules.getIncomeReducedRate(beteiligung, dpParams, Module.VS, rates.getSteuerjahr())));
                    beteiligungsabzug += privilegierterBetrag;
                }
            }
        }
        /* Das steuerbare Einkommen */
        double steuerbaresEinkommenReduziert = Round.round05(steuerbaresEinkommen - beteiligungsabzug);
        // Unlike the state path, the index is applied first and the participation deduction is
        // then subtracted from the indexed amount.
        double satzbestimmendesEinkommenReduziert = Round.round05(indexiertesEinkommen - beteiligungsabzug);
        // A zero or negative reduced amount skips the tariff part and leaves the family reduction
        // at zero.
        if (satzbestimmendesEinkommenReduziert > 0.0) {
            double einkommenssteuer = 0.0;
            ITarif tarif = rates.getModuleData(Module.VS).getTarif(Tarif.Gemeinde_VS);
            double tarifEinkommen = 0.0;
            if (tarif != null) {
                double tarifFaktor = Round.roundToScale(tarif.getSatz(satzbestimmendesEinkommenReduziert) / 100, 6);
                // The municipal tariff rate is taken on the indexed, reduced amount and multiplied
                // by the municipality's rate (Gemeinde_NP). With a factor of 0.06 and a rate of
                // 1.1, tarifEinkommen is 0.066 times satzInkFaktor.
                tarifEinkommen += satzInkFaktor * tarifFaktor * gemeindesteuerfuss;
            }
            // A fresh StaatssteuerCalculator is built only to read the splitting type; the family
            // reduction then follows the state rules and limits.
            StaatssteuerCalculator stateTaxCalculator = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
            TarifSplittingType tarifSplittingType = stateTaxCalculator.getTarifSplittingType(method, result.getWarnings());
            if (tarifSplittingType == TarifSplittingType.Verheiratete) {
                double tarifSplitting = rates.getEinkommenSplittingSatz(Module.VS,
                        stateTaxCalculator.getTarifSplittingType(method, result.getWarnings()));
                double splittingBetrag = Round.round05(tarifEinkommen * tarifSplitting);
                familienReduktion = Math.max(rates.getVSParameters().getVSFamilienAbzugMin(), Math.min(rates.getVSParameters()
                        .getVSFamilienReduktionMax(), splittingBetrag));
            }
            // This rate is the tariff factor times the municipal rate and is not trimmed. It is
            // applied to the reduced taxable income, so 0.066 on 50000 gives 3300.
            double steuerfuss = tarifEinkommen / satzInkFaktor;
            einkommenssteuer = Round.round05(steuerbaresEinkommenReduziert * steuerfuss);
            getGemeindeSteuerKalkulation(result).addTeil(
                    new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, gemeinde.getGemeindeId(),
                            steuerbaresEinkommenReduziert, steuerfuss, einkommenssteuer));
        }
        // The family reduction is scaled by amountFactor and added after the tax total is known,
        // with its rate relative to that total.
        if (familienReduktion > 0.0) {
            double einkommenssteuer = result.getResult().getTotalSteuerBetrag();
            familienReduktion = Round.round05(familienReduktion * amountFactor);
            double reduktionsfuss = 0.0;
            if (einkommenssteuer != 0.0) {
                reduktionsfuss = Round.trimPercent(familienReduktion / einkommenssteuer);
            }
            getGemeindeSteuerKalkulation(result).addTeil(
                    new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuerErleichterung, gemeinde.getGemeindeId(),
                            -einkommenssteuer, reduktionsfuss, -familienReduktion));
        }
        return result;
    }

    /**
     * Bereinigt den Betrag um den Index: Ist der Index kein Vielfaches von 10, werden zuerst 5 abgezogen und abgerundet; danach wird
     * für jede volle Zehnerstufe über 100 durch 1.1 geteilt und abgerundet.
     */
    public double applyMunicipalIndex(double amount, int index) {
        // Example: index 120 gives interval 0 and exponent 2. An amount of 60000 becomes
        // floor(60000 / 1.1) = 54545, then floor(54545 / 1.1) = 49586. Index 125 first subtracts 5
        // (59995), then applies the same two divisions.
        int interval = index % 10;
        // The interval is removed before counting steps, so 125 and 120 both give two steps above
        // 100.
        int exponent = (index - 100 - interval) / 10;
        if (interval != 0) {
            amount = Math.floor(amount - 5);
        }
        // For an index of 100 or less the exponent is zero or negative and the loop does not run;
        // only the minus-5 step can still apply.
        for (int i = 0; i < exponent; i++) {
            amount = Math.floor(amount / 1.1);
        }
        return amount;
    }

    /**
     * Computes the municipal tax on capitalised pension assets (vorsorgekapital) for the first
     * municipality in the income split. The tariff rate is taken on the indexed amount rounded to
     * hundreds, while the tax is charged on the unrounded amount, with the rate capped at 4%. The
     * family reduction follows the same rules as the municipal income tax.
     */
    public IMethodResult<IGemeindesteuerKalkulation> calculateCapitalMunicipalTax(ITaxRates rates, IParameters method,
            MethodResult<IGemeindesteuerKalkulation> result, double totalEinkommen, double vorsorgekapital,
            MunicipalTaxCalculation municipalTaxCalculation) {
        int scale = -2;
        double grundbetrag = vorsorgekapital;
        // The amount rounded to hundreds is used only for the index and tariff lookup; grundbetrag
        // keeps the exact amount for the tax base.
        double grundbetragMin = Round.roundToScale(vorsorgekapital, scale);
        double amountFactor = 1.0;
        // amountFactor relates the exact amount to the rounded one. Example: 123456 against 123500
        // gives about 0.99964. It scales the family reduction.
        if (grundbetragMin != 0.0) {
            amountFactor = grundbetrag / grundbetragMin;
        }
        double familienReduktion = 0.0;
        GemeindeSplitParameter splitParameter = (GemeindeSplitParameter) method.get(Gp.VGemeindeSplitEinkommen,
                GemeindeSplitParameter.class);
        if (splitParameter == null) {
            addError(result, new MissingDataWarning(getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                    "std.parameter.missing", getLocale(), Gp.VGemeindeSplitEinkommen.toString()));
            return result;
        }
        IGemeindeSplit.ITeil gemeinde = splitParameter.getValue().getTeil(0);
        IVGemeinde vgemeinde = rates.getModuleData(Module.VS).getVGemeinden().getVGemeinde(gemeinde.getGemeindeId());
        double gemeindesteuerfuss = 1.0;
        double indexiertesEinkommen = 0.0;
        try {
            // A failure reading the municipality's index or rate records an error and returns
            // without parts, as in the income tax method.
            indexiertesEinkommen = applyMunicipalIndex(grundbetragMin, (int) (double) Double.valueOf(vgemeinde
                    .getSteuerfuss(SteuerfussTyp.Index)).doubleValue());
            // Steuerfuss holen
            gemeindesteuerfuss = vgemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP);
        } catch (Exception e) {
            addError(result, new CalculationWarning(getClass().getName() + ".gemeindeSteuerfuerKapitalisierungausVorsorge",
                    "local.income.tax.calculation.error", getLocale(), e.getMessage()));
            return result;
        }
        if (indexiertesEinkommen > 0.0) {
            double einkommenssteuerRaw = 0.0;
            ITarif tarif = rates.getModuleData(Module.VS).getTarif(Tarif.Gemeinde_VS);
            double tarifEinkommen = 0.0;
            if (tarif != null) {
                double tarifFaktor = Round.roundToScale(tarif.getSatz(indexiertesEinkommen) / 100, 6);
                // Multiplying the exact amount and then dividing by it below leaves a rate of
                // tariff factor times municipal rate.
                tarifEinkommen += grundbetrag * tarifFaktor * gemeindesteuerfuss;
            }
            StaatssteuerCalculator stateTaxCalculator = new StaatssteuerCalculator(getTaxDataProvider(), getLocale());
            TarifSplittingType tarifSplittingType = stateTaxCalculator.getTarifSplittingType(method, result.getWarnings());
            if (tarifSplittingType == TarifSplittingType.Verheiratete) {
                double tarifSplitting = rates.getEinkommenSplittingSatz(Module.VS,
                        stateTaxCalculator.getTarifSplittingType(method, result.getWarnings()));
                double splittingBetrag = Round.round05(tarifEinkommen * tarifSplitting);
                familienReduktion = Math.max(rates.getVSParameters().getVSFamilienAbzugMin(), Math.min(rates.getVSParameters()
                        .getVSFamilienReduktionMax(), splittingBetrag));
            }
            double steuerfuss = tarifEinkommen / grundbetrag;
            // The rate on pension capital is capped at 0.04. A factor of 0.05 with a municipal
            // rate of 1.2 (0.06) is cut to 0.04, so 200000 is taxed at 8000.
            if (steuerfuss > 0.04) {
                steuerfuss = 0.04;
            }
            double einkommenssteuer = Round.round05(grundbetrag * steuerfuss);
            getGemeindeSteuerKalkulation(result).addTeil(
                    new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuer, gemeinde.getGemeindeId(), grundbetrag,
                            steuerfuss, einkommenssteuer));
        }
        // The family reduction is taken from the total after the capital tax part, scaled by
        // amountFactor, and added as a negative part.
        if (familienReduktion > 0.0) {
            double einkommenssteuer = result.getResult().getTotalSteuerBetrag();
            familienReduktion = Round.round05(familienReduktion * amountFactor);
            double reduktionsfuss = 0.0;
            if (einkommenssteuer != 0.0) {
                reduktionsfuss = Round.trimPercent(familienReduktion / einkommenssteuer);
            }
            getGemeindeSteuerKalkulation(result).addTeil(
                    new GemeindesteuerKalkulationTeil(Cpid.GemeindeEinkommenssteuerErleichterung, gemeinde.getGemeindeId(),
                            -einkommenssteuer, reduktionsfuss, -familienReduktion));
        }
        return result;
    }

}
