/*
 * Builds the bindings that link the PrivatePropertyKeys2 constants to one private-property entry
 * of the data model. The constructor passes its three arguments to BindingBuilder. createBindings
 * resolves one scope from the context and the substituted base path. It then creates eight
 * bindings, each joining a key constant to a substituted path under that base, and returns them in
 * a new list. The key constant names do not echo the path names, so a change to a path must be
 * made on the matching line, not found by the constant's name.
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
 *     <li>{@link PrivatePropertyKeys2}</li>
 * </ul>
 */
public class PrivatePropertyMapper2 extends BindingBuilder
{
    public PrivatePropertyMapper2(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Returns a new list on each call with eight bindings, the same paths as the other private
     * property mappers but pointing at PrivatePropertyKeys2.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        // A fresh list per call; the order of the add calls below sets the order of the result.
        final List<Binding> bindings = new ArrayList<>();
        // This scope is resolved once and handed to every binding, so all eight paths are read
        // against the same location.
        final ScopeView scope = resolvePath(context, substitute("/properties/privatePropertyX/", patterns));

        bindings.add(createBinding(PrivatePropertyKeys2.CANTON_LABEL, scope, substitute("/properties/privatePropertyX/canton", patterns)));
        bindings.add(createBinding(PrivatePropertyKeys2.MUNICIPALITY, scope, substitute("/properties/privatePropertyX/municipality", patterns)));
        // NET_INCOME is bound to the netRevenueNE path and NET_INCOME_NOT_NE to netRevenueNotNE.
        bindings.add(createBinding(PrivatePropertyKeys2.NET_INCOME, scope, substitute("/properties/privatePropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(PrivatePropertyKeys2.NET_INCOME_NOT_NE, scope, substitute("/properties/privatePropertyX/netRevenueNotNE", patterns)));
        // TAX_BASE is bound to specificTaxValueNE, ESTIMATED_VALUE to taxValueNE and
        // OFFICIAL_VALUE to taxValueNotNE.
        bindings.add(createBinding(PrivatePropertyKeys2.TAX_BASE, scope, substitute("/properties/privatePropertyX/specificTaxValueNE", patterns)));
        bindings.add(createBinding(PrivatePropertyKeys2.STREET, scope, substitute("/properties/privatePropertyX/streetAndNumber", patterns)));
        bindings.add(createBinding(PrivatePropertyKeys2.ESTIMATED_VALUE, scope, substitute("/properties/privatePropertyX/taxValueNE", patterns)));
        bindings.add(createBinding(PrivatePropertyKeys2.OFFICIAL_VALUE, scope, substitute("/properties/privatePropertyX/taxValueNotNE", patterns)));

        return bindings;
    }
}
