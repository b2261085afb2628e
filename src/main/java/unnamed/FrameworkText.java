package unnamed;

import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;

import java.util.List;
import java.util.logging.Logger;

/**
 * Framework texts helper methods.
 */
class FrameworkText {

    private static final Logger log = Logger.getLogger(FrameworkText.class.getName());

    /**
     * Returns the text with given key.
     * 
     * @param key the key
     * 
     * @return the text value
     * 
     * @see Messages
     */
    static String getText(String key) {
        // All texts come from the "dlgWSA" section.
        return getTextForKey("dlgWSA", key);
    }

    /**
     * Returns the text for given section and key.
     * 
     * @param section the section
     * @param key the key
     * 
     * @return the text for given section and key
     */
    static String getTextForKey(String section, String key) {
        // For example section "dlgWSA" and key "x" give the key "dlgWSA.x.text" in the "Framework"
        // bundle.
        return Messages.getText("Framework", section + "." + key + ".text");
    }

    /**
     * Builds the currency options.
     * 
     * @see CurrencyOptions
     * @param kursliste the kursliste
     * 
     * @return currency options
     */
    @SuppressWarnings("boxing")
    static CurrencyOptions buildCurrencyOptions(ICHKursliste2 kursliste) {

        List<Waehrung> waehrungen = kursliste.getWaehrungSortedList();

        String[] codes = new String[waehrungen.size()];
        String[] labels = new String[waehrungen.size()];

        for (int i = 0; i < waehrungen.size(); i++) {

            Waehrung w = waehrungen.get(i);
            codes[i] = w.getCode();

            StringBuffer b = new StringBuffer();
            b.append(w.getYearEndRate());

            // The unit is appended only when it is above 1, for example a rate with unit 100 gives
            // a label of the rate followed by " (100)".
            if (w.getPro() > 1) {
                b.append(" (");
                b.append(w.getPro());
                b.append(")");
            }

            labels[i] = b.toString();
        }

        return new CurrencyOptions(labels, codes);
    }
}
