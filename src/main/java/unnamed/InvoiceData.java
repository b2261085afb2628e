/*
 * Defines one invoice entry as a BlockEntry with four labelled units: a date, two strings for
 * issuer and description, and a double amount.
 */
package unnamed;

import java.util.logging.Logger;

public final class InvoiceData extends BlockEntry {

    private final static Logger logger = Logger.getLogger(InvoiceData.class.getName());
    
    public final LocalDateUnit date = addLocalDateUnit("Datum");
    public final StringUnit issuer = addStringUnit("Rechnungssteller");
    public final StringUnit description = addStringUnit("Bezeichnung");
    public final DoubleUnit amount = addDoubleUnit("Betrag");
    
}
