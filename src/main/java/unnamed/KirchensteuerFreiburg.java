/*
 * Computes church tax for module FR per community and per confession, for both income and wealth.
 * prepare validates personal data and the community split. Outside forecast mode it also tries
 * both simple state taxes, so that a failing computation marks the result as an error before
 * doCalculate runs. doCalculate takes both bases from the preset values or from the simple state
 * income and wealth taxes, and weighs the confessions with children counted. It then walks the
 * income split and the wealth split, adding one part per community and supported confession. The
 * checks, shares, rounding and result access come from AbstractChurchTax.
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
 * Church tax Freiburg.
 *
 */
class KirchensteuerFreiburg extends AbstractChurchTax {

    /**
     * Same object as passed to super; kept here to reach the tax data provider, the locale and the
     * warning sink.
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
    public KirchensteuerFreiburg(final ChurchTaxCalculator gs2, final int steuerjahr) {

        // Binds the base class to module FR, whose data getModuleData later supplies for community
        // rates.
        super(gs2, Module.FR, steuerjahr);
        this.calculator = gs2;
    }

    

    @Override
    @SuppressWarnings("unchecked")
    protected void prepare(boolean forecastMode, IParameters parameter, MethodResult<IKirchensteuerKalkulation> result) {
        if (!checkPersonalData(parameter, result)) {
            result.setStatusError();
        }
        if (!checkCommunitySplit(parameter, result, true)) {
            result.setStatusError();
        }

        // outside forecast mode the simple state taxes must be computable
        if (!forecastMode) {
            // The computed tax is discarded; the call only shows whether the base can be computed,
            // and a TaxCalculationException turns into an error status.
            TaxAmountProvider taxAmountProvider = new TaxAmountProvider(calculator.getTaxDataProvider(),
                    calculator.getLocale());
            try {
                taxAmountProvider.getSimpleStateIncomeTax(parameter, result.getWarnings());
            } catch (TaxCalculationException e) {
                result.setStatusError();
            }
            // Separate try so that the wealth tax is still checked after the income tax has
            // failed; either failure alone sets the error status.
            try {
                taxAmountProvider.getSimpleStateWealthTax(parameter, result.getWarnings());
            } catch (TaxCalculationException e) {
                result.setStatusError();
            }
            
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
                   // Outside preset mode the income base is the simple state income tax, computed
                   // with a fresh provider; warnings go into the result.
                   incomeTaxBase = new TaxAmountProvider(
                         calculator.getTaxDataProvider(), calculator.getLocale()).
                     getSimpleStateIncomeTax(parameters, result.getWarnings());
                   // computeTaxBaseE is overridden below to return the simple state wealth tax.
                   wealthTaxBase = computeTaxBaseE(parameters, result);
            } catch (TaxCalculationException e) {
                // Leaves with no parts added; this path does not change the result status itself.
                return;
            }
            
            
        }

        // true counts children; the map holds a weight per confession, and isChildrenWeighted
        // returns true for this class.
        Hashtable<Konfession, Double> confessionBreaksMap = countDenominations(parameters, true);

        // Sum of all confession weights, used by getShare as the denominator for each confession's
        // share.
        double totalpartEinwohnerzahlen = sumValues(confessionBreaksMap);

        GemeindeSplitParameter splitParameterE = (GemeindeSplitParameter)parameters.get(
                Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        GemeindeSplitParameter splitParameterC = (GemeindeSplitParameter)parameters.get(
                Gp.VGemeindeSplitVermoegen, GemeindeSplitParameter.class);

        // church tax per community and confession
        IModuleData moduleData = getModuleData();
        // One pass per community part of the income split; e.g. a base of 10000 with a part of 0.5
        // gives an income of 5000.00 for that community.
        for (IGemeindeSplit.ITeil teil : splitParameterE.getValue().getTeilen()) {

            int gemeindeId = teil.getGemeindeId();
            double gemeindeanteilEinkommen = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);

            for (Konfession konfession : getSupportedDenominations()) {

                SteuerfussTyp steuerfussTyp = getTaxFootType(konfession);
                if (steuerfussTyp != null) {

                    // The community's rate for this confession, scaled by getRoundingUnit, which
                    // this class takes from the base class.
                    double steuerfuss = vgemeinde.getSteuerfuss(steuerfussTyp) * getRoundingUnit();  

                    double income = Round.roundToScale(incomeTaxBase * gemeindeanteilEinkommen, 2);
                    // The rate is weighted by the confession's share of the household before
                    // trimPercent.
                    double tarif = Round.trimPercent(steuerfuss * getShare(confessionBreaksMap, totalpartEinwohnerzahlen, konfession));
                    
                    // Tax for this community and confession; e.g. 5000.00 times a rate of 0.1
                    // gives 500 before roundTax.
                    double steuerBetrag = roundTax(income * tarif);
                    

                    KirchensteuerKalkulationTeil kirchensteuerKalkulationTeil = new
                                KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, gemeindeId, konfession.getId(),
                                        SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.NichtVerbunden, income, tarif, steuerBetrag);
                    getCalculation(result).addTeil(kirchensteuerKalkulationTeil);

                } else {
                    // A confession without an income rate type adds a warning and no part; the
                    // loop goes on with the next confession.
                    calculator.addWarning(result,
                            new WrongDataWarning(getClass().getName() + ".calculate",
                                    "confession.rate.type.is.undefined",
                                    calculator.getLocale(),
                                    konfession.toString()));
                }
            }
        }

        // Wealth pass: unlike the income pass it looks up the rate type with
        // getVermoegenSteuerfussTyp and rounds the base with round05.
        for (IGemeindeSplit.ITeil teil : splitParameterC.getValue().getTeilen()) {

            int gemeindeId = teil.getGemeindeId();
            double anteil = teil.getTeil();

            IVGemeinde vgemeinde = moduleData.getVGemeinden().getVGemeinde(gemeindeId);

            for (Konfession konfession : getSupportedDenominations()) {

                SteuerfussTyp steuerfussTyp = getVermoegenSteuerfussTyp(konfession);
                if (steuerfussTyp != null) {

                    double steuerfuss = vgemeinde.getSteuerfuss(steuerfussTyp) * getRoundingUnit();    

                    // Wealth base share for this community, rounded with round05 rather than to
                    // two decimals.
                    double income = Round.round05(wealthTaxBase * anteil);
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
    
    /**
     * Maps the two supported confessions to their wealth rate types; any other confession gets
     * null, which doCalculate turns into a warning.
     */
    private SteuerfussTyp getVermoegenSteuerfussTyp(Konfession konfession) {
        switch (konfession) {
            case Reformiert: {
                return SteuerfussTyp.Vermoegen_Reformiert_NP;
            }
            case RoemKatholisch: {
                return SteuerfussTyp.Vermoegen_RoemischKatholik_NP;
            }
            default: {
                return null;
            }
        }
    }



    @Override
    protected double computeTaxBaseE(IParameters parameters,
            MethodResult<IKirchensteuerKalkulation> result)
            throws TaxCalculationException {
        
        // Wealth base is the simple state wealth tax, computed with a new provider; its warnings
        // are added to the result.
        return  new TaxAmountProvider(
                calculator.getTaxDataProvider(), calculator.getLocale()).
            getSimpleStateWealthTax(parameters, result.getWarnings());
    }

    @Override
    protected Konfession[] getSupportedDenominations() {
        // A new array on each call; its order fixes the order of parts within each community.
        return new Konfession[] { Konfession.Reformiert, Konfession.RoemKatholisch };
    }

    @Override
    protected boolean isChildrenWeighted() {
        // Makes countDenominations weight children for this module.
        return true;
    }



}
