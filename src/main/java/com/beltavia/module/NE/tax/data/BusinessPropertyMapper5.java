/*
 * Produces the bindings between the NeTaxForm51EH fields and one business-property entry of the
 * data model. The constructor passes its arguments through to BindingBuilder. createBindings
 * resolves a scope for the base path after substitute has applied the patterns map, then binds
 * seven fields to seven substituted paths under that base in a fixed order. The data paths are the
 * same as in the other business-property mappers; only the form constants change.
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
 *     <li>{@link NeTaxForm51EH}</li>
 * </ul>
 */
public class BusinessPropertyMapper5 extends BindingBuilder
{
    public BusinessPropertyMapper5(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Returns a new list on each call with seven bindings; the field constants on NeTaxForm51EH
     * use short names such as nr008 and li001.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        // A new list is allocated per call, so results from separate calls never share storage.
        final List<Binding> bindings = new ArrayList<>();
        // All bindings below receive this single scope, resolved before any of them is created
        // from the context and the substituted base path.
        final ScopeView scope = resolvePath(context, substitute("/properties/personal/businessPropertyX/", patterns));

        bindings.add(createBinding(NeTaxForm51EH.nr008, scope, substitute("/properties/personal/businessPropertyX/bookValueNE", patterns)));
        bindings.add(createBinding(NeTaxForm51EH.nr013, scope, substitute("/properties/personal/businessPropertyX/bookValueNotNE", patterns)));
        bindings.add(createBinding(NeTaxForm51EH.cantonCode, scope, substitute("/properties/personal/businessPropertyX/canton", patterns)));
        // Municipality is bound to a list item on this form, as in BusinessPropertyMapper2 and
        // BusinessPropertyMapper3.
        bindings.add(createBinding(NeTaxForm51EH.li001, scope, substitute("/properties/personal/businessPropertyX/municipality", patterns)));
        bindings.add(createBinding(NeTaxForm51EH.nr021, scope, substitute("/properties/personal/businessPropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(NeTaxForm51EH.nr022, scope, substitute("/properties/personal/businessPropertyX/netRevenueNotNE", patterns)));
        bindings.add(createBinding(NeTaxForm51EH.tx003, scope, substitute("/properties/personal/businessPropertyX/streetAndNumber", patterns)));

        // The returned list is the one built above; this class holds no reference to it.
        return bindings;
    }
}
