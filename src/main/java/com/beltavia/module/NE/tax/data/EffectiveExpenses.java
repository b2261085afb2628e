/*
 * Builds the data-model bindings for the donations expense block: the scope is narrowed to the
 * effective-expenses path, then two form fields are bound to its charity and political donation
 * entries.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Binding;
import unnamed.BindingBuilder;
import unnamed.BindingFactory;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;

public class EffectiveExpenses extends BindingBuilder {
  public EffectiveExpenses(FormModule m, DataModelSession ctx, BindingFactory bf) {
    super(m, ctx, bf);
  }

  @Override
  public List<Binding> createBindings(ScopeView scope, Map<String, String> mapping) {
    List<Binding> result = new ArrayList<Binding>();
    
    // The scope is resolved before the two field bindings are created against it, and this path
    // and both field paths go through substitute with the caller's mapping.
    scope = resolvePath(scope, substitute("/donations/effectiveExpenses/", mapping));
    result.add(createBinding(TextObservations5.totalBrutto, scope, substitute("/donations/effectiveExpenses/charityDonations", mapping)));
    result.add(createBinding(TextObservations5.nrTotalBruttoPolitik, scope, substitute("/donations/effectiveExpenses/politicalDonations", mapping)));
    return result;
  }
}
