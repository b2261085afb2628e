package unnamed;

import java.util.Collection;

/**
 * A parameter wrapper that also holds typed extensions.
 */
public interface ValueRecord extends ExtensionHolder {
    

    public String getValueId();

    
    public int getIndex();


    public void setIndex(int index);


    public int getRank();

    
    public Object getValue();
    

    /**
     * Returns false when the value was not accepted.
     */
    public boolean setValue(Object value);
    
    
    public boolean isEnabled();
    
    
    public boolean isRequired();
    

    public boolean isVisible();
    
    
    public boolean isReadOnly();
    
    
    public Object getDefaultValue();   

    
    /**
     * An extra lock feature available for extended records
     * @return True for locked, else false
     */
    public boolean isLocked();
    
    
    public boolean isDeprecated();


    public boolean isHidden();
    
    
    public boolean isEditable();
    
    
    public String getLabel();
   
    
    public String getTooltip();


    public void copyFrom(ValueRecord other);


    /**
     * Returns additional data that may be attached to a record
     * @return The attached extensions or null
     */
    public Collection<Extension> getExtensions(); 

    /**
     * The attached extension of the given kind, or null when none is attached.
     */
    default <T extends Extension> T getExtension(Class<T> kind) {
        final Collection<Extension> extensions = getExtensions();
        if (extensions != null) {
            for (Extension extension : extensions) {
                if (kind.isInstance(extension)) {
                    return kind.cast(extension);
                }
            }
        }
        return null;
    }


    public boolean isArchived();
}
