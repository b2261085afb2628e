/*
 * Builds the bindings that tie the NumberNrz890R fields to one business-property entry in the data
 * model. BindingBuilder receives the three constructor arguments. createBindings resolves one
 * scope from the context and the substituted base path, binds seven fields, each to a substituted
 * path under that base, and returns them in a new list. Apart from the form class, the fields
 * bound match those of BusinessPropertyMapper1.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BindingBuilder;
import unnamed.FormModule;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.ScopeView;
import unnamed.DataModelSession;

/**
 * Mapper for the following forms:
 * <ul>
 *     <li>{@link NumberNrz890R}</li>
 * </ul>
 */
public class BusinessPropertyMapper4 extends BindingBuilder
{
    public BusinessPropertyMapper4(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Each call builds a new seven-entry list; the entries keep the order of the add calls.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        final List<Binding> bindings = new ArrayList<>();
        // This one scope, resolved before any binding is created, is passed to all seven
        // createBinding calls below.
        final ScopeView scope = resolvePath(context, substitute("/properties/personal/businessPropertyX/", patterns));

        // The two book-value paths differ only in their NE or notNE suffix and go to separate
        // fields; the same holds for the two net-revenue paths further down.
        bindings.add(createBinding(NumberNrz890R.number008, scope, substitute("/properties/personal/businessPropertyX/bookValueNE", patterns)));
        bindings.add(createBinding(NumberNrz890R.number013, scope, substitute("/properties/personal/businessPropertyX/bookValueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz890R.cantonCode, scope, substitute("/properties/personal/businessPropertyX/canton", patterns)));
        // On this form the municipality is bound to a text field, as it is for Form51Fields.
        bindings.add(createBinding(NumberNrz890R.text009, scope, substitute("/properties/personal/businessPropertyX/municipality", patterns)));
        bindings.add(createBinding(NumberNrz890R.number021, scope, substitute("/properties/personal/businessPropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(NumberNrz890R.number022, scope, substitute("/properties/personal/businessPropertyX/netRevenueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz890R.text003, scope, substitute("/properties/personal/businessPropertyX/streetAndNumber", patterns)));

        // The list is returned as built, and this class keeps no reference to it.
        return bindings;
    }
}
