/*
 * Builds the bindings that tie the Annexe5Fields constants to one private-property entry in the
 * data model. BindingBuilder receives the constructor's arguments unchanged. createBindings
 * resolves a single scope from the context and the substituted base path, then pairs eight
 * constants with eight substituted paths under that base and returns them in a new list. Several
 * constants are named after their page position rather than the value they carry, so the path on
 * each line is the only guide to what is bound.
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
 *     <li>{@link Annexe5Fields}</li>
 * </ul>
 */
public class PrivatePropertyMapper3 extends BindingBuilder
{
    public PrivatePropertyMapper3(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Returns a new list on each call with eight bindings pointing at Annexe5Fields; the paths are
     * the same as in PrivatePropertyMapper2.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        // Each call creates its own list of eight bindings, ordered as added.
        final List<Binding> bindings = new ArrayList<>();
        // The scope is resolved before any binding and shared by all of them; every path below
        // begins with this same base.
        final ScopeView scope = resolvePath(context, substitute("/properties/privatePropertyX/", patterns));

        bindings.add(createBinding(Annexe5Fields.CANTON_CODE, scope, substitute("/properties/privatePropertyX/canton", patterns)));
        bindings.add(createBinding(Annexe5Fields.MUNICIPALITY, scope, substitute("/properties/privatePropertyX/municipality", patterns)));
        // PAGE1_AMOUNT_5 receives the netRevenueNE path, while the notNE revenue goes to
        // NET_REVENUE_NOT_NE.
        bindings.add(createBinding(Annexe5Fields.PAGE1_AMOUNT_5, scope, substitute("/properties/privatePropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(Annexe5Fields.NET_REVENUE_NOT_NE, scope, substitute("/properties/privatePropertyX/netRevenueNotNE", patterns)));
        // PAGE1_AMOUNT_1 is bound to specificTaxValueNE.
        bindings.add(createBinding(Annexe5Fields.PAGE1_AMOUNT_1, scope, substitute("/properties/privatePropertyX/specificTaxValueNE", patterns)));
        bindings.add(createBinding(Annexe5Fields.STREET, scope, substitute("/properties/privatePropertyX/streetAndNumber", patterns)));
        // BUILDING_VALUE is bound to taxValueNE, and OFFICIAL_VALUE to taxValueNotNE on the next
        // line.
        bindings.add(createBinding(Annexe5Fields.BUILDING_VALUE, scope, substitute("/properties/privatePropertyX/taxValueNE", patterns)));
        bindings.add(createBinding(Annexe5Fields.OFFICIAL_VALUE, scope, substitute("/properties/privatePropertyX/taxValueNotNE", patterns)));

        return bindings;
    }
}
