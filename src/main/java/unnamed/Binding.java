package unnamed;

/**
 * Something that is bound to a data element.
 *
 */
public interface Binding {

    /**
     * Return the directory or {@link View} that defines the value that is bound.
     * 
     * @return The bound source or directory
     */
    Object getSource();
    
    /**
     * Return the target as defined by the current user interface (may change while using the operation).
     * 
     * @return The target adapter
     */
    Entity getTargetAdapter();

    /**
     * The binding mode of the current binding.
     * 
     * @return The binding mode
     */
    BindingMode getMode();

    /**
     * Converter used to convert the source value in a way that the target (view)
     * can understand it.
     * 
     * @return The binding converter
     */
    BindingConverter getConverter();

    /**
     * Additional details for the converter e.g.which entity is bound to the
     * target.
     * 
     * @return The conversion details
     */
    Object getConverterParameter();

    /**
     * Set the location where the relationship between view and data is defined,
     * if any.
     * 
     * @param descriptor
     * The descriptor
     */
    void setScope(ScopeView descriptor);

    /**
     * Return the location where the relationship between view and data is
     * defined, if any.
     * 
     * @return The descriptor if any
     */
    ScopeView getScope();

    /**
     * Release any registered references and listeners.
     */
    void dispose();
    
    /**
     * Returns the target descriptor.
     * @return the target descriptor.
     */
    public ScopedSource getTargetDescriptor();

}
