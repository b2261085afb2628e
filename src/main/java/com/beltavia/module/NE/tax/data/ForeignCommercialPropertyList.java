/*
 * Keeps up to 20 out-of-canton commercial property entries, each an OutOfCantonAnnex. It also
 * exports the relevant entries as one concatenated barcode string, checks their totals and flags,
 * imports entries from an earlier data set, and binds the list to a collection in the data model.
 * getBarcodeData fills the count that getFlaggedCount later returns, so that method must run
 * first. Imported entries are packed into consecutive rows; the data-model binding delegates each
 * row's bindings to the row itself.
 */
package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractColumn;
import unnamed.AbstractValue;
import unnamed.ArrayEntity;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.DoubleDataKey;
import unnamed.ElementBindingFactory;
import unnamed.ImportField;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.ImportOptions;
import unnamed.ImportObserver;
import unnamed.AbstractTaxInputRow;
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

public final class ForeignCommercialPropertyList extends SlimDirectoryTable implements BindingProvider {
    private static final Logger logger = Logger.getLogger(ForeignCommercialPropertyList.class.getName());
    private TaxData taxData;
    /**
     * Number of status-relevant entries found by the last getBarcodeData call; it stays 0 until
     * that method has run.
     */
    private int count;

    @Override
    public String getTag() {
        return "A51CHH";
    }

    @Override
    public FormModule getEntry() {
        return new OutOfCantonAnnex(this.getDataModel());
    }

    @Override
    public void clearCache() {
        super.clearCache();
        this.bindValue(NumberNrz885R.label000).setText("Immeuble(s) commerciaux hors canton");
        // The totals (made in onPrepare) are named after the amounts the first entry holds then, before
        // the set-up makes its layout's fields: the two hasExportedTotal asks for come first.
        getSubmoduleAt(0).bindValue(NumberNrz875R.number016);
        getSubmoduleAt(0).bindValue(NumberNrz875R.number017);
    }

    @Override
    public String getBarcodeData() {
        // Only entries whose isStatusRelevant is true take part, and each is numbered by a running
        // 1-based counter, not by its table position. For example, if entries 1 and 3 of four are
        // relevant, the result is getEntry(1) of entry 1 followed by getEntry(2) of entry 3, and
        // count becomes 2.
        StringBuffer buffer = new StringBuffer();
        int runCount = 0;

        for(int entry = 0; entry < this.getCount(); ++entry) {
            OutOfCantonAnnex annex = (OutOfCantonAnnex)this.getEntryAt(entry);
            if(annex.isStatusRelevant()) {
                ++runCount;
                String key = annex.getEntry(runCount);
                buffer.append(key);
            }
        }

        this.count = runCount;
        return buffer.toString();
    }

    /**
     * Returns true as soon as either exported total has a non-zero scale. A total that is not an
     * AbstractColumn is logged and skipped, so the result is false when both totals are zero or
     * unavailable.
     */
    public boolean hasExportedTotal() {
        for(DoubleDataKey key : new DoubleDataKey[]{NumberNrz875R.number016, NumberNrz875R.number017}) {
            AbstractValue val = this.getTotal(key.getKey(), -1);
            if(val instanceof AbstractColumn) {
                AbstractColumn column = (AbstractColumn)val;
                if(column.getScale() != 0.0D) {
                    return true;
                }
            } else {
                logger.log(Level.WARNING, "unexpected", new Exception("Exported total for " + key.getKey() + " not available."));
            }
        }

        return false;
    }

    /**
     * Stops at the first entry whose hasValueAbove5000 is true; with no entries, or none above the
     * limit, the result is false.
     */
    public boolean anyCommercialFlagged() {
        Iterator iterator = this.iterator();

        OutOfCantonAnnex entry;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            entry = (OutOfCantonAnnex)iterator.next();
        } while(!entry.hasValueAbove5000());

        return true;
    }

    @Override
    public int getEntryCount() {
        return 20;
    }

    @Override
    public String getColumnKey(int index) {
        // Maps an entry index to a source column key with a two-digit number offset by 50: index 0
        // gives "M50" and index 19, the last of the 20 entries, gives "M69".
        DecimalFormat format = new DecimalFormat("00");
        return "M" + format.format(index + 50);
    }

    @Override
    public void handleImport(TypeEntry data, ImportOptions options) {
        // Index of the last filled target entry. Source entries are packed, so if only M51 and M53
        // are marked, they land in entries 0 and 1.
        int counter = -1;
        int entryCount = this.getEntryCount();

        for(int i = 0; i < entryCount; ++i) {
            ImportForm entryData = data.getEntry(this.getColumnKey(i));
            // A source entry is taken only if it has a first page whose A001 field reads as
            // checked; the others are skipped without using a target row.
            if(entryData != null && entryData.getPage(0) != null && this.isYesValue(entryData.getPage(0).getField("A001"))) {
                ++counter;
                // Grows the table by one row once the counter reaches the current count, so
                // imports never write past the last existing entry.
                if(counter > this.getCount() - 1) {
                    this.getTable().addRow();
                }

                FormModule entry = this.getEntryAt(counter);
                if(entry instanceof ImportObserver) {
                    ((ImportObserver)entry).observeImport(entryData, options);
                } else {
                    logger.warning("importLastYearFromVB() can not import entry for index " + counter + ", does not implement appropriate interface");
                }
            }
        }

    }

    private boolean isYesValue(ImportField value) {
        // both "\u00fc" and "1" count as a checked value
        return value != null?("\u00fc".equals(value.getValue()) || "1".equals(value.getValue())):false;
    }

    public int getFlaggedCount() {
        return this.count;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView provider) {
        // Resolves the "/properties/" scope and then the scope of element 0 of the
        // "/properties/personal" array, so the list is bound under the first personal element. The
        // binding is two-way on businessPropertyOtherCH.
        ScopeView propertiesScope = provider.forScope(session.resolveScopeId("/properties/"));
        ArrayEntity personalEntity = (ArrayEntity)session.getDomain().getEntity("/properties/personal");
        ScopeView personalScope = propertiesScope.forScope(personalEntity.getElementScope(propertiesScope, 0));
        return Collections.singletonList(factory.createCollectionBinding(this, personalScope, "/properties/personal/businessPropertyOtherCH", BindingMode.TwoWay, new ElementBindingFactory() {
            @Override
            public List<Binding> createElementBindings(ScopeView collectionStructureProvider, AbstractTaxInputRow element) {
                // Each row builds its own bindings inside the element scope; a row that does not
                // implement BindingProvider makes this cast throw ClassCastException.
                return ((BindingProvider)element).provideBindings(session, factory, collectionStructureProvider);
            }
        }));
    }

    public ForeignCommercialPropertyList(TaxData taxData) {
        super(taxData, (byte)31);
        this.taxData = taxData;
    }
}
