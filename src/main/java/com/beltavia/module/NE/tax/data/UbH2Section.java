/*
 * Manages received alimony entries. canActivate gives the superclass the alimony persons table,
 * and getEntry builds a new ReceivedAlimonyForm on the same tax data on every call.
 * provideBindings hands binding creation to ReceivedAlimonySummaryFieldMapper.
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
 * Section "UB_H2": one entry form per row of the alimony persons table.
 **/

public class UbH2Section extends SubmoduleDirectory implements BindingProvider {
	private static final Logger logger = Logger.getLogger(UbH2Section.class.getName());

	public UbH2Section(final TaxData data) {
		super(data, (byte) 43);
	}

	@Override
	public String getTag() {
		return "UB_H2";
	}

	@Override
	protected Table canActivate() {
		return getElement(TextNomPrenom.TB_ALIMENTE_PERSONEN);
	}

	@Override
	public int getRequiredCount() {
		return 1;
	}

	@Override
	public FormModule getEntry() {
		return new ReceivedAlimonyForm(this.getData());
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession bindingSession, final BindingFactory bindingFactory,
			final ScopeView resolverScope) {
		return new ReceivedAlimonySummaryFieldMapper(this, bindingSession, bindingFactory).createBindings(resolverScope);
	}

	/**
	 * Left empty, so this class adds no row-specific setup when an entry is attached, whatever the
	 * row index or synchronize flag.
	 */
	@Override
	protected void attachEntry(final FormModule entry, final int rowIndex, final boolean synchronize) {
	}
}
