/*
 * Holds the list of building entries for this annex, one EpouseAnnexePage per entry, and
 * coordinates them. Preparation first ties two amounts of the first entry to the totals. Later
 * calls read those totals, build barcode text from the entries marked relevant, import up to 20
 * source forms into consecutive entries, and bind the list to the personal business-property
 * collection of the data model.
 */
package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractColumn;
import unnamed.AbstractTaxInputRow;
import unnamed.AbstractValue;
import unnamed.ArrayEntity;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.DoubleDataKey;
import unnamed.ElementBindingFactory;
import unnamed.ImportForm;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.ImportPage;
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class EpouseAnnexeList extends SlimDirectoryTable implements BindingProvider {

    private static final Logger LOG = Logger.getLogger(EpouseAnnexeList.class.getName());

    public EpouseAnnexeList(TaxData data) {
	super(data, (byte) 33);
    }

    @Override
    public String getTag() {
	return "A51ENH";
    }

    @Override
    public FormModule getEntry() {
	return new EpouseAnnexePage(getTaxData());
    }

    @Override
    public void onPrepare() {
	// The totals (made as super.onPrepare ends) are named after the amounts the first entry holds
	// then, before the set-up makes its layout's fields: the two isMainModule asks for come first.
	getSubmoduleAt(0).bindValue(NeTaxForm51EN.nr016);
	getSubmoduleAt(0).bindValue(NeTaxForm51EN.nr017);
	super.onPrepare();
    }

    @Override
    public String getBarcodeData() {
	// Only relevant entries are numbered, so the numbers stay consecutive: if entries 0 and 2 are
	// relevant, they render as 1 and 2, and each getEntry call also rewrites that page's reference
	// codes with the number it is given.
	StringBuffer bwData = new StringBuffer();
	int counter = 0;
	for (int i = 0; i < getEntryCount(); ++i) {
	    EpouseAnnexePage page = (EpouseAnnexePage) getEntryAt(i);
	    if (page.isStatusRelevant()) {
		++counter;
		bwData.append(page.getEntry(counter));
	    }
	}
	return bwData.toString();
    }

    /**
     * Returns true as soon as either total exists as a column with a nonzero scale; a missing or
     * non-column total only logs a warning and the loop goes on, so the result is false only when
     * neither total qualifies.
     */
    public boolean isMainModule() {

	for (DoubleDataKey key : new DoubleDataKey[] { NeTaxForm51EN.nr016, NeTaxForm51EN.nr017 }) {
	    AbstractValue src = getTotal(key.getKey(), -1);
	    if (src instanceof AbstractColumn) {
		if (((AbstractColumn) src).getScale() != 0) {
		    return true;
		}
	    } else {
		LOG.log(Level.WARNING, "unexpected",
			new Exception("Exported total for " + key.getKey() + " not available."));
	    }
	}
	return false;
    }

    /**
     * Stops at the first entry that reports a large amount.
     */
    public boolean hasLargeAmountInAny() {

	Iterator i = entryIterator();
	while (i.hasNext()) {
	    if (((EpouseAnnexePage) i.next()).hasLargeAmount()) {
		return true;
	    }
	}

	return false;
    }

    @Override
    public boolean hasFullAccess() {
	return true;
    }

    @Override
    public int disposeDaos() {
	// This value is the upper bound of the source-form loop in handleImport, so source keys F00 to
	// F19 are tried.
	return 20;
    }

    @Override
    public String getColumnKey(int offset) {

	// The "00" pattern pads to at least two digits: offset 3 gives "F03", 12 gives "F12" and 100
	// gives "F100".
	DecimalFormat twoDigits = new DecimalFormat("00");
	return "F" + twoDigits.format(offset);
    }

    @Override
    public void handleImport(TypeEntry typeEntry, ImportOptions opts) {
	// Starts at -1 so the first accepted form lands in entry 0. Missing or unflagged forms use no
	// entry: if F00 and F02 are flagged and F01 is absent, they fill entries 0 and 1. A row is
	// appended only when the counter passes the last existing entry.
	int pageCounter = -1;

	int maxPages = disposeDaos();
	for (int i = 0; i < maxPages; ++i) {
	    ImportForm page = typeEntry.getEntry(getColumnKey(i));

	    if (page == null) {
		continue;
	    }

	    // only entries whose A017 flag is set are imported
	    ImportPage b1 = page.getPage(0);
	    if (b1 != null) {
		ImportField dataVal = b1.getField("A017");
		if (isYes(dataVal)) {
		    ++pageCounter;
		    if (pageCounter > getEntryCount() - 1) {
			getTable().addRow();
		    }

		    FormModule modulePage = getEntryAt(pageCounter);
		    if (modulePage instanceof ImportObserver) {
			((ImportObserver) modulePage).observeImport(page, opts);
		    } else {
			LOG.warning("importLastYearFromVB() can not import entry for index " + pageCounter
				+ ", does not implement appropriate interface");
		    }

		}
	    }
	}

    }

    // a checked box is stored either as "ü" or as "1"
    private boolean isYes(ImportField val) {
	// A null field counts as not checked.
	if (val != null) {
	    return "ü".equals(val.getValue()) || "1".equals(val.getValue());
	}
	return false;
    }

    @Override
    public boolean isValid() {
	return true;
    }

    @Override
    public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory, ScopeView rootScope) {

	// The scope is narrowed in two steps, first to "/properties/" and then to element 1 of the
	// personal array, before the collection is bound there.
	rootScope = rootScope.forScope(session.resolveScopeId("/properties/"));
	rootScope = rootScope.forScope(
		((ArrayEntity) session.getDomain().getEntity("/properties/personal"))
			.getElementScope(rootScope, 1));

	return Collections
		.singletonList(factory
			.createCollectionBinding(
				this,
				rootScope,
				"/properties/personal/businessPropertyNE", BindingMode.TwoWay,
				new ElementBindingFactory() {

				    @Override
				    public List<Binding> createElementBindings(ScopeView rootScope,
					    AbstractTaxInputRow currentItem) {
					// Each element builds its own bindings, so every row must implement
					// BindingProvider, or the cast fails.
					return ((BindingProvider) currentItem).provideBindings(session, factory, rootScope);

				    }

				}));

    }
}
