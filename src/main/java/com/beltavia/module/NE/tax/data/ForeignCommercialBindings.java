/*
 * Creates the bindings for one row of the foreign commercial property collection by asking the row
 * itself, using the session and factory kept from construction;
 * ForeignCommercialProperty.provideBindings hands an instance to createCollectionBinding.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;

import unnamed.AbstractTaxInputRow;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.ElementBindingFactory;
import unnamed.ScopeView;

class ForeignCommercialBindings implements ElementBindingFactory {

  final ForeignCommercialProperty owner;
  final DataModelSession context;
  final BindingFactory binder;

  ForeignCommercialBindings(ForeignCommercialProperty table, DataModelSession ctx, BindingFactory bf)  {
    this.owner = table;
    this.context = ctx;
    this.binder = bf;
  }

  @Override
  public List<Binding> createElementBindings(ScopeView scope, AbstractTaxInputRow row) {
    // The row must implement BindingProvider; any other row type fails here with
    // ClassCastException.
    return ((BindingProvider)row).provideBindings(context, binder, scope);
  }
}
