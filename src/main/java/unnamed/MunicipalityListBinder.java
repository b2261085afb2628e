package unnamed;

import com.beltavia.app.tool.ComboBoxResource;
import com.beltavia.app.tool.StringUtils;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IAddressable;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeComparator.Field;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeComparator.ResidentalCommunityField;

import java.beans.PropertyChangeEvent;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a listener that fills the options of a slave {@link ComboValue} with the
 * municipalities of the canton selected in a master {@link ComboValue}.
 */
public class MunicipalityListBinder extends RowChangeListener {
    private static final Logger logger = Logger.getLogger(MunicipalityListBinder.class.getName());

    /** the source form in case we aren't operating in a table context. */
    private FormModule form;

    /** the key for the master. */
    private OptionField masterKey;
    /** the key for the slave. */
    private OptionField slaveKey;

    /** the master value, containing the <em>selected</em> canton */
    private ComboValue masterValue;
    /** the slave value, containing the possible municipalities */
    private ComboValue slaveValue;

    /** the resource name of the list used for "AU" */
    private String sourceName;

    /** when used in the context of a table, set. otherwise <code>null</code> */
    private Table valueSource;

    /** which municipality list to load. */
    private MunicipalityListType listType;
    private int selectedIndex;
    /** the canton the items were last loaded for */
    private String loadedCanton;
    
    /** whether or not to restore the previous value */
    private boolean restoreValue = true;

    /**
     * constructs a new binder for single form usage.
     * 
     * @param form
     *            the form model that provides the values.
     * @param masterKey
     *            the master key (canton) for the selection of options for the
     *            slave key (municipality)
     * @param slaveKey
     *            the municipality key.
     * @param sourceName
     *            the resource name of the list used for "AU".
     */
    public MunicipalityListBinder(FormModule form, OptionField masterKey,
            OptionField slaveKey, String sourceName) {
        // Defaults to the VGemeinden list.
        this(form, masterKey, slaveKey, sourceName, MunicipalityListType.VGemeinden);
    }

    /**
    * constructs a new binder for single form usage.
    * 
    * @param form
    *            the form model that provides the values.
    * @param masterKey
    *            the master key (canton) for the selection of options for the
    *            slave key (municipality)
    * @param slaveKey
    *            the municipality key.
    * @param sourceName
    *            the resource name of the list used for "AU".
    * @param type
    *            which municipality list to load.
    */
    public MunicipalityListBinder(FormModule form, OptionField masterKey,
            OptionField slaveKey, String sourceName, MunicipalityListType type) {
        this.form = form;
        this.masterKey = masterKey;
        this.slaveKey = slaveKey;
        this.masterValue = this.form.bindValue(masterKey);
        this.slaveValue = this.form.bindValue(slaveKey);
        this.sourceName = sourceName;
        this.listType = type;

        // place the listener and load the initial items
        this.masterValue.addUpdateListener(this);
        // The previous slave text is restored for this first load; later loads drop it, unless
        // the list was loaded for no canton (see propertyChange).
        reloadItems();
        this.restoreValue = false;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // In a table context the row logic of the parent class decides; in a form a change of
        // the canton reloads (a value copied over the same canton, as an import does, keeps the list).
        // A municipality set while no canton was chosen (typed, read or imported before its canton)
        // is kept when the canton is set.
        if (valueSource != null) 
            super.propertyChange(evt);
        else if (!this.masterValue.getDisplayText().equals(loadedCanton)) {
            restoreValue = StringUtils.isBlank(loadedCanton);
            reloadItems();
        }
    }
    
    private void reloadItems() {
        // Empty lists are what gets applied if anything below fails.
        String[] keys = new String[0];
        String[] values = new String[0];
        
        try {
            final String masterValueText = this.masterValue.getDisplayText();
            loadedCanton = masterValueText;

            // special case: "AU" takes its items from a resource list.
            if ("AU".equals(masterValueText)) {
                ComboBoxResource r = new ComboBoxResource(sourceName, false);
                r.load();
                
                final List labels = r.getLabels();
                final List vals = r.getValues();
                keys = new String[labels.size()];
                values = new String[vals.size()];
                
                for (int i = 0; i < labels.size(); i++) {
                    // Labels and values are assumed to have the same length; a shorter values list
                    // throws and empty lists are applied.
                    if (keys.length > 0) keys[i] = (String) labels.get(i);
                    if (values.length > 0) values[i] = (String) vals.get(i);
                }
                
            }
            // otherwise the municipalities come from the module data.
            else {

                // only an existing canton has items; anything else leaves
                // the lists empty.
                Module m = null;
                try {
                    // Any text that is no Module name, including null, leaves m null and so gives
                    // empty options.
                    m = Module.valueOf(masterValueText.toUpperCase());
                } catch (Exception ex) {
                    // ignore.
                }

                if (m != null) {
                    IModuleData data = TaxRatesFactory.getModuleData(masterValueText, AppConfig.getInstance().getTaxYear());
                    List municipalities;
    
                    // proper key value pairs:
                    if (this.listType == MunicipalityListType.WGemeinden) {
                        municipalities = data.getWGemeinden().getWGemeinden();
                        Collections.sort(municipalities, new WGemeindeComparator(
                                ResidentalCommunityField.NameAndZip));
                    } else {
                        municipalities = data.getVGemeinden().getVGemeinden();
                        Collections.sort(municipalities, new VGemeindeComparator(
                                Field.NameZip));
                    }
    
                    // +1 iff the field is fixed
                    int size = municipalities.size();
                    int offset = 0;
                    // A fixed slave gets an empty first entry at index 0, so all items shift by
                    // one.
                    if (this.slaveValue.isFixed()) {
                        size++;
                        offset = 1;
                    }
                    keys = new String[size];
                    values = new String[size];
    
                    int iter2 = offset;
                    for (int i = 0; i < municipalities.size(); i++) {
                        keys[iter2] = ((IAddressable) municipalities.get(i)).getPlz();
                        values[iter2] = ((IAddressable) municipalities.get(i)).getName();
                        iter2++;
                    }
                }
            }

            applyItems(keys, values);
        } catch (Throwable t) {
            logger.log(Level.WARNING, "unexpected", t);

            applyItems(keys, values);
        }
    }

    @Override
    protected void onRowChanged(int row, int triggerIndex) {
        // Only the trigger column of the row rebinds the values and reloads.
        if (triggerIndex == selectedIndex) {
            this.masterValue = valueSource.getTypedCell(row, masterKey);
            this.slaveValue = valueSource.getTypedCell(row, slaveKey);
            reloadItems();
        }
    }

    /**
     * apply the given items to the slave value.
     * 
     * @param keys
     * @param values
     */
    private void applyItems(String[] keys, String[] values) {
        // remember the current text to restore it afterwards
        String origValue = this.slaveValue.getDisplayText();

        // The slave is reset before the new options are set, so the old selection is lost unless
        // restored below.
        this.slaveValue.reset();
        if (values.length > 0) {
            this.slaveValue.setOptionsQuiet(keys, values);
        } else {
            // Without labels, null is passed instead of an empty array.
            this.slaveValue.setOptionsQuiet(keys, null);
        }

        if (listener != null) listener.accept(this.slaveValue);

        if (restoreValue && StringUtils.isNotBlank(origValue)) {
            this.slaveValue.applyText(origValue);
        }
    }

    /** called after the items were placed into the slave value. */
    private FieldConsumer listener;
}
