/*
 * Builds the bindings that connect the NeTaxForm5F fields to one private-property entry of the
 * data model. The constructor passes its arguments to BindingBuilder. createBindings resolves a
 * single scope from the context and the substituted base path, then creates eight bindings, each
 * pairing a form field with a substituted path under that base, and returns them in a new list.
 * The base path here has no personal segment, unlike the business-property mappers.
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
 *     <li>{@link NeTaxForm5F}</li>
 * </ul>
 */
public class PrivatePropertyMapper1 extends BindingBuilder
{
    public PrivatePropertyMapper1(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Each call returns a newly allocated list of eight bindings in the order they are added
     * below.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        final List<Binding> bindings = new ArrayList<>();
        // Resolved once before any binding is created; all eight createBinding calls receive this
        // scope, and every path starts with the same base.
        final ScopeView scope = resolvePath(context, substitute("/properties/privatePropertyX/", patterns));

        bindings.add(createBinding(NeTaxForm5F.cantonCode, scope, substitute("/properties/privatePropertyX/canton", patterns)));
        bindings.add(createBinding(NeTaxForm5F.tx008, scope, substitute("/properties/privatePropertyX/municipality", patterns)));
        // Net revenue and tax value each come as an NE and a notNE path, and each path is bound to
        // its own field.
        bindings.add(createBinding(NeTaxForm5F.nr014, scope, substitute("/properties/privatePropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(NeTaxForm5F.netRevenueNotNe, scope, substitute("/properties/privatePropertyX/netRevenueNotNE", patterns)));
        // specificTaxValueNE has no notNE counterpart among these paths, so it is bound to a
        // single field.
        bindings.add(createBinding(NeTaxForm5F.nr006, scope, substitute("/properties/privatePropertyX/specificTaxValueNE", patterns)));
        bindings.add(createBinding(NeTaxForm5F.tx003, scope, substitute("/properties/privatePropertyX/streetAndNumber", patterns)));
        bindings.add(createBinding(NeTaxForm5F.nr004, scope, substitute("/properties/privatePropertyX/taxValueNE", patterns)));
        bindings.add(createBinding(NeTaxForm5F.nr005, scope, substitute("/properties/privatePropertyX/taxValueNotNE", patterns)));

        return bindings;
    }
}
