/*
 * Holds up to 20 foreign building entries of annex 5 and acts for them as a whole. It creates
 * entries, shows totals of their nr006 and nr013 values and renders the relevant ones in sequence.
 * It also spreads an import across the entries and binds them as one collection to the data model.
 */
package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.ElementBindingFactory;
import unnamed.DataModelSession;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.ImportForm;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class ForeignBuildingAnnexList extends SlimDirectoryTable implements
		BindingProvider {
	private static final Logger logger = Logger
			.getLogger(ForeignBuildingAnnexList.class.getName());

	public ForeignBuildingAnnexList(final TaxData anFDataHolderA) {
		super(anFDataHolderA, (byte) 38);
	}

	@Override
	public String getTag() {
		return "A5FH";
	}

	@Override
	public FormModule getEntry() {
		return new ForeignBuildingAnnex(getForm());
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		field(NeTaxForm5FH.lb000).setText("Immeuble(s) privé(s) à l'étranger");
		field(NeTaxForm5FH.lb001).setText("Valeur de répartition");
		// Both totals use index -1, so they sum every entry and follow the entries' values.
		field(NeTaxForm5FH.nr000).setValue(
				createReference(NeTaxForm5F.nr006.getKey(), -1), true);
		field(NeTaxForm5FH.nr003).setValue(
				createReference(NeTaxForm5F.nr013.getKey(), -1), true);
	}

	public String getEntry(int aFormNr) {
		final StringBuffer output = new StringBuffer();
		int index = aFormNr;
		// Only status-relevant entries are rendered and numbered, consecutively from aFormNr+1.
		// For example, aFormNr 2 with the second of three entries not relevant gives the numbers 3
		// and 4.
		for (int i = 0; i < getCount(); i++) {
			ForeignBuildingAnnex current = (ForeignBuildingAnnex) getEntryAt(i);
			if (current.isStatusRelevant()) {
				index++;
				output.append(current.getEntry(index));
			}
		}
		return output.toString();
	}

	public boolean isMainModule() {
		Iterator iterator = entryIterator();
		while (iterator.hasNext()) {
			// True as soon as any building has a table row whose nr016 is above 5000.
			if (((ForeignBuildingAnnex) iterator.next()).hasHighValueEntry())
				return true;
		}
		return false;
	}

	@Override
	public int getMaxEntries() {
		return 20;
	}

	@Override
	public String getColumnKey(int aColumnIx) {
		final DecimalFormat formatter = new DecimalFormat("00");
		// Column keys run from H70 for index 0 to H89 for index 19.
		final String column = formatter.format(aColumnIx + 70);
		return "H" + column;
	}

	@Override
	public void handleImport(final TypeEntry aTypeEntry,
			final ImportOptions options) {
		// Selected forms are packed into consecutive entries from 0, whatever their column. For
		// example, yes answers only in H70 and H72 fill entries 0 and 1, adding rows when the
		// table is short.
		int formNr = -1;
		final int length = getMaxEntries();
		for (int index = 0; index < length; index++) {
			ImportForm importedForm = aTypeEntry.getEntry(getColumnKey(index));
			// A form counts only if it has a page 0 whose A002 field answers yes.
			if ((importedForm != null) && (importedForm.getPage(0) != null)
					&& isYes(importedForm.getPage(0).getField("A002"))) {
				formNr++;
				if (formNr > (getCount() - 1)) {
					getTable().addRow();
				}
				final FormModule module = getEntryAt(formNr);
				if (module instanceof ImportObserver) {
					((ImportObserver) module).observeImport(importedForm,
							options);
				} else {
					logger.warning("importLastYearFromVB() can not import entry for index "
							+ formNr + ", does not implement appropriate interface");
				}
			}
		}
	}

	private boolean isYes(final ImportField aField) {
		if (aField != null) {
			// Exactly the texts "ü" and "1" count as yes; a missing field or any other text counts
			// as no.
			return "ü".equals(aField.getValue()) || "1".equals(aField.getValue());
		} else {
			return false;
		}
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession aSessionC,
			final BindingFactory ap, final ScopeView aRefScopeX) {
		// Binds the whole list two-way to /properties/privatePropertyAU and delegates each
		// element's bindings to the entry itself, which must be a BindingProvider.
		return Collections.singletonList(ap.createCollectionBinding(this,
				aRefScopeX.forScope(aSessionC.resolveScopeId("/properties/")),
				"/properties/privatePropertyAU", BindingMode.TwoWay,
				new ElementBindingFactory() {
					@Override
					public List<Binding> createElementBindings(
							final ScopeView aRefScopeY, final AbstractTaxInputRow aData) {
						return ((BindingProvider) aData).provideBindings(
								aSessionC, ap, aRefScopeY);
					}
				}));
	}

	/**
	 * The list's total of a value, which follows its buildings' values: index -1 sums every entry
	 * (the lists' totals calculator, as getTotal gives it to the other annex 5 lists).
	 */
	private AbstractValue createReference(final String key, final int index) {
		return getTotal(key, index);
	}
}
