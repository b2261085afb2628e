/*
 * Holds the blank-paper print settings, which are one printer preference and two flags, backed by
 * the tax-declaration print preferences node. The constructor loads the stored values at once, and
 * save writes the printer preference and the flags and then flushes the node.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Provides access to the settings used for blank paper printing.
 */

public class BlankPaperSettings {

    private static final Logger logger = Logger.getLogger(BlankPaperSettings.class.getName());
    private Preferences prefs;
    private PrinterPreferences standardPaper;
    private boolean addressesBlankPaper = false;
    private boolean rotateA3BlankPaper = false;

    public BlankPaperSettings(InstanceContext context) {
        prefs = context.getPrintPreferencesForTaxDeclaration();
        standardPaper = new PrinterPreferences("standardPrinterBankPaper", prefs);
        load();
    }

    public void save() {
        standardPaper.save();

        // A flag is stored only while it is true and its key is removed otherwise, so load's
        // default of false gives back the same value.
        if (addressesBlankPaper) {
            prefs.putBoolean("keyAddressesBlankPaper", true);
        } else {
            prefs.remove("keyAddressesBlankPaper");
        }

        if (rotateA3BlankPaper) {
            prefs.putBoolean("keyRotateA3BlankPaper", true);
        } else {
            prefs.remove("keyRotateA3BlankPaper");
        }

        try {
            prefs.flush();
        } catch (BackingStoreException e) {
            logger.log(Level.WARNING, "unexpected", e);
        }
    }

    public void load() {
        standardPaper.load();
        addressesBlankPaper = prefs.getBoolean("keyAddressesBlankPaper", false);
        rotateA3BlankPaper = prefs.getBoolean("keyRotateA3BlankPaper", false);
    }

    public PrinterPreferences getStandardPaper() {
        return standardPaper;
    }
}
