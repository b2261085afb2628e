/*
 * Manages a table of ForeignPropertyAnnex rows, capped at 20 entries by getMaxEntries.
 * handleImport scans the imported form's column codes built by formatCode and copies each column
 * answered yes into the next table row, adding rows as needed. describeEntries and anyEntryFlagged
 * walk the same rows to build text or test a flag. provideBindings ties the whole table two-way to
 * one collection path and lets each row supply its own element bindings.
 */
package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractTaxInputRow;
import unnamed.ArrayEntity;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.ElementBindingFactory;
import unnamed.ImportForm;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class BusinessPropertyList extends SlimDirectoryTable implements
		BindingProvider {

	private static final Logger log = Logger
			.getLogger(BusinessPropertyList.class.getName());

	public BusinessPropertyList(TaxData taxData) {
		super(taxData, (byte) 39);
	}

	public String getTag() {
		return "A51CFH";
	}

	public FormModule getEntry() {
		return new ForeignPropertyAnnex(getForm());
	}

	@Override
	public void clearCache() {
		// The superclass cache is cleared first, and then the header label is set again on the
		// entry found by Form51HeaderFields.label000.
		super.clearCache();
		findEntry(Form51HeaderFields.label000).setLabel("Immeuble(s) commerciaux étrangers");
	}

	/**
	 * Numbering starts at numberOfEntries + 1 and only advances for relevant annexes, so skipped
	 * rows leave no gap: with 3 passed in and rows relevant, irrelevant, relevant, entries 4 and 5
	 * are appended.
	 */
	public String describeEntries(int numberOfEntries) {
		StringBuffer result = new StringBuffer();
		int tmp = numberOfEntries;
		for (int i = 0; i < getEntryCount(); i++) {
			ForeignPropertyAnnex annexe = (ForeignPropertyAnnex) getSubmoduleAt(i);
			// skip irrelevant entries
			if (!annexe.isStatusRelevant())
				continue;

			result.append(annexe.getEntry(++tmp));
		}
		return result.toString();
	}

	/**
	 * Stops at the first annex with a high-value property; an empty table gives false.
	 */
	public boolean anyEntryFlagged() {
		for (Iterator<?> iter = entryIterator(); iter.hasNext();)
			if (((ForeignPropertyAnnex) iter.next()).hasHighValueProperty())
				return true;

		return false;
	}

	public int getMaxEntries() {
		return 20;
	}

	/**
	 * Column 0 gives "M70" and column 19 gives "M89"; for a column of 0 or more the sum is already
	 * two digits, so the "00" pattern adds no padding.
	 */
	public String formatCode(int col) {
		DecimalFormat fmt = new DecimalFormat("00");
		return "M" + fmt.format(col + 70);
	}

	/**
	 * nextRow counts only the columns that are accepted, so rows fill densely from 0 whatever
	 * codes exist: if only M70 and M73 are answered yes, they land in rows 0 and 1.
	 */
	public void handleImport(TypeEntry oeForm, ImportOptions options) {
		int nextRow = -1;
		int maxCols = getMaxEntries();
		for (int col = 0; col < maxCols; col++) {
			ImportForm colMod = oeForm.getEntry(formatCode(col));
			// A column is skipped when it is absent, has no first page, or its A002 field is not a
			// yes answer.
			if (colMod == null || colMod.getPage(0) == null
					|| !isYesAnswer(colMod.getPage(0).getField("A002")))
				continue;

			// Starting from -1, the pre-increment makes the first accepted column row 0; one
			// addRow is enough because nextRow grows by at most one per pass.
			if (++nextRow > getEntryCount() - 1)
				getTable().addRow();

			FormModule row = getSubmoduleAt(nextRow);
			// A row that cannot observe imports is logged and skipped, but its index stays used,
			// so the next column goes to the following row.
			if (!(row instanceof ImportObserver)) {
				log
						.warning("importLastYearFromVB() can not import entry for index "
								+ nextRow + ", does not implement appropriate interface");
				continue;
			}

			// transfer real values
			((ImportObserver) row).observeImport(colMod, options);
		}
	}

	/**
	 * Both "ü" and "1" count as yes; a missing field counts as no.
	 */
	private boolean isYesAnswer(ImportField field) {
		if (field != null)
			return "ü".equals(field.getValue()) || "1".equals(field.getValue());

		return false;
	}

	public boolean isValid() {
		return true;
	}

	/**
	 * Resolves the /properties/ scope, then narrows it to element 0 of the /properties/personal
	 * array, and binds this table two-way to businessPropertyAU beneath it.
	 */
	public List<Binding> provideBindings(DataModelSession session, final BindingFactory bindingFactory,
			ScopeView entityPath) {
		ScopeView personalEntityPath = entityPath.forScope(session.resolveScopeId("/properties/"));
		ScopeView boundEntityPath = personalEntityPath.forScope(
				((ArrayEntity) session.getDomain().getNode("/properties/personal")).getElementScope(
						personalEntityPath, 0));
		Binding collBinding = bindingFactory.createCollectionBinding(
				this, boundEntityPath, "/properties/personal/businessPropertyAU", BindingMode.TwoWay, 
				new ElementBindingFactory() {

					public List<Binding> createElementBindings(
							ScopeView elementEntityPath, AbstractTaxInputRow element) {
						// Each row must implement BindingProvider; otherwise this cast throws
						// ClassCastException when element bindings are built.
						return ((BindingProvider) element).provideBindings(session, bindingFactory, elementEntityPath);
					}
					
				});

		return Collections.singletonList(collBinding);
	}
}
