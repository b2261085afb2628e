/*
 * Chooses the income or wealth tariff from civil status, children and the date of the civil status
 * change. The family tariff applies when there are children, or when a marriage or registered
 * partnership changed status before the tax year; otherwise the basic tariff applies. Missing
 * civil status and missing change dates are replaced by defaults that are also written back into
 * the parameters.
 */
package unnamed;

import com.beltavia.tax.components.exceptions.TaxCalculationException;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.components.interfaces.WarningsCollection;
import com.beltavia.tax.components.interfaces.Zivilstand;
import com.beltavia.tax.components.parameters.DateParameter;
import com.beltavia.tax.components.parameters.ZivilstandParameter;

import java.util.Calendar;
import java.util.Locale;

public class TarifSelector extends AbstractTaxCalculation {

    public TarifSelector(ITaxDataProvider mapper, Locale locale) {
        super(mapper, locale);
    }

    public Tarif getTarif(int taxYear, boolean vermoegen, IParameters parameters, WarningsCollection warnings) {
        Tarif tarif = null;
        ZivilstandParameter zivilstandParam = (ZivilstandParameter) parameters.get(Gp.Zivilstand, ZivilstandParameter.class);
        // Without a civil status, single (ledig) is assumed and stored, so later calls find it and
        // do not warn again.
        if (zivilstandParam == null) {
            warnings.add(new MissingDataWarning(getClass().getName() + ".getTarif", "std.taxrates.missing.civil.status", getLocale()));
            zivilstandParam = new ZivilstandParameter(Zivilstand.ledig);
            parameters.add(zivilstandParam);
        }
        int anzahlKinder = 0;
        TaxAmountProvider taxAmounts = new TaxAmountProvider(getTaxDataProvider(), getLocale());
        try {
            // If the child count cannot be computed, a warning is recorded and the count stays 0,
            // so the decision falls back to civil status.
            anzahlKinder = taxAmounts.getChildrenCount(parameters, warnings);
        } catch (TaxCalculationException e) {
            warnings.add(new CalculationWarning(getClass().getName() + ".stateIncomeTax", "std.error.calculating.children.count",
                    getLocale()));
        }
        boolean ledigOderSchon = anzahlKinder > 0;
        if (!ledigOderSchon) {
            switch (zivilstandParam.getValue()) {
            case verheiratet:
            case eingetragene_Partnerschaft:
                DateParameter dateParam = (DateParameter) parameters.get(Gp.ZivilstandAenderungsDatum, DateParameter.class);
                // A missing change date is assumed to be January 1 of the previous year (month 0
                // is January in Calendar). The assumed date is stored and always lies before the
                // tax year, so a married couple without a date gets the family tariff.
                if (dateParam == null || dateParam.getValue() == null) {
                    warnings.add(new MissingDataWarning(getClass().getName() + ".getTarif", "std.missing.marriage.date", getLocale()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(taxYear-1, 0, 1); // Wir nehmen den 1.1. des letzten Jahres an
                    dateParam = new DateParameter(Gp.ZivilstandAenderungsDatum, calendar.getTime());
                    parameters.add(dateParam);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateParam.getValue());
                // Only a change in an earlier year counts. A status change within the tax year
                // itself keeps the basic tariff.
                if (calendar.get(Calendar.YEAR) < taxYear) {
                    ledigOderSchon = true;
                }
                break;
            default:
                break;
            }
        }
        // The flag and vermoegen together select one of four tariffs: family or basic, for wealth
        // or for income.
        if (ledigOderSchon) {
            if (vermoegen) {
                tarif = Tarif.VermoegenFamilientarif;
            }
            else {
                tarif = Tarif.EinkommenFamilientarif;
            }
        }
        else {
            if (vermoegen) {
                tarif = Tarif.VermoegenGrundtarif;
            }
            else {
                tarif = Tarif.EinkommenGrundtarif;
            }
        }
        return tarif;
    }
}
