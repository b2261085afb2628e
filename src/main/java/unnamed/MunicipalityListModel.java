package unnamed;

import com.beltavia.app.tool.StringUtils;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IAddressable;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeComparator.Field;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeComparator.ResidentalCommunityField;

import java.beans.PropertyChangeEvent;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a model that fills the options of a target {@link ComboValue} with the
 * municipalities of the canton in a source {@link ComboValue}.
 * <p>
 * If the cache is enabled and the source is blank, the municipalities of all
 * modules are used.
 * </p>
 */
public class MunicipalityListModel extends RowChangeListener {
    private static final Logger logger = Logger.getLogger(MunicipalityListModel.class.getName());

    /** the cache for the list of all municipalities of the VGemeinden type. */
    private static SoftReference<List<? extends IAddressable>> cache = new SoftReference<List<? extends IAddressable>>(null);

    /** the cache for the list of all municipalities of the WGemeinden type. */
    private static SoftReference<List<? extends IAddressable>> wCache = new SoftReference<List<? extends IAddressable>>(null);

    /** the source form in case we aren't operating in a table context. */
    private final FormModule form;

    /** the key for the master. */
    private final OptionField sourceKey;

    /** the key for the slave. */
    private final OptionField targetKey;

    /** the master value, containing the <em>selected</em> source item */
    private ComboValue sourceValue;

    /** the slave value, containing the possible municipalities */
    private ComboValue targetValue;

    /** when used in the context of a table, set. otherwise <code>null</code> */
    private final Table holder;

    /** which municipality list to load. */
    private final MunicipalityType2 listType;

    /** whether to use the list of all municipalities when the source is blank */
    private final boolean useCache;

    private final int triggerIndex;

    /** <code>true</code> while the constructor runs */
    private boolean constructing = true;
    /** a predefined callback for the model */
    private ItemsConsumer listener;

    private String previousValue;

    /**
     * constructs a new binder for single form usage.
     * 
     * @param form
     *            the form model that provides the values.
     * @param sourceKey
     *            the source key (canton).
     * @param targetKey
     *            the municipality key.
     */
    public MunicipalityListModel(FormModule form, OptionField sourceKey, OptionField targetKey) {
        this(form, sourceKey, targetKey, MunicipalityType2.VGemeinden, false);
    }

    /**
     * constructs a new binder for single form usage.
     * 
     * @param form
     *            the form model that provides the values.
     * @param sourceKey
     *            the source key (canton).
     * @param targetKey
     *            the municipality key.
     * @param type
     *            which municipality list to load.
     */
    public MunicipalityListModel(FormModule form, OptionField sourceKey, OptionField targetKey,
            MunicipalityType2 type) {
        this(form, sourceKey, targetKey, type, false);
    }

    /**
     * constructs a new binder for single form usage.
     * 
     * @param form
     *            the form model that provides the values.
     * @param sourceKey
     *            the source key (canton).
     * @param targetKey
     *            the municipality key.
     * @param type
     *            which municipality list to load.
     * @param useCache
     *            if set and the source value is blank, the municipalities of
     *            all modules are used.
     */
    public MunicipalityListModel(FormModule form, OptionField sourceKey, OptionField targetKey,
            MunicipalityType2 type, boolean useCache) {
        this.form = form;
        this.sourceKey = sourceKey;
        this.targetKey = targetKey;
        this.sourceValue = this.form.bindValue(sourceKey);
        this.targetValue = this.form.bindValue(targetKey);
        this.holder = null;
        this.triggerIndex = -1;
        this.listType = type;
        this.useCache = useCache;

        // place the listener, remember the source text and load the items
        this.sourceValue.addUpdateListener(this);
        // The initial source text decides in applyItems whether the target's text is restored.
        this.previousValue = this.sourceValue.getDisplayText();
        reloadItems();

        // Reset after the initial load.
        this.constructing = false;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        if (holder != null)
            super.propertyChange(evt);
        else
            reloadItems();
    }

    /**
     * Overridable method to get the right module data set for the current
     * conditions.
     * 
     * @return the module data set for the source value, or <code>null</code>
     *         if the source value is no module.
     */
    protected IModuleData resolveModuleData() {
        final String masterValueText = this.sourceValue.getDisplayText();

        // if the user selected an existing canton, then there are new items.
        Module m = null;
        try {
            m = Module.valueOf(masterValueText.toUpperCase());
        } catch (final Exception ex) {
            // ignore.
        }

        // Returns null for any text that is no Module name, which lets reloadItems fall back to
        // the cache.
        return m == null ? null : loadModuleData(m);
    }

    protected String getUpperCaseValue() {
        final String masterValueText = this.sourceValue.getDisplayText();
        // Blank text gives null, which is how reloadItems detects a blank source.
        return StringUtils.isBlank(masterValueText) ? null : masterValueText.toUpperCase();
    }

