package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BindingBuilder;
import unnamed.FormModule;
import unnamed.Binding;
import unnamed.Localizer;
import unnamed.ScopeContext;
import unnamed.SectionDefinition;

/**
 * Mapper for the following forms:
 * <ul>
 *     <li>{@link NumberNrz915R}</li>
 * </ul>
 */
public class PrivatePropertyMapper2 extends BindingBuilder
{
    /**
     * Passes every argument straight to the base builder and keeps no state of its own.
     */
    public PrivatePropertyMapper2(FormModule container, SectionDefinition section, Localizer localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Returns a new list on each call with eight bindings, the same paths as the other private
     * property mappers but pointing at NumberNrz915R.
     */
    @Override
    public List<Binding> createBindings(ScopeContext context, Map<String, String> patterns)
    {
        final List<Binding> bindings = new ArrayList<>();
        // Scope and field paths go through the same substitution, so every binding refers to the
        // one property that X was replaced with.
        final ScopeContext scope = resolvePath(context, substitute("/properties/privatePropertyX/", patterns));

        bindings.add(createBinding(NumberNrz915R.cantonCode, scope, substitute("/properties/privatePropertyX/canton", patterns)));
        bindings.add(createBinding(NumberNrz915R.municipality, scope, substitute("/properties/privatePropertyX/municipality", patterns)));
        bindings.add(createBinding(NumberNrz915R.netRevenueNe, scope, substitute("/properties/privatePropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(NumberNrz915R.netRevenueNotNe, scope, substitute("/properties/privatePropertyX/netRevenueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz915R.specificTaxValueNe, scope, substitute("/properties/privatePropertyX/specificTaxValueNE", patterns)));
        bindings.add(createBinding(NumberNrz915R.streetAndNumber, scope, substitute("/properties/privatePropertyX/streetAndNumber", patterns)));
        bindings.add(createBinding(NumberNrz915R.taxValueNe, scope, substitute("/properties/privatePropertyX/taxValueNE", patterns)));
        bindings.add(createBinding(NumberNrz915R.taxValueNotNe, scope, substitute("/properties/privatePropertyX/taxValueNotNE", patterns)));

        return bindings;
    }
}
