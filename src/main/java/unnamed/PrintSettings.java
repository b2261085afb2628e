/*
 * Loads and saves the tax-declaration print options: a global offset, per-form-page offsets in two
 * variants, two printer preferences, several flags and one setting per printable form item. The
 * constructor collects the form items and loads everything. Local offsets are created lazily by
 * getOffset and cached, and save writes only the cached ones. The offsets used for printing are
 * the global offset plus the local one for the current variant, in points.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Provides access and persistence for various print options: print offsets, printer preferences,
 * and print options dependent on the tax form.
 */

public class PrintSettings {

    private static final Logger logger = Logger.getLogger(PrintSettings.class.getName());
    private Preferences prefs;
    private PrintOffset globalOffset;
    /**
     * Keyed by Local_<id>_<page>; each array holds the offsets for variants 0 and 1.
     */
    private Map<String, PrintOffset[]> variantOffsets;
    private PrinterPreferences printerStd;
    private PrinterPreferences printerOrg;
    private boolean addresses = false;
    private boolean adjustment = true;
    private boolean listings = true;
    private boolean rotateA3 = false;
    private int variant = 0;
    private List<FormPrintSetting> printerItems = new ArrayList<FormPrintSetting>();

    public PrintSettings(InstanceContext context) {
        prefs = context.getPrintPreferencesForTaxDeclaration();
        printerStd = new PrinterPreferences("printerSTD", prefs);
        printerOrg = new PrinterPreferences("printerORG", prefs);
        globalOffset = new PrintOffset("Global", prefs);
        variantOffsets = new HashMap<String, PrintOffset[]>();
        collectPrinters(context.getFormListHolder().getFormList());
        load();
    }

    private static PrintOffset[] createOffsets(String keyPrefix, Preferences prefs) {
        final PrintOffset[] result = new PrintOffset[2];
        for (int i = 0; i < result.length; ++i) {
            // Variant i is stored under prefix_v(i+1), so variant 0 of page 2 of form A uses
            // Local_A_2_v1_X and Local_A_2_v1_Y.
            result[i] = new PrintOffset(keyPrefix + "_v" + (i + 1), prefs);
        }
        return result;
    }

    public void save() {
        globalOffset.save();
        // Only offsets requested through getOffset since construction are in the map, so only
        // those are saved.
        for (PrintOffset[] localOffset : variantOffsets.values()) {
            for (PrintOffset offset : localOffset) {
                offset.save();
            }
        }
        printerStd.save();
        printerOrg.save();

        // Each flag is written only when it differs from load's default and is removed otherwise;
        // for adjustment and listings that means storing false.
        if (addresses) {
            prefs.putBoolean("keyAddresses", true);
        } else {
            prefs.remove("keyAddresses");
        }

        if (!adjustment) {
            prefs.putBoolean("keyAjustment", false);
        } else {
            prefs.remove("keyAjustment");
        }

        if (rotateA3) {
            prefs.putBoolean("keyRotateA3", true);
        } else {
            prefs.remove("keyRotateA3");
        }

        if (!listings) {
            prefs.putBoolean("keyListings", false);
        } else {
            prefs.remove("keyListings");
        }

        // A variant of 0 is removed rather than stored, which matches load's default.
        if (variant > 0) {
            prefs.putInt("keyVariant", variant);
        } else {
            prefs.remove("keyVariant");
        }

        for (FormPrintSetting item : printerItems) {
            item.save(prefs);
        }

        try {
            prefs.flush();
        } catch (BackingStoreException e) {
            logger.log(Level.WARNING, "unexpected", e);
        }
    }

    public void load() {
        // Rereads the global offset, the printers, the flags and the form settings, but not the
        // cached local offsets, which getOffset reloads on every call.
        globalOffset.load();
        printerStd.load();
        printerOrg.load();
        addresses = prefs.getBoolean("keyAddresses", false);
        adjustment = prefs.getBoolean("keyAjustment", true);
        rotateA3 = prefs.getBoolean("keyRotateA3", false);
        listings = prefs.getBoolean("keyListings", true);
        variant = prefs.getInt("keyVariant", 0);

        for (FormPrintSetting item : printerItems) {
            item.load(prefs);
        }
    }

    public PrintOffset getGlobalOffset() {
        return globalOffset;
    }

    public float getHorizontalOffset(String id, int page) {
        // For example, a global offset of 2 mm plus a local offset of 3 mm gives about 14.17
        // points.
        final PrintOffset local = getOffset(id, page, variant);
        return globalOffset.getXPoints() + local.getXPoints();
    }

    public float getVerticalOffset(String id, int page) {
        final PrintOffset local = getOffset(id, page, variant);
        return globalOffset.getYPoints() + local.getYPoints();
    }

    public PrinterPreferences getPrinterStd() {
        return printerStd;
    }

    public PrinterPreferences getPrinterOrg() {
        return printerOrg;
    }

    public boolean isAddresses() {
        return addresses;
    }

    public void setAddresses(boolean addresses) {
        this.addresses = addresses;
    }

    public boolean isAdjustment() {
        return adjustment;
    }

    public void setAdjustment(boolean adjustment) {
        this.adjustment = adjustment;
    }

    public boolean isListings() {
        return listings;
    }

    public void setListings(boolean listings) {
        this.listings = listings;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    private void collectPrinters(FormList list) {
        final List<FormItem> filtered = new ArrayList<FormItem>();
        for (FormItem item : list.getFlatList()) {
            // A plain item with a description is kept itself. One without a description
            // contributes its parent instead, added once however many children point to it.
            if (item.isPlainItem()) {
                if (StringUtils.isNotBlank(item.getDescription())) {
                    filtered.add(item);
                } else {
                    final FormItem parent = item.getParent();
                    if (parent != null && !filtered.contains(parent)) {
                        filtered.add(parent);
                    }
                }
            }
        }
        // The list is replaced, not appended to.
        printerItems.clear();
        for (FormItem i : filtered) {
            printerItems.add(new FormPrintSetting(i));
        }
    }

    public List<FormPrintSetting> getPrinterItems() {
        return printerItems;
    }

    private String localKey(String id, int page) {
        return "Local_" + id + "_" + page;
    }

    public PrintOffset getOffset(String id, int page, int variant) {

        final String key = localKey(id, page);
        PrintOffset[] localOffset = variantOffsets.get(key);

        // The pair is created and cached the first time a key is requested.
        if (localOffset == null) {
            localOffset = createOffsets(key, prefs);
            variantOffsets.put(key, localOffset);
        }

        // variant must be 0 or 1, as each key holds two offsets. Every call reloads the offset
        // from the preferences, so a value changed through its setters but not yet saved is
        // replaced by the stored one.
        final PrintOffset offset = localOffset[variant];
        offset.load();
        return offset;
    }

    public boolean isRotateA3() {
        return rotateA3;
    }

    public void setRotateA3(boolean rotateA3) {
        this.rotateA3 = rotateA3;
    }
}
