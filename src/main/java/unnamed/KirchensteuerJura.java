/*
 * Computes church tax for module JU per community and per confession, for income and wealth.
 * prepare validates personal data and the community split. doCalculate takes the bases from the
 * preset values or from computeTaxBaseD and computeTaxBaseF, and weighs confessions without
 * counting children. It then walks the income and wealth splits and adds one part per community
 * and supported confession. Each part's rate is the community rate times 0.01, weighted by the
 * confession's share.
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
 * Church tax canton Jura.
 */

class KirchensteuerJura extends AbstractChurchTax {

    /**
     * Same object as passed to super; used for the locale and for warnings.
     */
    final ChurchTaxCalculator calculator;

    /**
     * Constructor.
     * 
     * @param gs2
     *            instance of surrounding calculator
     * @param steuerjahr
     *            tax year
     */
    public KirchensteuerJura(final ChurchTaxCalculator gs2, final int steuerjahr) {
        // Binds the base class to module JU, whose data supplies the community rates.
        super(gs2, Module.JU, steuerjahr);
        this.calculator = gs2;
    }

    

    @Override
    @SuppressWarnings("unchecked")
    protected void prepare(boolean forecastMode, IParameters parameter, MethodResult<IKirchensteuerKalkulation> result) {
        // Only the two checks run; there is no state tax check, whatever forecastMode is.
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
        
        // In preset mode both bases are taken from the preset values.
        if (presetMode) {
            incomeTaxBase = presetEinkommen;
            wealthTaxBase = presetVermoegen;
        } else {
            try {
                // Income base from computeTaxBaseD and wealth base from computeTaxBaseF, both
                // inherited.
                incomeTaxBase = computeTaxBaseD(parameters, result);
                wealthTaxBase = computeTaxBaseF(parameters, result);
            } catch (TaxCalculationException e) {
                // A failing base computation ends the calculation with no parts added and the
                // error status set.
                result.setStatusError();
                return;
            }
           
        }

        // false leaves children out of the confession weights.
        Hashtable<Konfession, Double> confessionBreaksMap = countDenominations(parameters, false);

        // Denominator for getShare: the sum of all confession weights.
        double totalpartEinwohnerzahlen = sumValues(confessionBreaksMap);

        GemeindeSplitParameter splitParameterE = (GemeindeSplitParameter)parameters.get(
                Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        GemeindeSplitParameter splitParameterC = (GemeindeSplitParameter)parameters.get(
                Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);

        // church tax per community and confession
        IModuleData moduleData = getModuleData();
        // One pass per community part of the income split.
        for (IGemeindeSplit.ITeil teil : splitParameterE.getValue().getTeilen()) {

            int gemeindeId = teil.getGemeindeId();
            double gemeindeanteilEinkommen = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);

            for (Konfession konfession : getSupportedDenominations()) {

                SteuerfussTyp steuerfussTyp = getTaxFootType(konfession);
                if (steuerfussTyp != null) {

                    // getRoundingUnit is 0.01 here, so a community rate of 12 becomes 0.12.
                    double steuerfuss = vgemeinde.getSteuerfuss(steuerfussTyp) * getRoundingUnit();

                    double income = Round.roundToScale(incomeTaxBase * gemeindeanteilEinkommen, 2);
                    // With a share of 0.5 the rate 0.12 becomes 0.06 before trimPercent.
                    double tarif = Round.trimPercent(steuerfuss * getShare(confessionBreaksMap, totalpartEinwohnerzahlen, konfession));
                    
                    // e.g. an income of 5000.00 at 0.06 gives 300 before roundTax.
                    double steuerBetrag = roundTax(income * tarif);

                    KirchensteuerKalkulationTeil kirchensteuerKalkulationTeil = new
                                KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, gemeindeId, konfession.getId(),
                                        SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.NichtVerbunden, income, tarif, steuerBetrag);
                    getCalculation(result).addTeil(kirchensteuerKalkulationTeil);

                } else {
                    // A confession without a rate type adds a warning and no part, then the loop
                    // continues.
                    calculator.addWarning(result,
                            new WrongDataWarning(getClass().getName() + ".calculate",
                                    "confession.rate.type.is.undefined",
                                    calculator.getLocale(),
                                    konfession.toString()));
                }
            }
        }

        // Wealth pass: same rate type lookup and two-decimal rounding as the income pass, but it
        // uses the wealth split and base.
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

                    double steuerBetrag = roundTax(income * tarif);

                    KirchensteuerKalkulationTeil kirchensteuerKalkulationTeil = new
                                KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, gemeindeId, konfession.getId(),
                                        SteuerbasisNatur.Vermoegen, TeilZugehoerigkeit.NichtVerbunden, income, tarif, steuerBetrag);
                    getCalculation(result).addTeil(kirchensteuerKalkulationTeil);

                } else {
                    calculator.addWarning(result,
                            new WrongDataWarning(getClass().getName() + ".calculate",
                                    "confession.rate.type.is.undefined",
                                    calculator.getLocale(),
                                    konfession.toString()));
                }
            }
        }
           

    }


    @Override
    protected Konfession[] getSupportedDenominations() {
        // A new array on each call; its order fixes the order of parts within each community.
        return new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
    }

    @Override
    protected double getRoundingUnit() {
        // Scales every community rate by a hundredth; e.g. 15 becomes 0.15.
        return 0.01D;
    }


}
