package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base class for builders creating data {@link Binding}s between a
 * {@link FormModule} and a {@link ScopeView}.
 * 
 * Concrete builders implement {@link #createBindings(ScopeView, Map)}.
 * 
 * @see ScopeView
 * @see Binding
 * 
 */
public abstract class BindingBuilder implements ElementBindingFactory {

    private final FormModule source;
    private final DataModelSession platform;
    private final BindingFactory service;
    /**
     * Keys are compared ignoring case, so "Name" and "NAME" refer to the same configuration.
     */
    private final Map<String, BindingConfig> bindings = new TreeMap<String, BindingConfig>(String.CASE_INSENSITIVE_ORDER);
    private BindingConfig defaultSettings = BindingConfig.TWO_WAY;// TWO_WAY by default

    public BindingBuilder(FormModule source, DataModelSession platform, BindingFactory service) {
        this.source = source;
        this.platform = platform;
        this.service = service;
    }

    protected FormModule getSource() {
        return this.source;
    }

    protected BindingFactory getService() {
        return this.service;
    }

    protected DataModelSession getPlatform() {
        return platform;
    }

    protected void setBinding(DataKey key, BindingConfig config) {
        this.bindings.put(key.getKey(), config);
    }

    protected void setBinding(String bindingSource, BindingConfig config) {
        this.bindings.put(bindingSource, config);
    }

    protected boolean hasBinding(String bindingSource) {
        return this.bindings.containsKey(bindingSource);
    }

    /**
     * Unconfigured sources fall back to the current default settings, TWO_WAY unless changed.
     */
    protected BindingConfig getBinding(String bindingSource) {
        BindingConfig binding = this.bindings.get(bindingSource);
        return (binding == null) ? this.getDefaultSettings() : binding;
    }

    /**
     * Concrete {@link BindingBuilder} implementations will define
     * each of the bindings related to the fields, tables and others within a
     * given section.
     * 
     * @param scope the {@link ScopeView} representing the Panel.
     * @param substitutions template substitutions (key=template, value=value), may be null.
     * 
     * @return a {@link List} of {@link Binding}s related to the section.
     */
    public abstract List<Binding> createBindings(ScopeView scope, Map<String, String> substitutions);

    /**
     * Returns null, not an empty list, when the source is not cacheable; callers must handle null.
     */
    public List<Binding> createBindings(ScopeView scope) {
        if (this.getSource().isEnabled()) {
            return createBindings(scope, null);
        } else {
            return null;
        }
    }

    /**
     * Replaces every key of the substitution map (used as a regular expression)
     * in the given text by its value.
     * 
     * @param text The template name, which have to be generated
     * @param substitutions A map with template-substitutions key=template,value=value.
     * @return the text with all substitutions applied
     */
    protected String substitute(String text, Map<String, String> substitutions) {
        String tmpStr = text;
        if (substitutions != null) {
            for (String key : substitutions.keySet()) {
                // Keys are regular expressions and values are replacement strings, so "$" or "\"
                // in a value is interpreted as a group reference or escape. Map iteration order
                // decides the result when substitutions overlap.
                tmpStr = tmpStr.replaceAll(key, substitutions.get(key));
            }
        }
        return tmpStr;
    }
    
    /**
     * The convenience method to bind a {@link DataKey} to the data model.
     *
     * @param bindingSource  the {@link DataKey} to bind.
     * @param view  the scope view.
     * @param name  the variable name.
     *
     * @return A {@link ValueBinding} object for this variable in this panel.
     */
    protected ValueBinding createBinding(DataKey bindingSource, ScopeView view, String name) {        
        AbstractValue field = this.getSource().bindValue(bindingSource);
        // The configuration is looked up by the bound field's name, not by the key passed in.
        BindingConfig binding = this.getBinding(field.getName());
        return this.getService().createValueBindingWithConverter(field,
                view,
                name,
                binding.getMode(),
                binding.getConverter(),
                binding.getParameter(),
                binding.getValidator());
    }

    /**
     * The convenience method to use if a field is part of a row in a table.
     */
    protected CollectionBinding createMultiBinding(TableField bindingSource, ScopeView view, String path, String[] columns, DataKey[] keys) {

        Table table = this.getSource().bindTableValue(bindingSource);
        BindingConfig binding = this.getBinding(table.getName());
        BindingConverter[] converters = new BindingConverter[columns.length];
        Object[] parameters = new Object[columns.length];
        BindingMode[] modes = new BindingMode[columns.length];

        // columns, and keys when given, must be at least as long as columns, otherwise an index
        // exception occurs.
        for (int i = 0; i < columns.length; i++) {
            String bindingKey = table.getText(i);
            // When keys are given, they replace the table's column text as the lookup key for each
            // column.
            if (keys != null) {
                bindingKey = keys[i].getKey();
            }
            BindingConfig binding2 = this.getBinding(bindingKey);
            converters[i] = binding2.getConverter();
            parameters[i] = binding2.getParameter();
            // A null column keeps a null mode; converters and parameters are still filled for it.
            if (columns[i] != null) {
                modes[i] = binding.getMode();
                // A mode set explicitly for this column overrides the mode of the table
                if (this.hasBinding(bindingKey) && binding2.getMode() != null) {
                    modes[i] = binding2.getMode();
                }
            }
        }

        return this.getService().createListBinding(table,
                view,
                path,
                binding.getMode(),
                columns,
                converters,
                parameters,
                modes,
                keys);
    }

    /**
     * The convenience method to bind element list.
     */
    protected CollectionBinding createBinding(SubmoduleDirectory bindingSource, ScopeView view, String path, ElementBindingFactory elementBindingFactory) {
        BindingConfig binding = this.getBinding(bindingSource.getTable().getName());
        return this.getService().createCollectionBinding(bindingSource, view, path, binding.getMode(), elementBindingFactory);
    }

    /**
     * Checks whether the source is a {@link SubmoduleDirectory} whose table accepts the given attribute.
     * 
     * @param key The table of the panel, which have to be checked if it is templated.
     */
    protected boolean isTemplated(TableField key) {
        return this.getSource() instanceof SubmoduleDirectory 
        && ((SubmoduleDirectory) this.getSource()).getTable().containsValue(key);
    }

    /**
     * Convenience method retrieving a child {@link ScopeView} giving its path
     * within the {@link DataModel}.
     * 
     * @param scope the {@link ScopeView} used.
     * @param path the path to the {@link ScopeNode} to resolve. This ScopeNode
     * has to be a child of the {@link ScopeNode} represented by the given
     * {@link ScopeView}
     * @return the {@link ScopeView} of the resolved path
     */
    protected ScopeView resolvePath(ScopeView scope, String path) {
        ScopeNode resolvedScopeNode = null;

        // Resolve the ScopeNode for the new generic path to the data
        if (this.getPlatform().getDataModel().getRootScopeId().equals(scope.getScopeId())) {
            // Absolute path since scope is rootscope
            resolvedScopeNode = this.getPlatform().resolveScopeId(path);
        } else {
            // Relative path using scope 
            resolvedScopeNode = this.getPlatform().resolveChildScopeId(scope.getScopeId(), path);
        }

        // Build ScopeView
        ScopeView contactsScopeView = scope.forScope(resolvedScopeNode);
        
        return contactsScopeView;
    }

    /**
     * Creates the bindings of an element, if it is a {@link BindingProvider}.
     * 
     * @param view the scope view
     * @param element the element to bind
     * @return the bindings provided by the element, or an empty list
     */
    @Override
    public List<Binding> createElementBindings(ScopeView view, AbstractTaxInputRow element) {
        // Elements that provide no bindings yield an immutable empty list.
        if (element instanceof BindingProvider == false) {
            return Collections.emptyList();
        }
        return ((BindingProvider) element).provideBindings( this.getPlatform(), this.getService(), view);
    }

    /**
     * @return the default settings
     */
    public BindingConfig getDefaultSettings() {
        return defaultSettings;
    }

    /**
     * @param defaultSettings the defaultSettings to set
     */
    public void setDefaultSettings(BindingConfig defaultSettings) {
        this.defaultSettings = defaultSettings;
    }   

    /**
     * The names the NE mappers configure their bindings under: register and addBinding set a
     * binding like setBinding, setDefaultConfig sets the default settings, buildBindings creates
     * the bindings without substitutions.
     */
    protected void register(DataKey key, BindingConfig config) {
        setBinding(key, config);
    }

    protected void addBinding(DataKey key, BindingConfig config) {
        setBinding(key, config);
    }

    protected void addBinding(String bindingSource, BindingConfig config) {
        setBinding(bindingSource, config);
    }

    public void setDefaultConfig(BindingConfig defaultSettings) {
        setDefaultSettings(defaultSettings);
    }

    public List<Binding> buildBindings(ScopeView scope) {
        return createBindings(scope);
    }
}
