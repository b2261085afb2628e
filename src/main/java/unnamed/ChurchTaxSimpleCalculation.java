/*
 * Computes the BS municipal church tax as one income part per municipality and denomination,
 * without child reductions or wealth parts. prepare checks the personal data and the community
 * split, and doCalculate turns tax base C, or a fixed base, into parts through the income split.
 * Each part's rate is the municipality's denomination foot scaled by 0.01 and by the
 * denomination's share of the counted members. Israelitisch tax is bounded by a minimum and a
 * maximum per counted member, and a denomination without a foot type is skipped with a warning.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.TeilZugehoerigkeit;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.IVGemeinde;

import java.util.Hashtable;

class ChurchTaxSimpleCalculation extends AbstractChurchTax {

    /**
     * Gives access to the locale and takes the warnings that doCalculate reports.
     */
    final ChurchTaxCalculator context;

    public ChurchTaxSimpleCalculation(ChurchTaxCalculator context, int taxYear) {
        super(context, Module.BS, taxYear);
        this.context = context;
    }

    /**
     * Unlike the BL calculation, no income, wealth or children checks run here, since only tax
     * base C is used.
     */
    @Override
    protected void prepare(boolean fixed, IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {

        if (!checkPersonalData(parameters, result)) {
            result.setStatusError();
        }

        if (!this.checkCommunitySplit(parameters, result, false)) {
            result.setStatusError();
        }
    }

    /**
     * In fixed mode fixedTaxBase serves as the income and fixedIncome is not read; otherwise a
     * TaxCalculationException from tax base C marks an error and books nothing.
     */
    @Override
    protected void doCalculate(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result,
                    boolean fixed, double fixedTaxBase, double fixedIncome) throws Exception {

        double taxableIncome = 0.0D;

        if (fixed) {
            taxableIncome = fixedTaxBase;
        }
        else {

            // get params
            try {
                taxableIncome = computeTaxBaseC(parameters, result);
            }
            catch (TaxCalculationException e) {
                result.setStatusError();
                return;
            }
        }

        // Get Denominations
        Hashtable<Konfession, Double> population = countDenominations(parameters, true);
        // The total of the counted members; getShare uses it to split each municipal rate between
        // denominations.
        double sum = sumValues(population);

        GemeindeSplitParameter gmdSplitPar = (GemeindeSplitParameter) parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);

        // Get VGemeinden

        IModuleData moduleData = this.getModuleData();

        // Each municipality in the income split gets one part per supported denomination, in the
        // order of confessions.
        for (IGemeindeSplit.ITeil gemeinde : gmdSplitPar.getValue().getTeilen()) {

            int vgemId = gemeinde.getGemeindeId();
            double splitIncome = gemeinde.getTeil();

            IVGemeinde vgem = moduleData.getVGemeinden().getVGemeinde(vgemId);

            for (Konfession konf : getSupportedDenominations()) {

                // A denomination without a foot type gets a warning and no part, and the loop
                // moves on to the next one.
                SteuerfussTyp type = getTaxFootType(konf);

                if (type == null) {
                    this.context.addWarning(result, new WrongDataWarning(
                                    getClass().getName() + ".berechnen",
                                    "confession.rate.type.is.undefined",
                                    this.context.getLocale(),
                                    konf.toString()));
                    continue;
                }

                double factor = vgem.getSteuerfuss(type) * this.getRoundingUnit();
                // The base is the municipality's share of the income, rounded to two decimals.
                // Example: 80000 with a split of 0.25 gives 20000.00.
                double taxBase = Round.roundToScale(taxableIncome * splitIncome, 2);
                // Example: a foot of 12 gives a factor of 0.12, and a denomination share of 0.5
                // gives a rate of 0.06, so a base of 20000 yields a tax of roundTax(1200).
                double rate = factor * getShare(population, sum, konf);
                rate = Round.trimPercent(rate);
                double tax = roundTax(taxBase * rate);

                // the Israelitisch tax is bounded per counted member
                if (konf == Konfession.Israelitisch) {
                    // With no Israelitisch count the tax is left unbounded. With 2 members it is
                    // kept between roundTax(100) and roundTax(40800), and a count of 0 forces it
                    // to 0.
                    Double anzahlFF = population.get(Konfession.Israelitisch);
                    if (anzahlFF != null) {
                        tax = Math.max(roundTax(getIsraelitischMin() * anzahlFF), Math.min(
                                        roundTax(getIsraelitischMax() * anzahlFF),
                                        tax));
                    }
                }

                // The booked rate is the trimmed rate used for the tax, so base times rate
                // reproduces the amount up to rounding.
                KirchensteuerKalkulationTeil teil = new KirchensteuerKalkulationTeil(
                                Cpid.KirchensteuerGemeinde,
                                vgemId,
                                konf.getId(),
                                SteuerbasisNatur.Einkommen,
                                TeilZugehoerigkeit.NichtVerbunden,
                                taxBase,
                                rate,
                                tax);

                getCalculation(result).addTeil(teil);
            }
        }
    }

    /**
     * The per-member maximum for Israelitisch tax, and the line below it gives the per-member
     * minimum; both are multiplied by the member count.
     */
    private double getIsraelitischMax() {
        return 20400.0d;
    }

    private double getIsraelitischMin() {
        return 50.0d;
    }

    @Override
    protected boolean isChildrenWeighted() {
        return false;
    }

    @Override
    protected Konfession[] getSupportedDenominations() {
        return confessions;
    }

    /*
     * Unit der kirchlichen Steuerfuesse (nicht in %).
     */
    @Override
    protected double getRoundingUnit() {
        // This override scales every foot by 0.01, so the feet are stored as plain numbers.
        return steuerfussRate;
    }

    /**
     * Israelitisch appears only in this list and not in the BL calculation's list, and this order
     * sets the order in which parts are booked.
     */
    private final Konfession[] confessions = {
                    Konfession.ChristKatholisch,
                    Konfession.Reformiert,
                    Konfession.RoemKatholisch,
                    Konfession.Israelitisch
    };

    private final double steuerfussRate = 0.01D;

    private final boolean enabled = false;

}
