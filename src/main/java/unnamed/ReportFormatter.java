/*
 * Formats values for the written report, passing amounts through the base formatter except for a
 * few named fields, which are cut or turned into codes. The constructor records whether the
 * locale's decimal separator is not '.', and formatAmount uses that flag to put '.' back into
 * values whose pattern ends in W.
 */
package unnamed;

import com.beltavia.module.NE.tax.data.TextMandataire1;
import com.beltavia.module.NE.tax.data.TaxReferenceForm;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;

public class ReportFormatter extends ValueFormatter2 {

    private boolean useCustomSeparator = false;
    private char decimalSeparator = '.';

    public ReportFormatter() {
        // Dates are written as eight digits with no separators.
        super(new SimpleDateFormat("ddMMyyyy"));

        // Remembers the locale's decimal separator so it can be turned back into '.' below.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // With a '.' locale the flag stays false and the W branch is never taken.
        if ('.' != symbols.getDecimalSeparator()) {
            useCustomSeparator = true;
            decimalSeparator = symbols.getDecimalSeparator();
        }
    }

    @Override
    protected String formatAmount(final ComboValue value, final Integer amount) {
        if ((value.matchesName(TextMandataire1.REFERENCE_NR_2)) || (value.matchesName(TextMandataire1.VERTRETER_PID_NR))) {
            // Drop the first two characters of the displayed text
            String text = value.getDisplayText();
            // E.g. "AB123" gives "123"; a text of two characters or fewer gives an empty string.
            if (text.length() > 2) {
                return text.substring(2);
            } else {
                return "";
            }
        } else if (value.matchesName(TextMandataire1.ZIVILSTAND)) {
            return TaxReferenceForm.getStatusCode(value);
        } else if ((value.matchesName(TextMandataire1.KONFESSION_ST))
                || (value.matchesName(TextMandataire1.KONFESSION_EG))) {
            return TaxReferenceForm.getSituationCode(value);
        } else if (useCustomSeparator && (value.getPattern().endsWith("W"))) {
            // Named fields are tested first, so they never reach this replacement; e.g. a base
            // result " 12,50" with ',' becomes "12.50".
            return super.formatAmount(value, amount).trim().replace(decimalSeparator, '.');
        } else {
            return super.formatAmount(value, amount);
        }
    }
}
