/*
 * Builds the bindings that connect the NumberNrz875R fields to one business-property entry in the
 * data model. The three constructor arguments go straight to BindingBuilder. On each
 * createBindings call, the scope for the substituted base path is resolved first and shared by all
 * seven bindings. Each binding pairs one form field with a substituted path under that base, and
 * the method returns them in a new list.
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
 *     <li>{@link NumberNrz875R}</li>
 * </ul>
 */
public class BusinessPropertyMapper2 extends BindingBuilder
{
    public BusinessPropertyMapper2(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * The result is a fresh ArrayList with seven entries, in the order of the add calls below.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        final List<Binding> bindings = new ArrayList<>();
        // The scope is computed once from the context and the substituted base path and reused, so
        // all seven bindings work from the same resolved location.
        final ScopeView scope = resolvePath(context, substitute("/properties/personal/businessPropertyX/", patterns));

        // Book value and net revenue each come as an NE and a notNE path, and each path is bound
        // to its own field.
        bindings.add(createBinding(NumberNrz875R.number008, scope, substitute("/properties/personal/businessPropertyX/bookValueNE", patterns)));
        bindings.add(createBinding(NumberNrz875R.number013, scope, substitute("/properties/personal/businessPropertyX/bookValueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz875R.cantonCode, scope, substitute("/properties/personal/businessPropertyX/canton", patterns)));
        // On this form the municipality is bound to a list item, not to a text field as in
        // Form51Fields.
        bindings.add(createBinding(NumberNrz875R.listItem001, scope, substitute("/properties/personal/businessPropertyX/municipality", patterns)));
        bindings.add(createBinding(NumberNrz875R.number021, scope, substitute("/properties/personal/businessPropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(NumberNrz875R.number022, scope, substitute("/properties/personal/businessPropertyX/netRevenueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz875R.text003, scope, substitute("/properties/personal/businessPropertyX/streetAndNumber", patterns)));

        return bindings;
    }
}
