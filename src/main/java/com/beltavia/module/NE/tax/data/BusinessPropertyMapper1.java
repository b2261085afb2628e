/*
 * Builds the bindings that link the Form51Fields fields to one business-property entry of the data
 * model. The constructor passes its three arguments to BindingBuilder unchanged. createBindings
 * first resolves one scope from the context and the base path after substitute has applied the
 * patterns map, then pairs seven form fields with seven paths under that base, each also passed
 * through substitute, and returns them in a new list.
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
 *     <li>{@link Form51Fields}</li>
 * </ul>
 */
public class BusinessPropertyMapper1 extends BindingBuilder
{
    public BusinessPropertyMapper1(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Each call allocates its own list, so no two calls share a result; bindings appear in the
     * order they are added below.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        final List<Binding> bindings = new ArrayList<>();
        // The scope is resolved once, before any binding, and every createBinding call below
        // receives it; each field path starts with the same base.
        final ScopeView scope = resolvePath(context, substitute("/properties/personal/businessPropertyX/", patterns));

        bindings.add(createBinding(Form51Fields.number008, scope, substitute("/properties/personal/businessPropertyX/bookValueNE", patterns)));
        bindings.add(createBinding(Form51Fields.number013, scope, substitute("/properties/personal/businessPropertyX/bookValueNotNE", patterns)));
        bindings.add(createBinding(Form51Fields.cantonCode, scope, substitute("/properties/personal/businessPropertyX/canton", patterns)));
        // Municipality is bound to a text field on this form, while BusinessPropertyMapper2 and
        // BusinessPropertyMapper3 bind it to a list item.
        bindings.add(createBinding(Form51Fields.text009, scope, substitute("/properties/personal/businessPropertyX/municipality", patterns)));
        bindings.add(createBinding(Form51Fields.number021, scope, substitute("/properties/personal/businessPropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(Form51Fields.number022, scope, substitute("/properties/personal/businessPropertyX/netRevenueNotNE", patterns)));
        bindings.add(createBinding(Form51Fields.text003, scope, substitute("/properties/personal/businessPropertyX/streetAndNumber", patterns)));

        return bindings;
    }
}
