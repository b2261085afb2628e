/*
 * Maps one out-of-canton property entry through the business property mapper, keeping the owning
 * entry and setting the mapper's default settings to one-way binding.
 */
package com.beltavia.module.NE.tax.data;

import unnamed.BindingConfig;
import unnamed.BindingFactory;
import unnamed.DataModelSession;
import unnamed.FormModule;

class OutOfCantonBindings extends BusinessPropertyMapper5 {

  final OutOfCantonProperty owner;

  OutOfCantonBindings(OutOfCantonProperty table, FormModule m, DataModelSession ctx, BindingFactory bf) {
    super(m, ctx, bf);
    this.owner = table;
    setDefaultSettings(BindingConfig.ONE_WAY);
  }

}
