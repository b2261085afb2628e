/*
 * Computes the municipal church tax for the AI module as an income part and a wealth part per
 * taxpayer. prepare validates the civil status and the church community numbers, adding a warning
 * and setting error status for each problem it finds. doCalculate then takes its bases either from
 * the capital benefit amount or from the computed C, E and H bases, divides the community rate by
 * the number of taxpayers, and adds two parts for the first taxpayer. It adds two more parts for
 * the second taxpayer only when the couple is married or in a registered partnership. doCalculate
 * reads the civil status and the community records without null checks, so it depends on the
 * checks in prepare having passed.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.KirchensteuerKalkulationTeil;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IKirchensteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.Konfession;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerbasisNatur;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.TeilZugehoerigkeit;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.IntegerParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.IKGemeinde;

/**
 * Church Tax Logic for the canton of Appenzell-Innerrhoden (AI).
 */
class AppenzellInnerrhodenChurchTaxCalculator extends AbstractChurchTax {
    /**
     * Kept so that warnings built in prepare can use the calculator's locale.
     */
    final ChurchTaxCalculator calculator;

    /**
     * The module is fixed to AI, so the community data returned by getModuleData() is that of this
     * canton.
     */
    public AppenzellInnerrhodenChurchTaxCalculator(ChurchTaxCalculator calculator, int year) {
        super(calculator, Module.AI, year);
        this.calculator = calculator;
    }

    /**
     * Every check runs even after one fails, so a single call can report a missing civil status
     * and both unknown communities together.
     */
    @Override
    protected void prepare(boolean kapitalLeistung, IParameters parameters, MethodResult<IKirchensteuerKalkulation> result) {

        ZivilstandParameter civileStatus = parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        if (civileStatus == null) {
            result.addWarning(new MissingDataWarning(getClass().getName() + ".parametersUeberpruefen", "std.parameter.missing", calculator.getLocale(), Gp.Zivilstand.toString()));
            result.setStatusError();
        }

        // A missing community number is not an error here; doCalculate handles it with zero-rate
        // parts. Only a number that has no matching community fails validation.
        IntegerParameter kgemeindeSteuerpflichtige1Param = parameters.get(Gp.KGemeindeSteuerpflichtige1, IntegerParameter.class);
        if (kgemeindeSteuerpflichtige1Param != null) {
            int kgemeindeNr = kgemeindeSteuerpflichtige1Param.getValue();
            if (getModuleData().getKGemeinden().getKGemeinde(kgemeindeNr) == null) {
                result.addWarning(new MissingDataWarning(getClass().getName() + ".parametersUeberpruefen", "church.community.not.exists", calculator.getLocale(), kgemeindeNr));
                result.setStatusError();
            }
        }

        // The same check for the second taxpayer. It runs whatever the civil status, so an unknown
        // number fails even for a single person.
        IntegerParameter kgemeindeSteuerpflichtige2Param = parameters.get(Gp.KGemeindeSteuerpflichtige2, IntegerParameter.class);
        if (kgemeindeSteuerpflichtige2Param != null) {
            int kgemeindeNr = kgemeindeSteuerpflichtige2Param.getValue();
            if (getModuleData().getKGemeinden().getKGemeinde(kgemeindeNr) == null) {
                result.addWarning(new MissingDataWarning(getClass().getName() + ".parametersUeberpruefen", "church.community.not.exists", calculator.getLocale(), kgemeindeNr));
                result.setStatusError();
            }
        }
    }

