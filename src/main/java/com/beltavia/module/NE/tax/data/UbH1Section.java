/*
 * Defines section UB_H1 on the tax data. It links the section to the alimony persons table, gives
 * a new paid-alimony form for each entry, and builds its field bindings through an alimony field
 * mapper.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ScopeView;
import unnamed.SubmoduleDirectory;
import unnamed.Table;

/**
 * Section "UB_H1": one entry form per row of the alimony persons table.
 **/

public class UbH1Section extends SubmoduleDirectory implements BindingProvider {
	private static final Logger logger = Logger.getLogger(UbH1Section.class.getName());

	public UbH1Section(final TaxData data) {
		super(data, (byte) 42);
	}

	@Override
	public String getTag() {
		return "UB_H1";
	}

	@Override
	protected Table canActivate() {
		return getElement(TextMandataireNrRef.TB_ALIMENTE_PERSONEN);
	}

	@Override
	public int getRequiredCount() {
		return 1;
	}

	@Override
	protected void attachEntry(final FormModule entry, final int rowIndex, final boolean synchronize) {
	}

	@Override
	public FormModule getEntry() {
		// Each call returns a fresh form on the same tax data.
		return new PaidAlimonyForm(this.getData());
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession bindingSession, final BindingFactory bindingFactory,
			final ScopeView resolverScope) {
		// A new mapper over this section is built on each call.
		return new AlimonyFieldMapper(this, bindingSession, bindingFactory).createBindings(resolverScope);
	}
}