    /**
     * Overridable function to load module data.
     * 
     * @param m
     *            the module to load data for.
     * @return the module data, no matter where from.
     */
    protected IModuleData loadModuleData(final Module m) {
        return TaxRatesFactory.getModuleData(m.name(), AppConfig.getInstance().getTaxYear());
    }

    /**
     * Reloads the items of the <code>targetValue</code>.
     */
    @SuppressWarnings("unchecked")
    private void reloadItems() {
        final String masterValueText = this.sourceValue.getDisplayText();

        try {
            // Stores the list of municipalities to use for the targetValue's
            // options.
            List municipalities = Collections.emptyList();

            // load the module data if possible:
            final IModuleData data = resolveModuleData();
            if (data != null) {

                // proper key value pairs:
                if (this.listType == MunicipalityType2.WGemeinden) {
                    municipalities = data.getWGemeinden().getWGemeinden();
                    Collections.sort(municipalities,
                            new WGemeindeComparator(ResidentalCommunityField.NameAndZip));
                } else {
                    municipalities = data.getVGemeinden().getVGemeinden();
                    Collections.sort(municipalities, new VGemeindeComparator(Field.NameZip));
                }
            }
            // if the cache is enabled and the source is blank, use the cache.
            else if (this.useCache && getUpperCaseValue() == null) {
                municipalities = (this.listType == MunicipalityType2.WGemeinden ? wCache : cache).get();

                // A null result in municipalities means that the soft reference
                // was collected and the list should be reloaded.
                if (municipalities == null) {

                    // proper key value pairs:
                    if (this.listType == MunicipalityType2.WGemeinden) {
                        municipalities = new ArrayList<IAddressable>();

                        final List listCache = municipalities;
                        for (final Module m : Module.values()) {
                            listCache.addAll(loadModuleData(m).getWGemeinden().getWGemeinden());
                            // The list is sorted after each module is added, so the final order is
                            // by name and zip over all modules.
                            Collections.sort(listCache, new WGemeindeComparator(
                                    ResidentalCommunityField.NameAndZip));
                        }
                        // The new list is stored in the cache only after it is filled.
                        wCache = new SoftReference<List<? extends IAddressable>>(municipalities);
                    } else {
                        municipalities = new ArrayList<IAddressable>();

                        final List listCache = municipalities;
                        for (final Module m : Module.values()) {
                            listCache.addAll(loadModuleData(m).getVGemeinden().getVGemeinden());
                            Collections.sort(listCache, new VGemeindeComparator(Field.NameZip));
                        }
                        cache = new SoftReference<List<? extends IAddressable>>(municipalities);
                    }

                }
            }

            // +1 iff the field is fixed
            final int size = municipalities.size();
            int offset = 0;

            // Increase the size only if there is anything in the list to
            // choose.
            if (size > 0 && this.targetValue.isFixed()) {
                offset += 1;
            }

            final String[] keys = new String[size + offset];
            final String[] values = new String[size + offset];
            // This array lines up with the keys, so the consumer can map a chosen index back to
            // its municipality.
            final IAddressable[] addressbles = new IAddressable[size + offset];

            int iter2 = offset;
            for (int i = 0; i < municipalities.size(); i++) {
                keys[iter2] = ((IAddressable) municipalities.get(i)).getPlz();
                values[iter2] = ((IAddressable) municipalities.get(i)).getName();

                addressbles[iter2] = (IAddressable) municipalities.get(i);
                iter2++;
            }

            applyItems(masterValueText, keys, values, addressbles);
        } catch (final Throwable t) {
            logger.log(Level.WARNING, "unexpected", t);

            // On failure the target gets empty options and the consumer still sees empty arrays.
            applyItems(masterValueText, new String[0], new String[0], new IAddressable[0]);
        }
    }

    @Override
    protected void onRowChanged(final int row, final int triggerIndex) {
        if (triggerIndex == this.triggerIndex) {
            this.sourceValue = this.holder.getTypedCell(row, this.sourceKey);
            this.targetValue = this.holder.getTypedCell(row, this.targetKey);
            reloadItems();
        }
    }

    /**
     * apply the given items to the target value.
     * 
     * @param sourceValueText
     *            the current text of the source value.
     * @param keys
     *            the keys to apply.
     * @param values
     *            the corresponding descriptions.
     * @param addressables
     *            the municipalities behind the items.
     */
    protected void applyItems(String sourceValueText, final String[] keys, final String[] values,
            IAddressable[] addressables) {

        // the target's text is restored only if the source text is blank
        // initially or still the initial one.
        boolean restoreValue = !StringUtils.isBlank(previousValue)
                && !previousValue.equalsIgnoreCase(sourceValueText) ? false : true;
        String origValue = this.targetValue.getDisplayText();

        this.targetValue.reset();
        this.targetValue.setOptionsQuiet(keys, values);

        if (this.listener != null) {
            this.listener.accept(this.targetValue, addressables);
        }

        if (restoreValue && StringUtils.isNotBlank(origValue)) {
            this.targetValue.applyText(origValue);
        }
    }
}
