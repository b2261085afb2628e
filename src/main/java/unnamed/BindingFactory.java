package unnamed;

import java.util.List;

/**
 * Factory interface to create new {@link Binding} entities.
 *
 */
public interface BindingFactory {

    /**
     * Creates a value binding for the specified paramaters.
     * 
     * @param source
     * the data source backing the value.
     * @param descriptor
     * The descriptor that give details to the location of the source.
     * @param colName
     * The column name or title to which the result binding is assigned, if any.
     * @param mode
     * the binding mode for the created binding.
     * @return the created value binding.
     */
    ValueBinding createValueBinding(AbstractValue source, ScopeView descriptor, String colName, BindingMode mode);

    /**
     * Creates a value binding for the specified paramaters.
     * 
     * @param source
     * the data source backing the value.
     * @param descriptor
     * The descriptor that give details to the location of the source.
     * @param colName
     * The column name or title to which the result binding is assigned, if any.
     * @param mode
     * the binding mode for the created binding.
     * @param converter
     * converter for updating the displayed value.
     * @param converterParameter
     * Additional parameters for the binding.
     * @param displayField
     * the display field for the binding.
     * @return the created value binding.
     */
    ValueBinding createValueBindingWithConverter(AbstractValue source, ScopeView descriptor, String colName, BindingMode mode, BindingConverter converter, Object converterParameter, DisplayField displayField);

    /**
     * Creates a list binding for the specified paramaters.
     * 
     * @param source
     * the data source containing the values to show.
     * @param descriptor
     * The descriptor that give details to the location of the source.
     * @param colName
     * The column name or title to which the result binding is assigned, if any.
     * @param mode
     * the binding mode for the created binding.
     * @param columnNames
     * names of the column that will display the values in the resulting list.
     * @param converters
     * converters for the column values to display in the returned list. The first
     * column uses the first converter and so on. If the entry contains null a default
     * converter will be used for this array element.
     * @param converterParameters
     * parameter for the converters. Follows the scheme from the
     * <code>converter</code> parameter.
     * @param modes
     * the binding modes for every column to display. Follows the scheme from the
     * <code>converter</code> parameter.
     * @param dataKeys
     * data keys for the table elements. Shorter List than the Values or no List
     * at all is explicitly allowed. Missing values will be handled as
     * value.getKey() == null.
     * @return the created list binding.
     */
    CollectionBinding createListBinding(Table source, ScopeView descriptor, String colName, BindingMode mode, String[] columnNames, BindingConverter[] converters, Object[] converterParameters, BindingMode[] modes, DataKey[] dataKeys);

    /**
     * Creates a element list binding for the specified parameters.
     * 
     * @param source
     * the data source containing the list (directory) to show.
     * @param descriptor
     * The descriptor that give details to the location of the source.
     * @param colName
     * The column name or title to which the result binding is assigned, if any.
     * @param mode
     * the binding mode for the created binding.
     * @param factory
     * The factory that helps the element list creating the directly bound elements.
     * @return the created element list binding.
     */
    CollectionBinding createCollectionBinding(SubmoduleDirectory source, ScopeView descriptor, String colName, BindingMode mode, ElementBindingFactory factory);

    /**
     * Create the bindings for a row.
     * 
     * @param row
     * to work on.
     * @param descriptor
     * the descriptor of the view on which the bindings are created.
     * @param header
     * the header that may embedd the row.
     * @param display
     * whether displays are created for the entities inside the row.
     * @return the list of bindings created for the row.
     */
    List<Binding> createBindingsFor(AbstractTaxLayout row, ScopeView descriptor, String header, boolean display);
}
