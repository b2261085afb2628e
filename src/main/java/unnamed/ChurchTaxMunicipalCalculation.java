/*
 * Computes the municipal church tax for the BL module as a list of calculation parts. prepare
 * validates the input, and doCalculate first gives each municipality in the income and wealth
 * splits a per-denomination child reduction allowance. It then books income parts and wealth parts
 * for each municipality and supported denomination. Reformiert and ChristKatholisch each get a tax
 * part plus a child reduction part, and RoemKatholisch gets one part computed on tax base C or E.
 * The allowance entries are mutable and shared by the income and wealth passes, so the preparation
 * loops must run before both booking passes. A final step caps the Reformiert total at 15% of the
 * D plus F base.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.TeilZugehoerigkeit;
import com.beltavia.tax.components.parameters.AmountParameter;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IBLParameters;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.IVGemeinde;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

class ChurchTaxMunicipalCalculation extends AbstractChurchTax {

    /**
     * Gives access to the locale and tax data provider, and takes the error that prepare reports.
     */
    final ChurchTaxCalculator context;

    /**
     * Built once from the context's tax data provider and locale, and used by both prepare and
     * doCalculate to get the weighted children count.
     */
    private final TaxAmountProvider childrenCalculator;

    /**
     * Binds this calculation to Module.BL and to the given tax year through the superclass.
     */
    public ChurchTaxMunicipalCalculation(ChurchTaxCalculator context, int taxYear) {
        super(context, Module.BL, taxYear);
        this.context = context;
        this.childrenCalculator = new TaxAmountProvider(context.getTaxDataProvider(), context.getLocale());
    }

    /**
     * Every check runs even after an earlier one fails, so all of their warnings reach the result
     * in one call; any failure only marks the result as an error.
     */
    @Override
    protected void prepare(boolean fixed, IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {

        if (!checkPersonalData(parameters, result)) {
            result.setStatusError();
        }

        if (!this.checkCommunitySplit(parameters, result, true)) {
            result.setStatusError();
        }

        // In fixed mode the income and tax base are passed into doCalculate, so the parameter
        // checks for income and wealth and for the children are skipped.
        if (!fixed) {
            if (!this.checkTaxableIncome(parameters, result)) {
                result.setStatusError();
            }

            if (!this.checkTaxableWealth(parameters, result)) {
                result.setStatusError();
            }

            // Called here only so that its warnings, or its failure, are recorded before the
            // calculation; the returned count is discarded and computed again in doCalculate.
            try {
                this.childrenCalculator.getWeightedChildrenCount(parameters, result.getWarnings());
            }
            catch (TaxCalculationException e) {
                // A failing children count is reported as an error on the result rather than
                // thrown, so prepare always returns normally.
                this.context.addError(result, new CalculationWarning(getClass().getName() + ".validateParameters", "std.error.calculating.weighted.children.count", this.context.getLocale()));
            }
        }
    }

    /**
     * Returns true, unlike the simple calculation; this calculation does weight children and
     * applies child reductions per municipality.
     */
    @Override
    protected boolean isChildrenWeighted() {
        return true;
    }

    /**
     * In fixed mode the wealth and tax base E stay 0 and the 15% cap is skipped. Otherwise all
     * five values come from the parameters, and a TaxCalculationException from any of them aborts
     * with no parts booked.
     */
    @Override
    protected void doCalculate(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result,
                    boolean fixed, double fixedTaxBaseC, double fixedIncome) throws Exception {

        // declare calculation params
        double taxableIncome = 0.0D;
        double taxableWealth = 0.0D;
        double taxBaseC = 0.0D;
        double taxBaseE = 0.0D;

        // Stays null in fixed mode, and the cap step at the end reads null as "no cap".
        Double kirchensteuerBase = null;
        // fixedTaxBaseC replaces tax base C for the RoemKatholisch income part, and fixedIncome
        // replaces the taxable income for the other denominations.
        if (fixed) {
            taxableIncome = fixedIncome;
            taxBaseC = fixedTaxBaseC;
        }
        else {

            // get params
            try {
                taxableIncome = getTaxableIncome(parameters, result);
                taxableWealth = getTaxableWealth(parameters, result);
                taxBaseC = computeTaxBaseC(parameters, result);
                taxBaseE = computeTaxBaseE(parameters, result);

                // The cap base is the sum of tax bases D and F; the cap at the end is 15% of it.
                kirchensteuerBase = this.computeTaxBaseD(parameters, result) + this.computeTaxBaseF(parameters, result);
            }
            catch (TaxCalculationException e) {
                // The compute methods only add their warnings, so the error status is set here
                // before returning with no parts booked.
                result.setStatusError();
                return;
            }
        }

        // The denomination counts and their total feed getShare, which splits each municipal tax
        // between denominations.
        Hashtable<Konfession, Double> population = countDenominations(parameters, true);
        double sum = sumValues(population);
        // Income parts follow the income split and wealth parts follow the wealth split; the two
        // splits may list different municipalities and shares.
        GemeindeSplitParameter steuerfussE = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        GemeindeSplitParameter steuerfussV = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);

        // This call lies outside the try block above, so a TaxCalculationException here leaves
        // doCalculate as an exception instead of setting the error status.
        double children = calculateWeightedChildren(parameters);

        // Get VGemeinden

        IModuleData moduleData = this.getModuleData();

        // These tables map each municipality to its child reduction allowance, one table for
        // Reformiert and one for ChristKatholisch; Hashtable rejects null keys, so every looked-up
        // municipality must be non-null.
        Hashtable<IVGemeinde, KirchensteuerValues> kirchensteuerReformiert = new Hashtable<IVGemeinde, KirchensteuerValues>();
        Hashtable<IVGemeinde, KirchensteuerValues> kirchensteuerChristKatholisch = new Hashtable<IVGemeinde, KirchensteuerValues>();

        // The BL parameters for the tax year hold the cantonal child deduction used for the
        // Reformiert allowance.
        IBLParameters blParam = this.context.getTaxDataProvider().getTaxData(this.getTaxYear()).getBLParameters();

        // Every municipality in either split gets fresh entries before any booking happens. One
        // that is in both splits is prepared twice, and the second put replaces the first with
        // identical values, since nothing has been used yet.
        for (IGemeindeSplit.ITeil gemeinde : steuerfussE.getValue().getTeilen()) {
            int vgemId = gemeinde.getGemeindeId();
            IVGemeinde vgem = moduleData.getVGemeinden().getVGemeinde(vgemId);

            prepareGemeinde(vgem, kirchensteuerReformiert, kirchensteuerChristKatholisch, children, blParam);
        }

        // The booking passes look municipalities up again by id, so they find these entries only
        // if the lookup yields an equal key each time.
        for (IGemeindeSplit.ITeil gemeinde : steuerfussV.getValue().getTeilen()) {
            int vgemId = gemeinde.getGemeindeId();
            IVGemeinde vgem = moduleData.getVGemeinden().getVGemeinde(vgemId);

            prepareGemeinde(vgem, kirchensteuerReformiert, kirchensteuerChristKatholisch, children, blParam);
        }

        // The income pass. It runs before the wealth pass, so income reductions use up the shared
        // allowance first.
        for (IGemeindeSplit.ITeil gemeinde : steuerfussE.getValue().getTeilen()) {

            int vgemId = gemeinde.getGemeindeId();
            IVGemeinde vgem = moduleData.getVGemeinden().getVGemeinde(vgemId);

            // Parts are booked in the order of getSupportedDenominations: ChristKatholisch,
            // Reformiert, then RoemKatholisch.
            for (Konfession konf : getSupportedDenominations()) {

                switch (konf) {
                    case Reformiert: {
                        // The full Reformiert income tax for the municipality, rounded before it
                        // is split by municipality share and denomination share.
                        double steuer = roundTax(taxableIncome * (vgem.getSteuerfuss(SteuerfussTyp.Reformiert_NP) * this.getRoundingUnit()));
                        KirchensteuerValues kirchensteuerValues = kirchensteuerReformiert.get(vgem);
                        // The full allowance as a negative amount, so the reduction parts carry
                        // negative tax amounts.
                        double kirchensteuerReduktion = -kirchensteuerValues.rate;

                        // Municipality share times denomination share. For example, a split share
                        // of 0.5 and a denomination share of 0.4 give 0.2 of both the tax and the
                        // allowance.
                        double share = gemeinde.getTeil() * getShare(population, sum, konf);
                        double steuerteil = roundTax(steuer * share);
                        double reduktionteil = roundTax(kirchensteuerReduktion * share);

                        // If the reduction would push this part below zero, it is clamped to
                        // -steuerteil. Example: steuerteil 40 and reductionteil -60 give -40.
                        if (steuerteil + reduktionteil < 0.0D) {
                            reduktionteil = -steuerteil;
                        }
                        // tax holds the reduction already used, as a positive amount, so this
                        // limits the total across all parts to rate. Example: rate 100, tax 80 and
                        // reduktionteil -30 would use 110, so reduktionteil becomes 80 - 100 = -20
                        // and tax reaches exactly 100.
                        if (kirchensteuerValues.rate < kirchensteuerValues.tax - reduktionteil) {
                            reduktionteil = kirchensteuerValues.tax - kirchensteuerValues.rate;
                        }

                        // Records the used reduction on the shared entry, and the wealth pass for
                        // this municipality continues from this value.
                        kirchensteuerValues.tax = kirchensteuerValues.tax - reduktionteil;
                        // The displayed income basis is the income share rounded with round05,
                        // while the tax itself comes from the rounded full tax.
                        double einkommen = Round.round05(taxableIncome * share);

                        double detailsRate = 0.0D;
                        if (einkommen != 0.0D) {
                            // The displayed rate is the part's tax over its income basis; a zero
                            // basis leaves the rate at 0 to avoid dividing by zero.
                            detailsRate = Round.trimPercent(steuerteil / einkommen);
                        }

                        KirchensteuerKalkulationTeil detailsForaufwand = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.Einkommen,
                                        TeilZugehoerigkeit.NichtVerbunden,
                                        einkommen,
                                        detailsRate,
                                        steuerteil);

                        getCalculation(result).addTeil(detailsForaufwand);

                        detailsRate = 0.0D;
                        // The reduction rate is the part's reduction relative to the full
                        // allowance. Example: -20 of a 100 allowance gives 0.2, and a zero
                        // allowance leaves 0.
                        double divisor = -kirchensteuerValues.rate;
                        if (divisor != 0.0D) {
                            detailsRate = Round.trimPercent(reduktionteil / divisor);
                        }

                        // The reduction part shows the negative full allowance as its basis and
                        // the clamped reduktionteil as its amount.
                        KirchensteuerKalkulationTeil detailsForreduktion = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.ReduktionOnTotal,
                                        TeilZugehoerigkeit.Kinder,
                                        -kirchensteuerValues.rate,
                                        detailsRate,
                                        reduktionteil);

                        getCalculation(result).addTeil(detailsForreduktion);
                        break;
                    }

                    case ChristKatholisch: {

                        // Same steps as the Reformiert case, but with the ChristKatholik_NP foot
                        // and the ChristKatholisch allowance table.
                        double steuer = roundTax(taxableIncome * (vgem.getSteuerfuss(SteuerfussTyp.ChristKatholik_NP) * this.getRoundingUnit()));
                        KirchensteuerValues kirchensteuerValues = kirchensteuerChristKatholisch.get(vgem);
                        double kirchensteuerReduktion = -kirchensteuerValues.rate;

                        double share = gemeinde.getTeil() * getShare(population, sum, konf);
                        double steuerteil = roundTax(steuer * share);
                        double reduktionteil = roundTax(kirchensteuerReduktion * share);

                        if (steuerteil + reduktionteil < 0.0D) {
                            reduktionteil = -steuerteil;
                        }

                        if (kirchensteuerValues.rate < kirchensteuerValues.tax - reduktionteil) {
                            reduktionteil = kirchensteuerValues.tax - kirchensteuerValues.rate;
                        }

                        kirchensteuerValues.tax = kirchensteuerValues.tax - reduktionteil;
                        double einkommen = Round.round05(taxableIncome * share);

                        double detailsRate = 0.0D;
                        if (einkommen != 0.0D) {
                            detailsRate = Round.trimPercent(steuerteil / einkommen);
                        }

                        KirchensteuerKalkulationTeil detailsForaufwand = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.Einkommen,
                                        TeilZugehoerigkeit.NichtVerbunden,
                                        einkommen,
                                        detailsRate,
                                        steuerteil);

                        getCalculation(result).addTeil(detailsForaufwand);

                        detailsRate = 0.0D;
                        double divisor = -kirchensteuerValues.rate;
                        if (divisor != 0.0D) {
                            detailsRate = Round.trimPercent(reduktionteil / divisor);
                        }

                        KirchensteuerKalkulationTeil detailsForreduktion = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.ReduktionOnTotal,
                                        TeilZugehoerigkeit.Kinder,
                                        -kirchensteuerValues.rate,
                                        detailsRate,
                                        reduktionteil);

                        getCalculation(result).addTeil(detailsForreduktion);

                        break;
                    }

                    case RoemKatholisch: {
                        // For RoemKatholisch the foot only yields a rate factor; no child
                        // reduction applies, and the tax comes from tax base C rather than the
                        // taxable income.
                        double steuer = vgem.getSteuerfuss(SteuerfussTyp.RoemischKatholik_NP) * this.getRoundingUnit();

                        // Verteilung der Steuer

                        double share = gemeinde.getTeil();

                        // The effective rate: split share times denomination share times the
                        // factor, left unrounded.
                        double menge = share * getShare(population, sum, konf) * steuer;

                        // Despite its name, this holds the rounded tax amount for this part: tax
                        // base C times the effective rate.
                        double einkommen = roundTax(taxBaseC * menge);

                        KirchensteuerKalkulationTeil detailsForaufwand = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.Einkommen,
                                        TeilZugehoerigkeit.NichtVerbunden,
                                        taxBaseC, menge, einkommen);

                        getCalculation(result).addTeil(detailsForaufwand);
                        break;
                    }

                    default:
                        break;
                }
            }
        }
        // The wealth pass repeats the income steps with the taxable wealth and the Vermoegen_ foot
        // types. It shares the allowance entries, so reductions left over from the income pass are
        // all that remain.
        for (IGemeindeSplit.ITeil gemeinde : steuerfussV.getValue().getTeilen()) {

            int vgemId = gemeinde.getGemeindeId();
            IVGemeinde vgem = moduleData.getVGemeinden().getVGemeinde(vgemId);

            for (Konfession konf : getSupportedDenominations()) {

                switch (konf) {
                    case Reformiert: {
                        // The Reformiert wealth tax, from the Vermoegen_Reformiert_NP foot before
                        // it is split.
                        double steuer = roundTax(taxableWealth * (vgem.getSteuerfuss(SteuerfussTyp.Vermoegen_Reformiert_NP) * this.getRoundingUnit()));
                        KirchensteuerValues kirchensteuerValues = kirchensteuerReformiert.get(vgem);
                        double kirchensteuerReduktion = -kirchensteuerValues.rate;

                        double share = gemeinde.getTeil() * getShare(population, sum, konf);
                        double steuerteil = roundTax(steuer * share);
                        double reduktionteil = roundTax(kirchensteuerReduktion * share);

                        // As in the income pass, the reduction here is clamped to exactly
                        // -steuerteil, so the wealth part never drops below zero.
                        if (steuerteil + reduktionteil < 0.0D) {
                            reduktionteil = -steuerteil;
                        }

                        // Because tax already includes this municipality's income reductions, this
                        // clamp limits income and wealth reductions together to rate.
                        if (kirchensteuerValues.rate < kirchensteuerValues.tax - reduktionteil) {
                            reduktionteil = kirchensteuerValues.tax - kirchensteuerValues.rate;
                        }

                        kirchensteuerValues.tax = kirchensteuerValues.tax - reduktionteil;
                        double vermoegen = Round.round05(taxableWealth * share);

                        double detailsRate = 0.0D;
                        if (vermoegen != 0.0D) {
                            detailsRate = Round.trimPercent(steuerteil / vermoegen);
                        }

                        KirchensteuerKalkulationTeil detailsForvermoegen = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.Vermoegen,
                                        TeilZugehoerigkeit.NichtVerbunden,
                                        vermoegen,
                                        detailsRate,
                                        steuerteil);

                        getCalculation(result).addTeil(detailsForvermoegen);

                        detailsRate = 0.0D;
                        double divisor = -kirchensteuerValues.rate;
                        if (divisor != 0.0D) {
                            detailsRate = Round.trimPercent(reduktionteil / divisor);
                        }

                        KirchensteuerKalkulationTeil detailsForreduktion = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.ReduktionOnTotal,
                                        TeilZugehoerigkeit.Kinder,
                                        -kirchensteuerValues.rate,
                                        detailsRate,
                                        reduktionteil);

                        getCalculation(result).addTeil(detailsForreduktion);
                        break;
                    }

                    case ChristKatholisch: {

                        // The ChristKatholisch wealth tax, from the Vermoegen_ChristKatholik_NP
                        // foot and the ChristKatholisch allowance table.
                        double steuer = roundTax(taxableWealth * (vgem.getSteuerfuss(SteuerfussTyp.Vermoegen_ChristKatholik_NP) * this.getRoundingUnit()));
                        KirchensteuerValues kirchensteuerValues = kirchensteuerChristKatholisch.get(vgem);
                        double kirchensteuerReduktion = -kirchensteuerValues.rate;

                        double share = gemeinde.getTeil() * getShare(population, sum, konf);
                        double steuerteil = roundTax(steuer * share);
                        double reduktionteil = roundTax(kirchensteuerReduktion * share);

                        if (steuerteil + reduktionteil < 0.0D) {
                            reduktionteil = -steuerteil;
                        }

                        if (kirchensteuerValues.rate < kirchensteuerValues.tax - reduktionteil) {
                            reduktionteil = kirchensteuerValues.tax - kirchensteuerValues.rate;
                        }

                        kirchensteuerValues.tax = kirchensteuerValues.tax - reduktionteil;
                        double vermoegen = Round.round05(taxableWealth * share);

                        double detailsRate = 0.0D;
                        if (vermoegen != 0.0D) {
                            detailsRate = Round.trimPercent(steuerteil / vermoegen);
                        }

                        KirchensteuerKalkulationTeil detailsForvermoegen = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.Vermoegen,
                                        TeilZugehoerigkeit.NichtVerbunden,
                                        vermoegen,
                                        detailsRate,
                                        steuerteil);

                        getCalculation(result).addTeil(detailsForvermoegen);

                        detailsRate = 0.0D;
                        double divisor = -kirchensteuerValues.rate;
                        if (divisor != 0.0D) {
                            detailsRate = Round.trimPercent(reduktionteil / divisor);
                        }

                        KirchensteuerKalkulationTeil detailsForreduktion = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.ReduktionOnTotal,
                                        TeilZugehoerigkeit.Kinder,
                                        -kirchensteuerValues.rate,
                                        detailsRate,
                                        reduktionteil);

                        getCalculation(result).addTeil(detailsForreduktion);
                        break;
                    }

                    case RoemKatholisch: {
                        // The wealth part uses the same RoemischKatholik_NP foot as the income
                        // part, applied to tax base E.
                        double steuer = vgem.getSteuerfuss(SteuerfussTyp.RoemischKatholik_NP) * this.getRoundingUnit();

                        double share = gemeinde.getTeil();
                        double menge = share * getShare(population, sum, konf) * steuer;
                        double vermoegen = roundTax(taxBaseE * menge);

                        KirchensteuerKalkulationTeil detailsForvermoegen = new KirchensteuerKalkulationTeil(
                                        Cpid.KirchensteuerGemeinde,
                                        vgemId,
                                        konf.getId(),
                                        SteuerbasisNatur.Vermoegen,
                                        TeilZugehoerigkeit.NichtVerbunden,
                                        taxBaseE,
                                        menge,
                                        vermoegen);

                        getCalculation(result).addTeil(detailsForvermoegen);
                        break;
                    }

                    default:
                        break;
                }
            }
        }

        // Collects the parts booked so far under KirchensteuerGemeinde to total the Reformiert tax
        // per municipality and overall.
        List<IKirchensteuerKalkulationTeil> detailsForaufwand = getCalculation(result).getKalkulationDetails(Cpid.KirchensteuerGemeinde);
        Map<Integer, Double> reformiertGemeindenKirchensteuer = new HashMap<Integer, Double>();
        double reformiertKirchensteuerVerrechnet = 0.0D;
        for (IKirchensteuerKalkulationTeil detail : detailsForaufwand) {
            // Only Reformiert parts with a nonzero amount count. If the returned list includes the
            // negative reduction parts, the totals are net of reductions.
            if (detail.getKonfessionId() == Konfession.Reformiert.getId() && detail.getSteuerBetrag() != 0.0D) {
                Integer key = detail.getKirchenGemeindeId();
                if (!reformiertGemeindenKirchensteuer.containsKey(key)) {
                    reformiertGemeindenKirchensteuer.put(key, 0.0D);
                }
                reformiertKirchensteuerVerrechnet += detail.getSteuerBetrag();
                reformiertGemeindenKirchensteuer.put(key, reformiertGemeindenKirchensteuer.get(key)
                                + detail.getSteuerBetrag());
            }
        }

        // cap the reformed church tax at 15% of the base and spread the excess over the municipalities
        if (reformiertKirchensteuerVerrechnet > 0.0D && kirchensteuerBase != null) {
            // The cap is 15% of the D plus F base, rounded and never below 0. Example: base 3000
            // gives a cap of 450.
            double maxKirchensteuer = Math.max(0.0D, roundTax(kirchensteuerBase * 0.15D));
            if (reformiertKirchensteuerVerrechnet > maxKirchensteuer) {
                // Negative: the excess to remove. Example: a total of 600 against a cap of 450
                // gives -150.
                double kirchensteuerReduktionRaw = maxKirchensteuer - reformiertKirchensteuerVerrechnet;
                for (Map.Entry<Integer, Double> entry : reformiertGemeindenKirchensteuer.entrySet()) {
                    // Each municipality takes a proportional slice of the excess. Example: 400 and
                    // 200 of 600 give about -100 and -50, which sum to -150 because the shares sum
                    // to 1.
                    double share = entry.getValue() / reformiertKirchensteuerVerrechnet;
                    double luzernerKantonssteuerAnteil = share * kirchensteuerReduktionRaw;
                    double detailsRate = Round.trimPercent(share);

                    // The extra reduction part shows the whole excess as its basis and the
                    // municipality's share as its rate; its amount is not rounded.
                    KirchensteuerKalkulationTeil detailsForaufwand_ = new KirchensteuerKalkulationTeil(
                                    Cpid.KirchensteuerGemeinde,
                                    entry.getKey(),
                                    Konfession.Reformiert.getId(),
                                    SteuerbasisNatur.ReduktionOnTotal,
                                    TeilZugehoerigkeit.NichtVerbunden,
                                    kirchensteuerReduktionRaw,
                                    detailsRate,
                                    luzernerKantonssteuerAnteil);

                    getCalculation(result).addTeil(detailsForaufwand_);
                }

            }
        }
    }

    /**
     * Builds fresh allowance entries for one municipality, with tax at 0 for "none used yet". The
     * first table gets the cantonal deduction; the second, which doCalculate passes as the
     * ChristKatholisch table, gets the municipality's Kinderabzug_Reformiert_NP foot.
     */
    private void prepareGemeinde(
                    IVGemeinde vGem,
                    Hashtable<IVGemeinde, KirchensteuerValues> kirchensteuerReformiert,
                    Hashtable<IVGemeinde, KirchensteuerValues> kirchensteuerReformiertSteuerfuss,
                    double children,
                    IBLParameters blParam)
                                    throws InstantiationException, IllegalAccessException {

        // The absolute value makes the cantonal allowance non-negative whatever the sign stored in
        // the parameters.
        double taxRate = Math.abs(blParam.getKinderAbzugKirchensteuerReformiert());
        KirchensteuerValues kirchensteuer = new KirchensteuerValues();
        kirchensteuer.amount = taxRate;
        // The allowance is the per-child amount times the weighted children count, rounded.
        // Example: 50 per child and 1.5 children give roundTax(75).
        kirchensteuer.rate = roundTax(kirchensteuer.amount * children);
        kirchensteuer.tax = 0.0D;
        kirchensteuerReformiert.put(vGem, kirchensteuer);

        // Unlike the cantonal value above, this foot is used without Math.abs.
        taxRate = vGem.getSteuerfuss(SteuerfussTyp.Kinderabzug_Reformiert_NP);
        kirchensteuer = new KirchensteuerValues();
        kirchensteuer.amount = taxRate;
        kirchensteuer.rate = roundTax(kirchensteuer.amount * children);
        kirchensteuer.tax = 0.0D;
        kirchensteuerReformiertSteuerfuss.put(vGem, kirchensteuer);
    }

    /**
     * Passes null for the warnings list, since prepare has already collected the warnings for the
     * same parameters.
     */
    private double calculateWeightedChildren(IParameters parameters) throws TaxCalculationException {
        return this.childrenCalculator.getWeightedChildrenCount(parameters, null);
    }

    /**
     * Reads SteuerbaresEinkommenStaat; the cast assumes the parameter is an AmountParameter.
     */
    private double getTaxableIncome(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {
        AmountParameter taxableIncomePar = (AmountParameter) parameters.get(Gp.SteuerbaresEinkommenStaat, AmountParameter.class);
        double taxableIncome = taxableIncomePar.getValue();
        return taxableIncome;
    }

    /**
     * Reads SteuerbaresVermoegenStaat, with the same AmountParameter cast.
     */
    private double getTaxableWealth(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {
        AmountParameter taxableWealthPar = (AmountParameter) parameters.get(Gp.SteuerbaresVermoegenStaat, AmountParameter.class);
        double taxableWealth = taxableWealthPar.getValue();
        return taxableWealth;
    }

    /**
     * Each call returns a new array of three denominations, all of which the switch cases in
     * doCalculate handle.
     */
    @Override
    protected Konfession[] getSupportedDenominations() {
        return new Konfession[] {
                        Konfession.ChristKatholisch,
                        Konfession.Reformiert,
                        Konfession.RoemKatholisch
        };
    }

}
