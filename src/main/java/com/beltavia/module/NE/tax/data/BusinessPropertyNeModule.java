/*
 * Holds a table of Annex051a entries for a TaxData form and connects it to barcode output,
 * last-year import and data-model bindings. Both import paths first fill the table, then import
 * the same five companion modules of the form (rent expenses, rent maintenance, other revenue,
 * other expenses, other real estate). onPrepare prepares those same five after the table. The two
 * totals that isMainModule reads are bound on the first entry during onPrepare.
 */
package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractColumn;
import unnamed.AbstractTaxData;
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
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class BusinessPropertyNeModule extends SlimDirectoryTable
        implements BindingProvider {
    private final static Logger logger = Logger.getLogger(BusinessPropertyNeModule.class.getName());

    public BusinessPropertyNeModule(final TaxData form) {
        super(form, (byte) 30);
    }

    @Override
    public String getTag() {
        return "A51CNH"; //$NON-NLS-1$
    }

    @Override
    public FormModule getEntry() {
        return new Annex051a(getForm());
    }

    @Override
    public String getBarcodeData() {
        final StringBuffer buffer = new StringBuffer();
        // j counts only relevant entries, so numbering has no gaps: if entries 0 and 2 are
        // relevant and entry 1 is not, they are emitted as numbers 1 and 2.
        int j = 0;
        for (int i = 0; i < getCount(); i++) {
            final Annex051a entry = (Annex051a) getSubmoduleAt(i);
            if (entry.isStatusRelevant()) {
                j++;
                buffer.append(entry.getEntry(j));
            }
        }
        return buffer.toString();
    }

    public boolean isMainModule() {
        // Returns true as soon as either total has a non-zero scale. A total that is not an
        // AbstractColumn is logged and skipped, so when both are unavailable the result is false.
        for (final DoubleDataKey key : new DoubleDataKey[]{
                NumberNrz885Rc.number016,
                NumberNrz885Rc.number017}) {
            final AbstractValue v = getTotal(key.getKey(), -1);
            if (v instanceof AbstractColumn) {
                if (((AbstractColumn) v).getScale() != 0.0) {
                    return true;
                }
            } else {
                logger.log(Level.WARNING, "unexpected", new Exception("Exported total for " + key.getKey() + " not available."));
            }
        }
        return false;
    }

    public boolean hasAnyFlaggedEntry() {
        // Stops at the first entry that reports a high-value row; an empty table gives false.
        for (final Iterator iterator = entryIterator(); iterator.hasNext(); ) {
            final Annex051a entry = (Annex051a) iterator.next();
            if (entry.hasHighValueRow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int disposeDaos() {
        // handleImport uses this value as the number of column keys it scans, M00 through M19.
        return 20;
    }

    @Override
    public String getColumnKey(final int i) {
        // Pads to at least two digits, so 3 gives "M03" and 12 gives "M12"; 100 or more would give
        // three digits.
        final DecimalFormat format = new DecimalFormat("00");
        return "M" + format.format(i);
    }

    @Override
    public void onImport(final FormModule block, final ImportOptions options) {
        // The base import runs first, then the five companion modules are copied from last year's
        // form in the same order handleImport uses.
        super.onImport(block, options);
        final TaxData form = (TaxData) getForm();
        final TaxData lastYear = (TaxData) block.getData();
        AbstractTaxData.importLastYearModuleFromDC(form.getRentExpenses(), lastYear.getRentExpenses(), options);
        AbstractTaxData.importLastYearModuleFromDC(form.getRentMaintenance(), lastYear.getRentMaintenance(), options);
        AbstractTaxData.importLastYearModuleFromDC(form.getOtherRevenue(), lastYear.getOtherRevenue(), options);
        AbstractTaxData.importLastYearModuleFromDC(form.getOtherExpenses(), lastYear.getOtherExpenses(), options);
        AbstractTaxData.importLastYearModuleFromDC(form.getOtherRealEstate(), lastYear.getOtherRealEstate(), options);
    }

    private boolean isYesValue(final ImportField flag) {
        // A null field counts as no; only the two literal values below count as yes.
        if (flag != null) {
            if ("\u00fc".equals(flag.getValue()) || "1".equals(flag.getValue())) { //$NON-NLS-1$ //$NON-NLS-2$
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleImport(final TypeEntry entry, final ImportOptions options) {
        // Starting at -1 puts the first selected entry at index 0. Keys that are missing, have no
        // first page, or are not flagged are skipped and take no row, so imported rows are packed.
        // Example: two existing rows and three flagged keys M01, M04, M07 fill rows 0 and 1, then
        // addRow creates row 2 for M07.
        int rowCountSelected = -1;
        final int max = disposeDaos();
        for (int i = 0; i < max; i++) {
            final ImportForm entryForm = entry.getEntry(getColumnKey(i));
            if (entryForm == null || entryForm.getPage(0) == null) {
                continue;
            }
            if (isYesValue(entryForm.getPage(0).getField("A017"))) { //$NON-NLS-1$
                rowCountSelected++;
                // Existing rows are reused; a row is added only once the index passes the current
                // count.
                if (rowCountSelected > getCount() - 1) {
                    getTable().addRow();
                }
                final FormModule modul = getSubmoduleAt(rowCountSelected);
                // An entry that is not an ImportObserver is logged and left unchanged, but its row
                // index is still used.
                if (modul instanceof ImportObserver) {
                    ((ImportObserver) modul).observeImport(entryForm, options);
                } else {
                    logger.warning("importLastYearFromVB() can not import entry for index " + rowCountSelected + ", does not implement appropriate interface");
                }
            }
        }
        final TaxData form = (TaxData) getForm();
        // The companion modules read from the whole import entry, not from the selected columns.
        AbstractTaxData.importLastYearModuleFromVB(form.getRentExpenses(), entry, options);
        AbstractTaxData.importLastYearModuleFromVB(form.getRentMaintenance(), entry, options);
        AbstractTaxData.importLastYearModuleFromVB(form.getOtherRevenue(), entry, options);
        AbstractTaxData.importLastYearModuleFromVB(form.getOtherExpenses(), entry, options);
        AbstractTaxData.importLastYearModuleFromVB(form.getOtherRealEstate(), entry, options);
    }

    @Override
    public void onPrepare() {
        // The totals (made as super.onPrepare ends) are named after the amounts the first entry holds
        // then, before the set-up makes its layout's fields: the two isMainModule asks for come first.
        getSubmoduleAt(0).bindValue(NumberNrz885Rc.number016);
        getSubmoduleAt(0).bindValue(NumberNrz885Rc.number017);
        super.onPrepare();
        // The companion modules are prepared after the table's own set-up; prepareModule skips any
        // the form does not hold.
        prepareModule(((TaxData) getForm()).getRentExpenses());
        prepareModule(((TaxData) getForm()).getRentMaintenance());
        prepareModule(((TaxData) getForm()).getOtherRevenue());
        prepareModule(((TaxData) getForm()).getOtherExpenses());
        prepareModule(((TaxData) getForm()).getOtherRealEstate());
    }

    @Override
    public boolean isValid() {
        // The table never reports itself invalid.
        return true;
    }

    @Override
    public List<Binding> provideBindings(final DataModelSession session, final BindingFactory factory,
                                         final ScopeView parentScopeView) {
        // The scope path goes from the "/properties/" container to element 0 of the
        // "/properties/personal" array. The table's rows are then bound two-way as a collection
        // under that element.
        ScopeView containerScopeView = parentScopeView.forScope(session.resolveScopeId("/properties/"));
        final ArrayEntity propertiesEntity = (ArrayEntity) session.getDomain().getPathNode("/properties/personal");
        final ScopeView rootScopeView = containerScopeView.forScope(propertiesEntity.getElementScope(containerScopeView, 0));

        return Collections.singletonList(factory.<AbstractTaxInputRow>createCollectionBinding(this, rootScopeView,
                "/properties/personal/businessPropertyNE", BindingMode.TwoWay, new ElementBindingFactory() {

            @Override
            public List<Binding> createElementBindings(ScopeView scopeView, AbstractTaxInputRow entity) {
                // Each row supplies its own bindings, so every row type must implement
                // BindingProvider or this cast fails.
                return ((BindingProvider) entity).provideBindings(session, factory, scopeView);
            }

        }));
    }

    /**
     * Prepares a module that belongs with this table, where the declaration holds it.
     */
    private void prepareModule(final FormModule module) {
        // A null module is ignored, so forms without a given companion still prepare.
        if (module != null) {
            module.onPrepare();
        }
    }
}
