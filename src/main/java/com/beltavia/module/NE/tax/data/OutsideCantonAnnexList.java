/*
 * Lists up to 20 OutsideCantonAnnex5Page entries and exposes them for totals, barcode output,
 * import and data binding. onPrepare binds two amounts on the first entry and connects the
 * tax-base and distribution totals to list fields. getBarcodeData serialises the relevant entries
 * and records how many there were for flushPending. handleImport fills entries from numbered
 * import forms, and provideBindings maps each entry onto a shared collection path.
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
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class OutsideCantonAnnexList extends SlimDirectoryTable implements BindingProvider {
    private static final Logger logger = Logger.getLogger(OutsideCantonAnnexList.class.getName());
    private TaxData taxData;
    private int count;

    public OutsideCantonAnnexList(TaxData dataModel) {
        super(dataModel, (byte) 28);
        this.taxData = dataModel;
    }

    @Override
    public String getTag() {
        return "A5HH";
    }

    @Override
    public FormModule getEntry() {
        return new OutsideCantonAnnex5Page(getDataModel());
    }

    @Override
    public void onPrepare() {
        // The totals (made as super.onPrepare ends) are named after the amounts the first entry holds
        // then, before the set-up makes its layout's fields: the two isMainModule asks for come first.
        getSubmoduleAt(0).bindValue(PrivatePropertyKeys2.LAND_VALUE_INCOME);
        getSubmoduleAt(0).bindValue(PrivatePropertyKeys2.LAND_VALUE_EXPENSES);
        super.onPrepare();
        field(PropertyListKeys.TITLE).setText("Immeuble(s) privé(s) hors canton");
        field(PropertyListKeys.DISTRIBUTION_LABEL).setText("Valeur de répartition");
        field(PropertyListKeys.TAX_BASE_TOTAL).connect(getTotal(PrivatePropertyKeys2.TAX_BASE.getKey(), -1), true);
        field(PropertyListKeys.DISTRIBUTION_TOTAL).connect(getTotal(PrivatePropertyKeys2.DISTRIBUTION_VALUE.getKey(), -1), true);
    }

    @Override
    public String getBarcodeData() {
        // Only status-relevant entries are emitted, numbered from 1 in list order, so skipped
        // entries leave no gaps.
        StringBuffer result = new StringBuffer();
        int n = 0;
        for (int i = 0; i < getEntryCount(); i++) {
            OutsideCantonAnnex5Page module = (OutsideCantonAnnex5Page) getEntryAt(i);
            if (module.isStatusRelevant()) {
                n++;
                result.append(module.getEntry(n));
            }
        }
        // flushPending reports this count, which stays 0 until getBarcodeData has run.
        this.count = n;
        return result.toString();
    }

    /**
     * True when either income or expense total is a column with non-zero scale; a total of any
     * other type is logged and counts as false.
     */
    public boolean isMainModule() {
        for (DoubleDataKey key : new DoubleDataKey[]{PrivatePropertyKeys2.LAND_VALUE_INCOME, PrivatePropertyKeys2.LAND_VALUE_EXPENSES}) {
            AbstractValue value = getTotal(key.getKey(), -1);
            if (value instanceof AbstractColumn) {
                if (((AbstractColumn) value).getScale() != 0.0d) {
                    return true;
                }
            } else {
                logger.log(Level.WARNING, "unexpected", new Exception("Exported total for " + key.getId() + " not available."));
            }
        }
        return false;
    }

    public boolean hasHighAmountEntry() {
        Iterator iterator = entryIterator();
        while (iterator.hasNext()) {
            if (((OutsideCantonAnnex5Page) iterator.next()).hasHighAmount()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getMaxEntries() {
        return 20;
    }

    @Override
    public String getFormKey(int i) {
        // Index 0 maps to "H50" and index 19 to "H69", covering the 20 entries getMaxEntries
        // allows.
        DecimalFormat fmt = new DecimalFormat("00");
        return "H" + fmt.format(i + 50);
    }

    @Override
    public void handleImport(TypeEntry typeEntry, ImportOptions importOptions) {
        // All 20 form keys are scanned; qualifying forms fill entries in order, so a missing form
        // between two present ones does not leave an empty entry.
        int pageIndex = -1;
        int max = getMaxEntries();
        for (int i = 0; i < max; i++) {
            ImportForm form = typeEntry.getEntry(getFormKey(i));
            if (form != null && form.getPage(0) != null && isAffirmative(form.getPage(0).getField("A001"))) {
                pageIndex++;
                // New entries are appended only when the forms outnumber the existing entries;
                // surplus existing entries are left as they are.
                if (pageIndex > getEntryCount() - 1) {
                    addNewEntry();
                }
                FormModule page = getEntryAt(pageIndex);
                if (page instanceof ImportObserver) {
                    ((ImportObserver) page).observeImport(form, importOptions);
                } else {
                    logger.warning("importLastYearFromVB() can not import entry for index " + pageIndex + ", does not implement appropriate interface");
                }
            }
        }
    }

    private boolean isAffirmative(ImportField field) {
        if (field != null) {
            // The field counts as yes for exactly two values, "ü" or "1"; a missing field counts
            // as no.
            return "ü".equals(field.getValue()) || "1".equals(field.getValue());
        }
        return false;
    }

    int flushPending() {
        return this.count;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory, ScopeView parentScope) {
        // A single two-way collection binding covers the whole list, and each element's bindings
        // come from the entry itself, which must implement BindingProvider or the cast fails.
        return Collections.singletonList(factory.createCollectionBinding(this, parentScope.forScope(session.resolveScopeId("/properties/")), "/properties/privatePropertyOtherCH", BindingMode.TwoWay, new ElementBindingFactory() {
            @Override
            public List<Binding> createElementBindings(ScopeView elementScope, AbstractTaxInputRow module) {
                return ((BindingProvider) module).provideBindings(session, factory, elementScope);
            }
        }));
    }
}
