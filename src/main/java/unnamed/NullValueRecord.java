package unnamed;

import java.util.Collection;
import java.util.logging.Logger;

/**
 * A record without a value that ignores all modifications
 */
public class NullValueRecord implements ColumnInfo {

    private static final Logger logger =
            Logger.getLogger(NullValueRecord.class.getName());
    
    private ExtensionMap extensions;
    
    
    /**
     * Pre-registers inert extensions so that get() on these types returns an object instead of
     * null. Checkable, SelectableExtension, Timestamped and Expandable are not registered and still return
     * null.
     */
    public NullValueRecord() {
        this.extensions = new ExtensionMap();
        
        put(IndexedExtension.class, new ZeroExtension(this));
        put(NamedSize.class, new EmptyTextExtension(this));
        put(FormOptions.class, new EmptyArrayExtension(this));
        put(NumericField.class, new NullValueRow(this));
        put(Prioritized.class, new ZeroValueRow(this));
        put(FloatBounds.class, new ZeroFloatExtension(this));
    }
    
    
    @Override
    public <T extends Extension> T get(Class<T> type) {
        return this.extensions.get(type);
    }

    
    @Override
    public <T extends Extension> void put(Class<T> type, T extension) {
        this.extensions.put(type, extension);
    }
    
    
    
    @Override
    public Object getValue() {
        return null;
    }


    @Override
    public boolean setValue(Object value) {
        //do nothing
        return false;
    }
    
    
    @Override
    public int getIndex() {
        return 0;
    }
    
    
    @Override
    public boolean isEnabled() {
        return false;
    }


    @Override
    public boolean isRequired() {
        return false;
    }


    /**
     * Visible and read-only at the same time (and not required), so the field shows but an edit is
     * never accepted.
     */
    @Override
    public boolean isVisible() {
        return true;
    }


    @Override
    public boolean isReadOnly() {
        return true;
    }


    @Override
    public boolean isHidden() {
        return false;
    }


    @Override
    public boolean isDeprecated() {
        return false;
    }


    @Override
    public boolean isEditable() {
        return false;
    }


    @Override
    public String getLabel() {
        return "";
    }


    @Override
    public String getValueId() {
        return null;
    }


    @Override
    public String getTooltip() {
        return null;
    }


    @Override
    public Object getDefaultValue() {
        return null;
    }


    /**
     * Ignores the index
     * @param index The index
     */
    public void setIndex(int index) {
    }


    @Override
    public int getRank() {
        return 0;
    }


    @Override
    public void copyFrom(ValueRecord other) {
    }


    @Override
    public Collection<Extension> getExtensions() {
        // Null rather than the registered extensions, so copyFrom into a DefaultValueRecord throws
        // on this record.
        return null;
    }


    @Override
    public boolean isLocked() {
        return false;
    }
    
    
    @Override
    public boolean isArchived() {
        return false;
    }
}
