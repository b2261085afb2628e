/*
 * Fills income records from an ICHKursliste2 list. applyValorData looks up the record's code and
 * copies tax value, country, maturity, nominal value and description into the record. It also
 * replaces the record's items with distribution rows built by buildDetailedPayments or
 * buildSimplePayments. Both builders parse the list's text dates through parseDate and, in dev
 * mode, move them with shiftToTaxYear. DATE_FORMAT is one static formatter shared by every call.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tm.model.CH.AusschuettungEntry;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.TitelEntry;
import com.beltavia.tm.model.CH.TitelGruppenFilter;
import com.beltavia.tm.model.CH.ValorEntry3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

public abstract class KurslisteHelper {
    private static final Logger LOG = Logger.getLogger(KurslisteHelper.class.getName());

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Uebernimmt die Daten des Valors aus der Kursliste in den Eintrag.
     */
    public static boolean applyValorData(ICHKursliste2 cl, IncomeRecord rec) {
        // A record already flagged with flagL, or one without a code, is left untouched and
        // reported as unchanged (false). A failed lookup sets flagL, so later calls skip that
        // record.
        if (rec.isFlagL() || rec.getCode() == null)
            return false;
        String valorS = Integer.toString(rec.getCode());
        List liste = cl.getOneValor(valorS);
        // No match and an ambiguous match both flag the record and clear its list timestamp;
        // returning true still means the record was changed.
        if (liste == null || liste.size() != 1) {
            rec.setFlagL(true);
            rec.setKlTimeStamp((Date) null);
            return true;
        } else {
            ValorEntry3 v = (ValorEntry3) liste.get(0);
            // Type E records take only the tax value; the other fields below apply to every other
            // type.
            if (rec.isTypeE()) {
                rec.setAmountC(v.getSteuerwert());
            } else {
                rec.setCountry(v.getCountry());

                // Faelligkeit (nur fuer Typ 'Z')
                rec.setEndDate(rec.isTypeZ() ? v.getRueckzahlungsdatum() : null);

                // Steuerwert
                rec.setAmountC(v.getSteuerwert());

                // Nominalwert
                rec.setAmountI(v.getNominalwert() != 0.0 ? v.getNominalwert() : null);

                // Detailliert fuer Typ B
                rec.getItems().clear();
                rec.getItems().addAll(rec.isTypeB() ?
                        buildDetailedPayments(cl, v.getValornummer(), v.getSequenznummer()) :
                        buildSimplePayments(cl, v.getValornummer(), v.getSequenznummer()));

                // Instrumentenliste
                List t = cl.getTitelList(valorS, new HashSet(), TitelGruppenFilter.Alle);
                // The description is extended only when the title lookup returns exactly one
                // entry.
                if (t != null && t.size() == 1) {
                    TitelEntry te = (TitelEntry)t.get(0);
                    rec.appendDescription(te.getBezeichnung(), te.getOrt());
                }
            }
            rec.setKlTimeStamp(cl.getKLTimeStamp());
        }
        return true;
    }

    public static List<DetailedPayment> buildDetailedPayments(ICHKursliste2 cl, int valorId, int sequence) {
        List<DetailedPayment> payments = new ArrayList<DetailedPayment>();
        List ausz = cl.getAusschuettung(valorId, sequence);

        for (int i = 0; i < ausz.size(); i++) {
            AusschuettungEntry ae = (AusschuettungEntry) ausz.get(i);
            Date faellige = parseDate(ae.getZahlbar_bis());
            Date exDate = parseDate(ae.getEX_Datum());

            // An ex date after the payable date is moved back one year. An ex date in December
            // paired with a payable date in January of the same year becomes December of the
            // previous year.
            if (exDate != null && faellige != null && exDate.after(faellige)) {
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(exDate);
                cal.add(Calendar.YEAR, -1);
                exDate = cal.getTime();
            }
            // Dates are shifted only in dev mode, and only when the list's timestamp year is not
            // later than the configured tax year.
            if (AppConfig.getInstance().isDevMode() &&
                    Comparisons.getYear(cl.getKLTimeStamp()) <= AppConfig.getInstance().getTaxYear()) {
                if (faellige != null)
                    faellige = shiftToTaxYear(cl, faellige);
                if (exDate != null)
                    exDate = shiftToTaxYear(cl, exDate);
            }

            DetailedPayment p = new DetailedPayment();
            p.setExDate(exDate);
            p.setPayableDate(faellige);
            p.setGratis(ae.isGratis());
            // nur einer der Amount Typen wird genutzt, je nachdem ob
            // sie KEPs ausschuetten oder nicht
            if(ae.getAbkuerzung() != null && ae.getAbkuerzung().toUpperCase().contains("KEP")) {
                p.setAmountKep(ae.getBetrag_CHF());
            } else {
                p.setAmountChf(ae.getBetrag_CHF());
            }
            p.setRate(1.0d);
            p.setWithHoldingTax(ae.isWithHoldingTax());

            payments.add(p);
        }
        return payments;
    }

    public static List<DoubleRangeSetting> buildSimplePayments(ICHKursliste2 cl, int valorId, int sequence) {
        List<DoubleRangeSetting> payments = new ArrayList<DoubleRangeSetting>();
        List ausz = cl.getAusschuettung(valorId, sequence);
        for (int i = 0; i < ausz.size(); i++) {
            AusschuettungEntry ae = (AusschuettungEntry) ausz.get(i);
            Date faelligkeit = parseDate(ae.getZahlbar_bis());

            if (AppConfig.getInstance().isDevMode() &&
                    Comparisons.getYear(cl.getKLTimeStamp()) <= AppConfig.getInstance().getTaxYear() &&
                    faelligkeit != null)
                faelligkeit = shiftToTaxYear(cl, faelligkeit);

            DoubleRangeSetting s = new DoubleRangeSetting();
            // Rows with a zero amount are still added, but disabled.
            s.setEnabled(ae.getBetrag_CHF() != 0.0);
            s.setPayableDate(faelligkeit);
            s.setAmountChf(ae.getBetrag_CHF());
            s.setRate(1.0d);
            s.setWithHoldingTax(ae.isWithHoldingTax());

            payments.add(s);
        }
        return payments;
    }

    /**
     * Parst das Datum; fehlt das Jahr, wird das Steuerjahr angehaengt. Unterdrueckt Fehler
     */
    private static Date parseDate(String dateText) {
        // Blank text and unparseable text both return null, so callers must handle a missing date.
        if (StringUtils.isNotBlank(dateText)) {
            try {
                return DATE_FORMAT.parse(dateText);
            } catch (ParseException e) {
                try {
                    // Retries with the tax year appended: "15.06" and "15.06." both become
                    // "15.06." followed by the tax year before parsing.
                    return DATE_FORMAT.parse(dateText + (dateText.endsWith(".") ? "" : ".") + Integer.toString(AppConfig.getInstance().getTaxYear()));
                } catch (ParseException ex) {
                    // ignore the error
                    return null;
                }
            }
        }
        return null;
    }

    private static Date shiftToTaxYear(ICHKursliste2 cl, Date faelligkeit) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(faelligkeit);
        // Moves the date by the difference between the configured tax year and the list's tax
        // year, for example forward two years when the configured year is two higher. For one
        // specific configured year the shift is fixed at one year instead.
        cal.add(Calendar.YEAR, AppConfig.getInstance().getTaxYear() == 2014 ? 1 :
                AppConfig.getInstance().getTaxYear() - cl.getTaxYear());
        return cal.getTime();
    }
}
