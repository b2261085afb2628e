/*
 * Derives the capital-benefit tax from the annual rents that the inherited calculateRentAmount
 * gives for each taxpayer's benefits. The ordinary tariff's average rate on the combined rents is
 * applied to the combined benefits, never below 2%. Personal data is required, while a missing
 * civil status is replaced by single with a warning. The second taxpayer counts only for married
 * couples and registered partnerships. The result is rounded with Round.round05 rather than the
 * module rounding.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.MissingDataException;
import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.ISteuerpflichtige;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.PersoenlicheDatenParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;
import com.beltavia.tax.components.tools.Round;
import com.beltavia.tax.data.ITarif;

/**
 * Tarif: average rate of the ordinary tariff on the annual rents of the taxpayer (and the partner, if married),
 * at least 2% of the capital benefits.
 */
final class SimpleStateTaxCalculator extends CapitalBenefitTaxCalculation {
    final PensionCapitalTaxCalculator calculator;

    SimpleStateTaxCalculator(PensionCapitalTaxCalculator pensionCapitalTaxCalculator) {
        super(pensionCapitalTaxCalculator);
        calculator = pensionCapitalTaxCalculator;
    }

    @Override
    protected double calculateTaxableBase(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
        PersoenlicheDatenParameter personalDataParameter = parameters.get(Gp.PersoenlicheDaten, PersoenlicheDatenParameter.class);
        // Without personal data neither taxpayer's rent can be computed, so an error is recorded
        // before the exception ends the calculation.
        if (personalDataParameter == null) {
            calculator.addError(result, new MissingDataWarning(getClass().getName() + ".einfacheStaatSteuer", "std.parameter.missing", calculator.getLocale(), Gp.PersoenlicheDaten.toString()));
            throw new MissingDataException(Gp.PersoenlicheDaten, "Personal data must be present in the parameters collection to calculate annual rent amount");
        }

        ZivilstandParameter zivilstandParameter = parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        if (zivilstandParameter == null) {
            calculator.addWarning(result, new MissingDataWarning(getClass().getName() + ".einfacheStaatSteuer", "std.taxrates.missing.civil.status", calculator.getLocale()));
            zivilstandParameter = new ZivilstandParameter(Zivilstand.ledig);
            // The default is stored back into the shared parameters, so later lookups of the civil
            // status on this object find single instead of nothing.
            parameters.add(zivilstandParameter);
        }

        Zivilstand zstand = zivilstandParameter.getValue();
        boolean verheiratet = false;
        switch (zstand) {
            // Only these two states bring in the second taxpayer; every other state is taxed on
            // taxpayer 1 alone.
            case verheiratet, eingetragene_Partnerschaft -> verheiratet = true;
            default -> verheiratet = false;
        }

        //get taxpayer 1, and partner 2 if available
        ISteuerpflichtige taxpayer1 = personalDataParameter.getValue().getSteuerpflichtige1();
        double kapitalleistungen1 = calculator.getKapitalleistungenPartner1(parameters, result);
        double rentAmount1 = calculateRentAmount(taxpayer1, kapitalleistungen1, getSteuerjahr(), result);

        // Both stay 0 for a single taxpayer, so the sums below reduce to taxpayer 1's values.
        double kapitalleistungen2 = 0;
        double rentAmount2 = 0;
        if (verheiratet) {
            ISteuerpflichtige taxpayer2 = personalDataParameter.getValue().getSteuerpflichtige2();
            kapitalleistungen2 = calculator.getKapitalleistungenPartner2(parameters, result);
            rentAmount2 = calculateRentAmount(taxpayer2, kapitalleistungen2, getSteuerjahr(), result);
        }
        StaatssteuerCalculator taxCalculation = new StaatssteuerCalculator(calculator.getTaxDataProvider(), calculator.getLocale());
        IMethodResult<Tarif> tarifResult = taxCalculation.getTarif(parameters, false);
        result.getWarnings().add(tarifResult.getWarnings());
        if (!tarifResult.isSucceeded()) {
            // A failed tariff determination stops here rather than falling back to a default
            // tariff.
            throw new TaxCalculationException(calculator.formatMessage("error.calculating.income.tax.tariff"));
        }

        Tarif tarif = tarifResult.getResult();
        ITarif tarif2 = getModuleData(parameters).getTarif(tarif);
        if (tarif2 == null) {
            throw new TaxCalculationException("Tarif " + tarif.toString() + " is not defined for Kanton " + parameters.getModule());
        }

        double rentTotal = rentAmount1 + rentAmount2;

        //calculate tax
        double steuerBetrag = tarif2.getSteuerbetrag(rentTotal);
        double steuersatz = 0;
        if (rentTotal > 0) {
            // Example: a tariff tax of 600 on rents of 15000 gives 0.04. Zero rents leave the rate
            // at 0, which the 2% floor then replaces.
            steuersatz = steuerBetrag / rentTotal;
        }

        // min. 2% oder ordentlicher Steuersatz
        return Round.round05((kapitalleistungen1 + kapitalleistungen2) * Math.max(steuersatz, 0.02));
    }
}
