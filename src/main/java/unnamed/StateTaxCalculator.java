/*
 * Handles capital benefits under the VS rules. calculateTaxableBase computes the state tax,
 * records it as a Staatssteuer part, and returns the combined annual rents rounded down to 100 as
 * the taxable base. The municipal tax reads its base through getTaxableBase() and applies the VS
 * municipal tariff at the indexed base, scaled by the municipality's tax factor and capped at 4%,
 * to the total benefits. The taxRates field is set only in calculateTaxableBase and read in
 * calculateGemeindesteuer, so that order is required. The state and church overrides add nothing
 * and report success.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGemeindeSplit;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.GemeindeSplitParameter;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITaxRates;
import com.beltavia.tax.data.IVGemeinde;

/**
 * State tax: average rate of the basic income tariff on the (indexed) annual rents, between 2% and 4%,
 * applied to the capital benefits. Municipal tax: rate of the VS municipal tariff times the municipal
 * tax factor, at most 4%. No church tax.
 */
final class StateTaxCalculator extends CapitalBenefitTaxCalculation {
    final PensionCapitalTaxCalculator calculator;

    StateTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        PersoenlicheDatenParameter personalDataParameter = parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);
        // Rents cannot be derived without personal data, so an error is recorded before the
        // exception aborts.
        if (personalDataParameter == null) {
            calculator.addError(result, new MissingDataWarning(getClass().getName() + ".einfacheStaatSteuer", "std.parameter.missing", calculator.getLocale(), Gp.PersoenlicheDaten.toString()));
            throw new MissingDataException(Gp.PersoenlicheDaten, "Personal data must be present in the parameters collection to calculate annual rent amount");
        }

        ZivilstandParameter zivilstandParameter = parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        if (zivilstandParameter == null) {
            calculator.addWarning(result, new MissingDataWarning(getClass().getName() + ".einfacheStaatSteuer", "std.taxrates.missing.civil.status", calculator.getLocale()));
            zivilstandParameter = new ZivilstandParameter(Zivilstand.ledig);
            // The single default is written into the shared parameters, so later readers of this
            // object see it.
            parameters.add(zivilstandParameter);
        }

        Zivilstand zstand = zivilstandParameter.getValue();
        boolean verheiratet = false;
        // Married couples and registered partnerships add taxpayer 2's benefits and rent; every
        // other state uses taxpayer 1 only.
        switch (zstand) {
            case verheiratet:
            case eingetragene_Partnerschaft:
                verheiratet = true;
                break;

            default:
                verheiratet = false;

                break;
        }

        int steuerjahr = getSteuerjahr();

        //get taxpayer 1, and partner 2 if available
        ISteuerpflichtige taxpayer1 = personalDataParameter.getValue().getSteuerpflichtige1();
        double kapitalleistungen1 = calculator.getKapitalleistungenPartner1(parameters, result);
        double rentAmount1 = calculateRentAmount(taxpayer1, kapitalleistungen1, steuerjahr, result);

        double kapitalleistungen2 = 0;
        double rentAmount2 = 0;
        if (verheiratet) {
            ISteuerpflichtige taxpayer2 = personalDataParameter.getValue().getSteuerpflichtige2();
            kapitalleistungen2 = calculator.getKapitalleistungenPartner2(parameters, result);
            rentAmount2 = calculateRentAmount(taxpayer2, kapitalleistungen2, steuerjahr, result);
        }

        // Stored for calculateGemeindesteuer, which reads the VS module data from it.
        taxRates = calculator.getTaxRates(steuerjahr);
        var moduleData = getModuleData(parameters);

        IncomeTaxCalculator incomeTaxCalculator = new IncomeTaxCalculator(calculator.getTaxDataProvider(), calculator.getLocale());
        // The state tax always uses the basic income tariff, regardless of the taxpayer's own
        // tariff type.
        ITarif tarif_staat = moduleData.getTarif(Tarif.EinkommenGrundtarif);
        if (tarif_staat == null) {
            throw new TaxCalculationException("Tarif " + Tarif.EinkommenGrundtarif.toString() + " is not defined for Kanton " + parameters.getModule());
        }

        // Rents are rounded down to whole hundreds: 20050 becomes 20000, and 99 becomes 0.
        double einkommen = Math.floor((rentAmount1 + rentAmount2) / 100d) * 100d;
        double einkommen2 = einkommen;

        //calculate tax
        double einkommen3 = einkommen2;
        int vs_e_index = taxRates.getVSParameters().getVSEinkommenIndex();
        // The tariff rate is looked up at the indexed income, while the amount is still applied to
        // the unindexed income.
        double indexedEinkommen = incomeTaxCalculator.applyMunicipalIndex(einkommen3, vs_e_index);

        double steuerBetrag_staat = 0;
        if (indexedEinkommen > 0) {
            double steuersatz_staat = 0;
            if (tarif_staat != null) {
                double satz = tarif_staat.getSatz(indexedEinkommen);
                // The tariff gives a percentage: 3.5 becomes 0.035, rounded to six decimals.
                satz = Round.roundToScale(satz / 100d, 6);
                steuersatz_staat += einkommen3 * satz;
            }

            // Multiplying by einkommen3 and dividing again gives back the same rate before
            // Round.trimPercent. Example: 20000 at 0.035 yields a state amount of 700.
            steuersatz_staat = Round.trimPercent(steuersatz_staat / einkommen3);
            steuerBetrag_staat = Round.round05(einkommen2 * steuersatz_staat);
        }

        double steuersatz_mindest = 0;
        if (einkommen > 0) {
            // The amount is turned back into a rate on the rounded rents: 700 / 20000 = 0.035.
            // Zero rents keep the rate at 0.
            steuersatz_mindest = steuerBetrag_staat / einkommen;
        }

        // The rate is clamped to 2%–4%: 0.035 stays, 0.012 becomes 0.02 and 0.05 becomes 0.04, so
        // even zero rents are taxed at 2%.
        double steuersatzTotal = Math.min(Math.max(steuersatz_mindest, 0.02), 0.04);
        // With 400000 in benefits, 0.035 gives 14000 after Round.round05.
        double steuerbetragTotal = Round.round05((kapitalleistungen1 + kapitalleistungen2) * steuersatzTotal);

        if (steuerbetragTotal > 0) {
            SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Staatssteuer, kapitalleistungen1 + kapitalleistungen2, steuersatzTotal, steuerbetragTotal);
            getSteuerKalkulation(result).addTeil(part);
        }

        // The floored rents, not the tax, are returned as the taxable base.
        return einkommen;
    }

    @Override
    protected boolean calculateStaatssteuer(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws MissingDataException {
        // The state tax part is already added inside calculateTaxableBase, so nothing more is done
        // here.
        return true;
    }

    @Override
    protected boolean calculateGemeindesteuer(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        double kapitalleistungTotal = calculator.getTotalKapitalleistungen(parameters, result);
        // The base stays unindexed for the amount and the division below; only its indexed copy
        // selects the tariff rate.
        double zuVersteuerndesEinkommen = getTaxableBase();
        double zuVersteuerndesEinkommen2 = zuVersteuerndesEinkommen;

        GemeindeSplitParameter gemeindeSplitParameter = parameters.get(Gp.VGemeindeSplitEinkommen, GemeindeSplitParameter.class);
        if (gemeindeSplitParameter == null) {
            calculator.addError(result, new MissingDataWarning(getClass().getName() + ".gemeindeSteuer", "std.parameter.missing", calculator.getLocale(), Gp.VGemeindeSplitEinkommen.toString()));
            return false;
        }

        // Only the first municipality of the split is used, whatever the other parts contain.
        IGemeindeSplit.ITeil firstTeil = gemeindeSplitParameter.getValue().getTeil(0);
        IVGemeinde vgemeinde = taxRates.getModuleData(Module.VS).getVGemeinden().getVGemeinde(firstTeil.getGemeindeId());

        int vs_enat_index = 1;

        IncomeTaxCalculator incomeTaxCalculator = new IncomeTaxCalculator(calculator.getTaxDataProvider(), calculator.getLocale());
        double locsteuerfuss;
        // Any exception while applying the index or reading the tax factor, including a null
        // municipality, is recorded as an error and ends the municipal tax with false.
        try {
            //calculate tax for kanton VS
            vs_enat_index = Double.valueOf(vgemeinde.getSteuerfuss(SteuerfussTyp.Index)).intValue();
            zuVersteuerndesEinkommen2 = incomeTaxCalculator.applyMunicipalIndex(zuVersteuerndesEinkommen2, vs_enat_index);

            locsteuerfuss = vgemeinde.getSteuerfuss(SteuerfussTyp.Gemeinde_NP);
        } catch (Exception ex) {
            calculator.addError(result, new CalculationWarning(getClass().getName() + ".gemeindeSteuer", "local.income.tax.calculation.error", calculator.getLocale(), ex.getMessage()));
            return false;
        }

        if (zuVersteuerndesEinkommen2 > 0) {
            double steuerBetrag = 0;

            double localSteuersatz;
            ITarif tarif = taxRates.getModuleData(Module.VS).getTarif(Tarif.Gemeinde_VS);
            if (tarif != null) {
                localSteuersatz = tarif.getSatz(zuVersteuerndesEinkommen2);
                // The percentage is multiplied by the municipality's tax factor: a rate of 2.5
                // with a factor of 1.2 gives 0.03.
                localSteuersatz = Round.roundToScale(localSteuersatz / 100d * locsteuerfuss, 6);

                // A 4% ceiling applies: a rate of 4.0 with a factor of 1.1 gives 0.044, which is
                // cut to 0.04.
                localSteuersatz = Math.min(localSteuersatz, 0.04);

                steuerBetrag += zuVersteuerndesEinkommen * localSteuersatz;
            }

            // This gives back the capped rate itself, or 0 when no Gemeinde_VS tariff exists.
            double steuersatz = steuerBetrag / zuVersteuerndesEinkommen;
            // The rate is applied to the total benefits, not to the rents: 0.03 on 400000 gives
            // 12000.
            steuerBetrag = Round.round05(kapitalleistungTotal * steuersatz);
            // Unlike the state part, this part is added even when the amount is 0.
            SteuerKalkulationTeil part = new SteuerKalkulationTeil(Cpid.Gemeindesteuer, kapitalleistungTotal, steuersatz, steuerBetrag);
            getSteuerKalkulation(result).addTeil(part);
        }
        return true;
    }

    @Override
    protected boolean calculateKirchensteuer(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
        // No church tax is levied on these benefits; success is reported without adding a part.
        return true;
    }

    /**
     * Null until calculateTaxableBase assigns it.
     */
    private ITaxRates taxRates;
}
