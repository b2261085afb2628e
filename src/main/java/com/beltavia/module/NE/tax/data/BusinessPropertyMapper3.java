/*
 * Builds the bindings between the NumberNrz885Rc fields and one business-property entry of the
 * data model. The constructor only hands its arguments to BindingBuilder. createBindings resolves
 * a single scope for the substituted base path, then binds seven fields to seven substituted paths
 * under that base, returning them in a new list. Field names and paths match those in
 * BusinessPropertyMapper2; only the form class differs.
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
 *     <li>{@link NumberNrz885Rc}</li>
 * </ul>
 */
public class BusinessPropertyMapper3 extends BindingBuilder
{
    public BusinessPropertyMapper3(FormModule container, DataModelSession section, BindingFactory localizer)
    {
        super(container, section, localizer);
    }

    /**
     * Each call returns a newly created list of seven bindings, ordered as they are added.
     */
    @Override
    public List<Binding> createBindings(ScopeView context, Map<String, String> patterns)
    {
        final List<Binding> bindings = new ArrayList<>();
        // Resolved once and shared: every binding below uses this scope, and each path begins with
        // the same base that was substituted here.
        final ScopeView scope = resolvePath(context, substitute("/properties/personal/businessPropertyX/", patterns));

        bindings.add(createBinding(NumberNrz885Rc.number008, scope, substitute("/properties/personal/businessPropertyX/bookValueNE", patterns)));
        bindings.add(createBinding(NumberNrz885Rc.number013, scope, substitute("/properties/personal/businessPropertyX/bookValueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz885Rc.cantonCode, scope, substitute("/properties/personal/businessPropertyX/canton", patterns)));
        // The municipality goes to listItem001 here, the same choice BusinessPropertyMapper2 makes
        // for its form.
        bindings.add(createBinding(NumberNrz885Rc.listItem001, scope, substitute("/properties/personal/businessPropertyX/municipality", patterns)));
        bindings.add(createBinding(NumberNrz885Rc.number021, scope, substitute("/properties/personal/businessPropertyX/netRevenueNE", patterns)));
        bindings.add(createBinding(NumberNrz885Rc.number022, scope, substitute("/properties/personal/businessPropertyX/netRevenueNotNE", patterns)));
        bindings.add(createBinding(NumberNrz885Rc.text003, scope, substitute("/properties/personal/businessPropertyX/streetAndNumber", patterns)));

        // The caller receives the list directly; nothing in this class keeps a reference to it.
        return bindings;
    }
}
