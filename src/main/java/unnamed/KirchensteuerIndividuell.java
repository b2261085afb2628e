/*
 * Computes church tax per community and confession for a module whose confessions, rate factor and
 * child weighting are given to the constructor. prepare validates only personal data and the
 * community split. doCalculate takes the income and wealth bases from the preset values or from
 * computeTaxBaseC and computeTaxBaseE. It then walks the income split and the wealth split. For
 * each community and configured confession it adds a part, scaling the community rate by the given
 * factor through getRoundingUnit. Both passes use the same rate type lookup and round the base to
 * two decimals.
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

/**
 * Church tax calculation with configurable confessions, rate factor and child weighting.
 *
 */
class KirchensteuerIndividuell extends AbstractChurchTax {
    /**
     * Returned as is by getSupportedDenominations; an empty array yields no parts and no warnings.
     */
    private final Konfession[] konfessionen;
    /**
     * Returned by getRoundingUnit, so it multiplies every community rate; e.g. 0.01 turns a rate
     * of 115 into 1.15.
     */
    private final double rate;
    /**
     * Returned by isChildrenWeighted, which decides how countDenominations weighs children.
     */
    private final boolean enabled;
    /**
     * Same object as passed to super; used for the locale and for warnings.
     */
    final ChurchTaxCalculator calculator;

    /**
     * Constructor.
     * 
     * @param gs2
     *            instance of surrounding calculator
     * @param module
     *            module
     * @param steuerjahr
     *            tax year
     * @param konfessionen supported confessions
     * @param rate factor applied to the community tax rate
     * @param enabled true, if children are weighted
     */
    public KirchensteuerIndividuell(final ChurchTaxCalculator gs2, final Module module,
            final int steuerjahr, final Konfession[] konfessionen, final double rate, boolean enabled) {

        super(gs2, module, steuerjahr);
        this.calculator = gs2;
        this.konfessionen = konfessionen;
        this.rate = rate;
        this.enabled = enabled;
    }

    

    @Override
    @SuppressWarnings("unchecked")
    protected void prepare(boolean forecastMode, IParameters parameter, MethodResult<IKirchensteuerKalkulation> result) {
        // forecastMode is not used here; unlike Freiburg, no state tax is tried in advance.
        if (!checkPersonalData(parameter, result)) {
            result.setStatusError();
        }
        if (!checkCommunitySplit(parameter, result, true)) {
            result.setStatusError();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doCalculate(final IParameters parameters, MethodResult<IKirchensteuerKalkulation> result,
            final boolean presetMode, final double presetEinkommen, final double presetVermoegen)
        throws Exception {
        double incomeTaxBase = 0;
        double wealthTaxBase = 0;
        
        if (presetMode) {
            incomeTaxBase = presetEinkommen;
            wealthTaxBase = presetVermoegen;
        } else {
            try {
                // Income base from computeTaxBaseC and wealth base from computeTaxBaseE, both from
                // the base class.
                incomeTaxBase = computeTaxBaseC(parameters, result);
                wealthTaxBase = computeTaxBaseE(parameters, result);
            } catch (TaxCalculationException e) {
                // A failing base computation ends the calculation with no parts added and the
                // error status set.
                result.setStatusError();
                return;
            }
           
        }

        // Counts confessions with the children; countDenominations weights them as isChildrenWeighted
        // says.
        Hashtable<Konfession, Double> confessionBreaksMap = countDenominations(parameters, true);

        // Sum of all confession weights; getShare uses it to turn each weight into a share.
        double totalpartEinwohnerzahlen = sumValues(confessionBreaksMap);

        GemeindeSplitParameter splitParameterE = (GemeindeSplitParameter)parameters.get(
                Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        GemeindeSplitParameter splitParameterC = (GemeindeSplitParameter)parameters.get(
                Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);

        // church tax per community and confession
        IModuleData moduleData = getModuleData();
        // One pass per community part of the income split; every configured confession is handled
        // for each community.
        for (IGemeindeSplit.ITeil teil : splitParameterE.getValue().getTeilen()) {

            int gemeindeId = teil.getGemeindeId();
            double gemeindeanteilEinkommen = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);

            for (Konfession konfession : getSupportedDenominations()) {

                SteuerfussTyp steuerfussTyp = getTaxFootType(konfession);
                if (steuerfussTyp != null) {

                    // With a rate factor of 0.01 and a community rate of 110 this gives 1.1.
                    double steuerfuss = vgemeinde.getSteuerfuss(steuerfussTyp) * getRoundingUnit();


                    // e.g. an income base of 8000 and a part of 0.25 give 2000.00.
                    double income = Round.roundToScale(incomeTaxBase * gemeindeanteilEinkommen, 2);
                    double tarif = Round.trimPercent(steuerfuss * getShare(confessionBreaksMap, totalpartEinwohnerzahlen, konfession));
                    
                    // e.g. 2000.00 times a rate of 0.011 gives 22 before roundTax.
                    double steuerBetrag = roundTax(income * tarif);


                    KirchensteuerKalkulationTeil kirchensteuerKalkulationTeil = new
                                KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, gemeindeId, konfession.getId(),
                                        SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.NichtVerbunden, income, tarif, steuerBetrag);
                    getCalculation(result).addTeil(kirchensteuerKalkulationTeil);

                } else {
                    // Without a rate type for a confession, a warning is added and no part is
                    // created; the loop goes on.
                    calculator.addWarning(result,
                            new WrongDataWarning(getClass().getName() + ".berechnen",
                                    "confession.rate.type.is.undefined",
                                    calculator.getLocale(),
                                    konfession.toString()));
                }
            }
        }

        // Wealth pass: it uses the same rate type lookup as the income pass and rounds the base
        // share to two decimals.
        for (IGemeindeSplit.ITeil teil : splitParameterC.getValue().getTeilen()) {

            int gemeindeId = teil.getGemeindeId();
            double anteil = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);

            for (Konfession konfession : getSupportedDenominations()) {

                SteuerfussTyp steuerfussTyp = getTaxFootType(konfession);
                if (steuerfussTyp != null) {

                    double steuerfuss = vgemeinde.getSteuerfuss(steuerfussTyp) * getRoundingUnit();

                    double income = Round.roundToScale(wealthTaxBase * anteil, 2);
                    double tarif = Round.trimPercent(steuerfuss * getShare(confessionBreaksMap, totalpartEinwohnerzahlen, konfession)); 
                    
                    // Part amount is the wealth base share times the weighted rate, passed through
                    // roundTax.
                    double steuerBetrag = roundTax(income * tarif);

                    KirchensteuerKalkulationTeil kirchensteuerKalkulationTeil = new
                                KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, gemeindeId, konfession.getId(),
                                        SteuerbasisNatur.Vermoegen, TeilZugehoerigkeit.NichtVerbunden, income, tarif, steuerBetrag);
                    getCalculation(result).addTeil(kirchensteuerKalkulationTeil);

                } else {
                    calculator.addWarning(result,
                            new WrongDataWarning(getClass().getName() + ".berechnen",
                                    "confession.rate.type.is.undefined",
                                    calculator.getLocale(),
                                    konfession.toString()));
                }
            }
        }
           

    }

    @Override
    protected Konfession[] getSupportedDenominations() {
        return konfessionen;
    }

    @Override
    protected boolean isChildrenWeighted() {
        return enabled;
    }

    @Override
    protected double getRoundingUnit() {
        return rate;
    }


}