    /**
     * When kapitalLeistung is true, kapitalleistungenKirchensteuer supplies both the income base
     * and the combined base. Otherwise the three bases come from the base computations.
     */
    @Override
    protected void doCalculate(IParameters parameters, MethodResult<IKirchensteuerKalkulation> result, boolean kapitalLeistung, double kapitalleistungenKirchensteuer,
            double churchTaxBasis) throws Exception {
        // The bases start at zero. taxBaseE stays zero in the capital benefit case, so the wealth
        // parts then record a zero base.
        double taxBaseC = 0;
        double taxBaseE = 0;
        double taxBaseH = 0;

        // C and H are given the same value here. The wealth tax is therefore the rounded
        // difference of two equal rounded amounts.
        if (kapitalLeistung) {
            taxBaseC = kapitalleistungenKirchensteuer;
            taxBaseH = kapitalleistungenKirchensteuer;
        } else {
            // If any of the three base computations throws, the remaining ones are skipped.
            try {
                taxBaseC = computeTaxBaseC(parameters, result);
                taxBaseE = computeTaxBaseE(parameters, result);
                taxBaseH = computeTaxBaseH(parameters, result);
            } catch (TaxCalculationException e) {
                // The base computations only add their warnings, so the error status is set here
                // before returning with no parts added.
                result.setStatusError();
                return;
            }
        }
        // There is no null check here; prepare is where a missing civil status is reported.
        ZivilstandParameter civilStatusParam = parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        Zivilstand maritalStatus = civilStatusParam.getValue();
        int numTaxpayers = 0;
        // Married couples and registered partners count as two taxpayers. Every other status
        // counts as one, and this count later divides the rate.
        switch (maritalStatus) {
        case verheiratet:
        case eingetragene_Partnerschaft:
            numTaxpayers = 2;
            break;
        default:
            numTaxpayers = 1;
        }

        IntegerParameter kgemeindeSteuerpflichtige1Param = parameters.get(Gp.KGemeindeSteuerpflichtige1, IntegerParameter.class);
        if (kgemeindeSteuerpflichtige1Param != null) {
            int communityNumber = kgemeindeSteuerpflichtige1Param.getValue();
            IKGemeinde gemeinde = getModuleData().getKGemeinden().getKGemeinde(communityNumber);
            // The community rate is halved for a couple, and each partner's half is applied to the
            // full joint base. For example, a Steuerfuss of 10 with a rounding unit of 0.01 gives
            // 0.1, and 0.05 for each partner of a couple.
            double taxRate = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * getRoundingUnit() / numTaxpayers;
            taxRate = Round.trimPercent(taxRate);

            // With a base C of 50000 and a rate of 0.05, taxC is 2500 before rounding.
            double taxC = taxBaseC * taxRate;
            taxC = roundTax(taxC);
            // the wealth part is the tax on the combined base minus the income part
            double taxE = taxBaseH * taxRate;
            taxE = roundTax(taxE);
            taxE = roundTax(taxE - taxC);

            // The denomination recorded in the part is taken from the community record, not from a
            // taxpayer parameter.
            KirchensteuerKalkulationTeil steuerTeilC = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, communityNumber, gemeinde.getKonfession().getId(),
                    SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.Steuerpflichtige1, taxBaseC, taxRate, taxC);
            getCalculation(result).addTeil(steuerTeilC);

            KirchensteuerKalkulationTeil steuerTeilE = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, communityNumber, gemeinde.getKonfession().getId(),
                    SteuerbasisNatur.Vermoegen, TeilZugehoerigkeit.Steuerpflichtige1, taxBaseE, taxRate, taxE);
            getCalculation(result).addTeil(steuerTeilE);
        } else {
            // With no community given, the parts still record the bases but use community 0, no
            // denomination, and a zero rate and tax.
            KirchensteuerKalkulationTeil steuerTeilC = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, 0, Konfession.AndereOderKeine.getId(),
                    SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.Steuerpflichtige1, taxBaseC, 0, 0);
            getCalculation(result).addTeil(steuerTeilC);

            KirchensteuerKalkulationTeil steuerTeilE = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, 0, Konfession.AndereOderKeine.getId(), SteuerbasisNatur.Vermoegen,
                    TeilZugehoerigkeit.Steuerpflichtige1, taxBaseE, 0, 0);
            getCalculation(result).addTeil(steuerTeilE);
        }

        // A single taxpayer gets only the two parts added above.
        if (numTaxpayers == 1) {
            return;
        }

        // This repeats the first taxpayer's computation with the second taxpayer's community. Both
        // partners share the same C, E and H bases, so two different communities give each half a
        // different rate.
        IntegerParameter kgemeindeSteuerpflichtige2Param = parameters.get(Gp.KGemeindeSteuerpflichtige2, IntegerParameter.class);
        if (kgemeindeSteuerpflichtige2Param != null) {
            int communityNumber = kgemeindeSteuerpflichtige2Param.getValue();
            IKGemeinde gemeinde = getModuleData().getKGemeinden().getKGemeinde(communityNumber);
            double taxRate = gemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP) * getRoundingUnit() / numTaxpayers;
            taxRate = Round.trimPercent(taxRate);

            double taxC = taxBaseC * taxRate;
            taxC = roundTax(taxC);
            double taxE = taxBaseH * taxRate;
            taxE = roundTax(taxE);
            taxE = roundTax(taxE - taxC);

            KirchensteuerKalkulationTeil steuerTeilC = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, communityNumber, gemeinde.getKonfession().getId(),
                    SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.Steuerpflichtige2, taxBaseC, taxRate, taxC);
            getCalculation(result).addTeil(steuerTeilC);

            KirchensteuerKalkulationTeil steuerTeilE = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, communityNumber, gemeinde.getKonfession().getId(),
                    SteuerbasisNatur.Vermoegen, TeilZugehoerigkeit.Steuerpflichtige2, taxBaseE, taxRate, taxE);
            getCalculation(result).addTeil(steuerTeilE);
        } else {
            KirchensteuerKalkulationTeil steuerTeilC = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, 0, Konfession.AndereOderKeine.getId(),
                    SteuerbasisNatur.Einkommen, TeilZugehoerigkeit.Steuerpflichtige2, taxBaseC, 0, 0);
            getCalculation(result).addTeil(steuerTeilC);

            KirchensteuerKalkulationTeil steuerTeilE = new KirchensteuerKalkulationTeil(Cpid.KirchensteuerGemeinde, 0, Konfession.AndereOderKeine.getId(), SteuerbasisNatur.Vermoegen,
                    TeilZugehoerigkeit.Steuerpflichtige2, taxBaseE, 0, 0);
            getCalculation(result).addTeil(steuerTeilE);
        }
    }

    /**
     * The array is empty because this class takes each part's denomination from the community's
     * own Konfession.
     */
    @Override
    protected Konfession[] getSupportedDenominations() {
        return new Konfession[0];
    }
}
