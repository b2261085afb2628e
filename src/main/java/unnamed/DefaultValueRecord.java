package unnamed;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default implementation for a ValueRecord.
 */
public class DefaultValueRecord implements ValueRecord {
    
    private static final Logger logger = Logger.getLogger(DefaultValueRecord.class.getName());
    
    /**
     * The order matters: copyExtensions files each extension under the first type here that it is
     * assignable to.
     */
    public static Class<? extends Extension>[] extensionTypes =
            new Class[] {IndexedExtension.class, NamedSize.class,
            FormOptions.class, FloatBounds.class, Checkable.class,
            NumericField.class, SelectableExtension.class, Prioritized.class,
            Timestamped.class, Expandable.class};
    
    private ExtensionMap extensions;
    
    private String valueId;
    //generic index
    private int index = 0;
    private Object value;
    
    private boolean enabled = false;
    private boolean required;
    private boolean visible;
    private boolean readOnly;
    private Object defaultValue;
    private boolean hidden;
    private boolean deprecated;
    private boolean editable;    
    private String label;
    private String tooltip;
    private boolean locked;
    private boolean archived;
    
    //order rank
    private int rank = -1;
    
    
    public DefaultValueRecord() {
        this.extensions = new ExtensionMap();
    }
    
    
    @Override
    public <T extends Extension> T get(Class<T> type) {
        return this.extensions.get(type);
    }

    
    @Override
    public <T extends Extension> void put(Class<T> type, T extension) {
        this.extensions.put(type, extension);
    }
    
    
    /**
     * Get the value id
     * @return The value id
     */
    public String getValueId() {
        return valueId;
    }

    
    /**
     * Sets the value id
     * @param valueId The value id
     */
    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
    
    
    /**
     * Get the general index
     * @return The index
     */
    public int getIndex() {
        return index;
    }

    
    /**
     * Sets the general index
     * @param index the index
     */
    public void setIndex(int index) {
        this.index = index;
    }
    
    
    /**
     * Get the arbitrary rank
     * @return The rank
     */
    public int getRank() {
        return this.rank;
    }
    
    
    /**
     * Sets the arbitrary rank
     * @param rank The rank
     */
    public void setRank(int rank) {
        this.rank = rank;
    }


    /**
     * Get the value
     * @return The value
     */
    public Object getValue() {
        return value;
    }

    
    /**
     * Sets the value
     * @param value The value
     */
    public boolean setValue(Object value) {
        this.value = value;
        // Always reports that the value was accepted.
        return true;
    }
    
    
    /**
     * Get the enabled state
     * @return The enabled state
     */
    public boolean isEnabled() {
        return enabled;
    }

    
    /**
     * Sets the enabled state
     * @param enabled The enabled state
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
   
    /**
     * Get the required state
     * @return The required state
     */
    public boolean isRequired() {
        return required;
    }

    
    /**
     * Sets the required state
     * @param required The required state
     */
    public void setRequired(boolean required) {
        this.required = required;
    }
    
    
    /**
     * Get the visible state
     * @return The visible state
     */
    public boolean isVisible() {
        return visible;
    }

    
    /**
     * Sets the visible state
     * @param visible The visible state
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    
    /**
     * Get the readonly state
     * @return The readonly state
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    
    /**
     * Sets the readonly state.
     * @param readOnly The readonly state
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }    
   
    
    /**
     * Get the default value.
     * @return The default value
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    
    /**
     * Sets the default value.
     * @param defaultValue The default value
     */
    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    
    /**
     * Get the hidden state
     * @return The hidden state
     */
    public boolean isHidden() {
        return hidden;
    }

    
    /**
     * Sets the hidden state
     * @param hidden the hidden state
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    
    
    /**
     * Get the deprecated state
     * @return The deprecated state
     */
    public boolean isDeprecated() {
        return deprecated;
    }

    
    /**
     * Sets the deprecated state
     * @param deprecated The deprecated state
     */
    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }
    
    
    /**
     * Get the editable state.
     * @return The editable state
     */
    public boolean isEditable() {
        return editable;
    }

    
    /**
     * Sets the editable state.
     * @param editable The editable state
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    
    
    /**
     * Get the short descriptive label
     * @return The short descriptive label
     */
    public String getLabel() {
        return label;
    }

    
    /**
     * Sets the short descriptive label
     * @param label The short descriptive label
     */
    public void setLabel(String label) {
        this.label = label;
    }
    
    
    /**
     * Get the tooltip/verbose description
     * @return The tooltip/verbose description
     */
    public String getTooltip() {
        return tooltip;
    }

    
    /**
     * Sets the tooltip/verbose description
     * @param tooltip The tooltip/verbose description
     */
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }


    /**
     * An extra lock feature available for extended records
     * @return True for locked, else false
     */
    public boolean isLocked() {
        return this.locked;
    }


    /**
     * Sets the extra lock feature available for extented
     * records
     * @param locked True for locked, else false
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }    
    
    
    /**
     * Returns additional data that may be attached to a record
     * @return The attached extensions
     */
    @Override
    public Collection<Extension> getExtensions() {
        return this.extensions.values();
    }
    
    
    /**
     * Copies the values and the extensions of the
     * given record into this record
     * @param other The record to copy from
     */
    public void copyFrom(ValueRecord other) {
        setValueId(other.getValueId());
        setEnabled(other.isEnabled());
        setDeprecated(other.isDeprecated());
        setDefaultValue(other.getDefaultValue());
        setReadOnly(other.isReadOnly());
        setRequired(other.isRequired());
        setHidden(other.isHidden());
        setIndex(other.getIndex());
        setRank(other.getRank());
        setEditable(other.isEditable());
        setLabel(other.getLabel());
        setTooltip(other.getTooltip());
        setValue(other.getValue());
        setVisible(other.isVisible());
        setLocked(other.isLocked());
        setArchived(other.isArchived());
        copyExtensions(other);
    }


    private void copyExtensions(ValueRecord other) {
        // Starts from a fresh map; the current extensions may be shared with other records, so
        // they are not disposed here. When other is this same record, the map is cleared.
        this.extensions = new ExtensionMap();

        for (Extension e : other.getExtensions()) {
            // An extension that matches none of extensionTypes is dropped, and two that map to the
            // same type leave only the last. Either case makes the sizes differ and logs the
            // warning.
            for (Class<? extends Extension> type : extensionTypes) {
                if (type.isAssignableFrom(e.getClass())) {
                    // The same extension instances are shared with other; they are not copied.
                    this.put((Class) type, e);
                    break;
                }
            }
        }

        // A NullValueRecord source returns null from getExtensions(), so this check throws a
        // NullPointerException.
        if (this.getExtensions().size() != other.getExtensions().size()) {
            logger.log(Level.WARNING, "Unexpected",
                    new Exception("Different extension size."));
        }
    }
    
    
    @Override
    public String toString() {
        return getClass().getSimpleName() + "[valueId: " + getValueId() + 
                ", value: " + getValue() + "]";
    }
    
    
    @Override
    public boolean isArchived() {
        return this.archived;
    }
    
    
    public void setArchived(boolean archived) {
        this.archived = archived;
    }
}
