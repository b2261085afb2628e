package com.beltavia.module.NE.tax.data;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import unnamed.ArrayEntity;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingMode;
import unnamed.BindingProvider;
import unnamed.DataModelSession;
import unnamed.ImportField;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

/**
 * Collection of foreign commercial property entries (A51EFH).
 */
public final class ForeignCommercialProperty
    extends SlimDirectoryTable
    implements BindingProvider {

  /**
   * Shared by the import path to report source entries whose row cannot observe an import.
   */
  private static final Logger logger = Logger
          .getLogger(ForeignCommercialProperty.class.getName());

  //***************************************************************************
  // Initialization stuff
  //***************************************************************************

  public ForeignCommercialProperty(TaxData data) {
    super(data, (byte) 40);
  }

  @Override
  public String getTag() {
    return "A51EFH";
  }

  @Override
  public FormModule getEntry() {
    // Each new row of the collection is a CheckboxCb029 bound to the same form.
    return new CheckboxCb029(getForm());
  }

  @Override
  public void clearCache() {
    super.clearCache();
    // The label is reset after the base cache is cleared, so it is applied again on every cache
    // rebuild.
    field(NumberNrz892R.label000).setText("Immeuble(s) commerciaux \u00e9trangers");
  }

  /**
   * Concatenates barcode info from the entries of the collection whose status flag is set.
   */
  public String collectBarcodeData(int entryStartIndex) {
    // creates a list of all individual barcode strings
    StringBuffer sb = new StringBuffer();
    // Numbering continues from entryStartIndex, so with a start of 3 the first flagged entry gets
    // number 4. Unflagged entries are skipped and take no number.
    int entry = entryStartIndex;
    for (int i = 0; i < getCount(); i++) {
      CheckboxCb029 ip = (CheckboxCb029) getSubmoduleAt(i);
      if (ip.isStatusRelevant()) {
        entry++;
        sb.append(ip.getEntry(entry));
      }
    }
    return sb.toString();
  }

  /**
   * @return TRUE if any entry has a high-value row
   */
  public boolean isMainModule() {
    // Returns at the first entry that has a high-value row. An empty collection gives false.
    for (Iterator i = iterator(); i.hasNext();) {
      CheckboxCb029 ip = (CheckboxCb029) i.next();
      if (ip.hasHighValueRow()) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean hasFullAccess() { return true; }

  //***************************************************************************
  // Access/manipulation of entries
  //***************************************************************************

  @Override
  public int disposeDaos() {
    // At most 20 entries; handleImport also scans exactly this many source columns.
    return 20;
  }

  @Override
  public String getColumnKey(int index) {
    // Source column keys run from F70 to F89 for indexes 0 to 19. The two-digit pattern keeps the
    // width fixed.
    DecimalFormat format = new DecimalFormat("00");
    return "F" + format.format(index + 70);
  }

  @Override
  public void handleImport(TypeEntry localModule, ImportOptions options) {
    // entryCounter counts only the accepted source entries, so imported rows are packed without
    // gaps even when source columns are skipped.
    int entryCounter = -1;
    for (int idx = 0, n = disposeDaos(); idx < n; idx++) {
      // only entries whose A002 flag is set are imported
      ImportForm sourceForm = localModule.getEntry(getColumnKey(idx));
      if (sourceForm != null && sourceForm.getPage(0) != null && isYes(sourceForm.getPage(0).getField("A002"))) {
          entryCounter++;
          // A row is added only when the existing rows are used up; existing rows are overwritten
          // in order.
          if (entryCounter > getCount() - 1) {
            getTable().addRow();
          }
          FormModule localEntry = getSubmoduleAt(entryCounter);
          if (localEntry instanceof ImportObserver) {
            ((ImportObserver) localEntry).observeImport(sourceForm, options);
          } else {
            // The row stays in place but is left unfilled, and the import goes on with the next
            // entry.
            logger
                .warning("importLastYearFromVB() can not import entry for index " +
                entryCounter +
                ", does not implement appropriate interface");
          }
      }
    }
  }

  private boolean isYes(ImportField v) {
    if (v != null) {
      return "\u00fc".equals(v.getValue()) || "1".equals(v.getValue());
    }
    return false;
  }

  //***************************************************************************
  // Deep validation stuff
  //***************************************************************************

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public List<Binding> provideBindings(DataModelSession ctx, BindingFactory bf, ScopeView scope) {
    // Binds the whole collection two-way to businessPropertyAU under element 1 of the personal
    // array; each row gets its bindings through ForeignCommercialBindings.
    ScopeView scopeBase = scope.forScope(ctx.resolveScopeId("/properties/"));
    ArrayEntity e = (ArrayEntity) ctx.getDomain().getEntity("/properties/personal");
    return Collections.singletonList(bf.createCollectionBinding(
        this,
        scopeBase.forScope(e.getElementScope(scopeBase, 1)),
        "/properties/personal/businessPropertyAU",
        BindingMode.TwoWay,
        new ForeignCommercialBindings(this, ctx, bf)));
  }
}
