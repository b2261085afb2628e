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
import unnamed.ImportField;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.ImportObserver;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.SlimDirectoryTable;
import unnamed.TypeEntry;

/**
 * Collection of out-of-canton commercial property entries (A51EHH).
 */
public final class OutOfCantonProperties
    extends SlimDirectoryTable
    implements BindingProvider {

  private static final Logger logger = Logger
          .getLogger(OutOfCantonProperties.class.getName());
  // reference to tax data object
  private TaxData data;
  /**
   * Set only by getBarcodeData; it stays 0 until that has run.
   */
  private int entryCount;
  
  //***************************************************************************
  // Initialization stuff
  //***************************************************************************

  public OutOfCantonProperties(TaxData data) {
    // Holds the data for later use; its own submodules use getForm.
    super(data, (byte) 34);
    this.data = data;
  }

  @Override
  public String getTag() {
    return "A51EHH";
  }

  @Override
  public FormModule getEntry() {
    return new OutOfCantonProperty(getForm());
  }

  @Override
  public void clearCache() {
    super.clearCache();
    field(NeTaxForm51EHH.lb000).setText("Immeuble(s) commerciaux hors canton");
    // The totals (made in onPrepare) are named after the amounts the first entry holds then, before
    // the set-up makes its layout's fields: the two isMainModule asks for come first.
    getSubmoduleAt(0).bindValue(NeTaxForm51EH.nr016);
    getSubmoduleAt(0).bindValue(NeTaxForm51EH.nr017);
  }

  /**
   * Concatenates barcode info from the entries of the collection whose status flag is set
   * (isStatusRelevant, as the other annex 5.1 lists) and remembers how many entries were counted.
   */
  @Override
  public String getBarcodeData() {
    // creates a list of all individual barcode strings
    StringBuffer sb = new StringBuffer();
    // Entries are numbered from 1 counting flagged entries only, so with rows 0 and 2 flagged they
    // get 1 and 2.
    int counter = 0;
    for (int i = 0; i < getCount(); i++) {
      OutOfCantonProperty ip = (OutOfCantonProperty) getSubmoduleAt(i);
      if (ip.isStatusRelevant()) {
        counter++;
        sb.append(ip.getBarcodeEntry(counter));
      }
    }
    // The flagged count is saved so getEntryCount can report it after the barcode has been built.
    entryCount = counter;
    return sb.toString();
  }

  public boolean isMainModule() {
    // checks the exported totals of both columns
    DoubleDataKey[] keys = new DoubleDataKey[] { NeTaxForm51EH.nr016, NeTaxForm51EH.nr017 };
    for (DoubleDataKey key : keys) {
      // Index -1 asks for the exported total column of each key rather than a single row.
      AbstractValue value = getTotal(key.getKey(), -1);
      if (value instanceof AbstractColumn) {
        AbstractColumn column = (AbstractColumn) value;
        // A non-zero scale on either total makes this the main module.
        if (column.getScale() != 0) {
          return true;
        }
      } else {
        // A missing total is only logged, with a stack trace, and does not end the loop; if
        // neither total is found the result is false.
        Level level = java.util.logging.Level.WARNING;
        Logger logger = OutOfCantonProperties.logger;
        Throwable thrown = new Exception("Exported total for " + key.getKey() + " not available.");
        logger.log(level, "unexpected", thrown);
      }
    }
    return false;
  }

  public boolean hasAnyHighValue() {
    // Returns at the first entry with a high-value row. An empty collection gives false.
    for (Iterator i = iterator(); i.hasNext();) {
      OutOfCantonProperty ip = (OutOfCantonProperty) i.next();
      if (ip.hasHighValue()) {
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
    return 20;
  }

  @Override
  public String getColumnKey(int index) {
    DecimalFormat format = new DecimalFormat("00");
    // Source column keys run from F50 to F69 for the 20 possible entries.
    return "F" + format.format(index + 50);
  }

  @Override
  public void handleImport(TypeEntry localModule, ImportOptions options) {
    // entryCounter counts only the accepted source entries, so the target rows are packed without
    // gaps.
    int entryCounter = -1;
    for (int idx = 0, n = disposeDaos(); idx < n; idx++) {
      // only entries whose A001 flag is set are imported
      ImportForm sourceForm = localModule.getEntry(getColumnKey(idx));
      if (sourceForm != null && sourceForm.getPage(0) != null && isYes(sourceForm.getPage(0).getField("A001"))) {
          entryCounter++;
          // New rows are added only past the existing count; existing rows are reused in order.
          if (entryCounter > getCount() - 1) {
            getTable().addRow();
          }
          FormModule localEntry = getSubmoduleAt(entryCounter);
          if (localEntry instanceof ImportObserver) {
            ((ImportObserver) localEntry).observeImport(sourceForm, options);
          } else {
            // A row that cannot observe an import is logged and left unfilled.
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

  public int getEntryCount() {
    return entryCount;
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
    // Binds the collection two-way to businessPropertyOtherCH under element 1 of the personal
    // array.
    ScopeView scopeBase = scope.forScope(ctx.resolveScopeId("/properties/"));
    ArrayEntity e = (ArrayEntity) ctx.getDomain().getEntity("/properties/personal");
    return Collections.singletonList(bf.createCollectionBinding(
        this,
        scopeBase.forScope(e.getElementScope(scopeBase, 1)),
        "/properties/personal/businessPropertyOtherCH",
        BindingMode.TwoWay,
        new OutOfCantonElementBindings(this, ctx, bf)));
  }
}
