/*
 * Keeps one InventoryReport per KurslisteMode2 and routes row reads, row writes and printouts to
 * the handler whose mode matches the mode parsed from a table's title. recalculate gets a
 * kursliste from KurslisteRegistry. In domain-model mode it corrects tables imported from VB and
 * flags each non-custom security for recalculation; otherwise each handler adds its matching rows.
 * Every public entry point calls initHandlers first, so checkBestandIds runs only once per
 * instance. Most failures are logged at WARNING and swallowed, and the caller gets null or no
 * effect.
 */
package unnamed;

import com.beltavia.app.tool.BusyCursor;
import com.beltavia.tm.model.CH.ICHKursliste2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recalculates securities from the kursliste and dispatches table rows to the handlers registered per kursliste mode.
 */

public class KurslisteRecalculator {
  static final Logger LOGGER = Logger.getLogger(KurslisteRecalculator.class.getName());
  private AbstractTaxData application;
  /**
   * A TreeMap, so iterating handlers.values() follows the natural order of the KurslisteMode2
   * keys. There is at most one handler per mode.
   */
  private Map<KurslisteMode2, InventoryReport> handlers;
  /**
   * Set to true by the first initHandlers call and never reset, not even by reset().
   */
  private boolean initialized = false;
  private ValorResultHandler settings;
  /**
   * Chooses between the entity-model path and the legacy table path in recalculate and
   * getPrintTable. buildEffectiveCostTable works only when this is true.
   */
  private boolean domainModelMode = false;

  public KurslisteRecalculator(AbstractTaxData tax, ValorResultHandler settings) {
    application = tax;
    this.settings = settings;
    handlers = new TreeMap<KurslisteMode2, InventoryReport>();
  }

  /**
   * Registering the same mode again for the same module disposes the old handler and replaces it.
   * A different module for an already taken mode throws IllegalStateException. A stored null value
   * is simply overwritten.
   */
  public InventoryReport registerHandler(KurslisteMode2 kurslisteMode, FormModule module) {
    if (handlers.containsKey(kurslisteMode)) {
      InventoryReport prevHandler = handlers.get(kurslisteMode);
      if (prevHandler != null) {
        if (!prevHandler.getModule().equals(module)) {
          throw new IllegalStateException("handler for kursliste mode '" + kurslisteMode + "' is already defined by different module: " + prevHandler.getModule());
        }
        prevHandler.dispose();
      }
    }
    InventoryReport inventoryReport = new InventoryReport();
    inventoryReport.setContext(this);
    inventoryReport.setMode(kurslisteMode);
    inventoryReport.setModule(module);
    handlers.put(inventoryReport.getMode(), inventoryReport);
    return inventoryReport;
  }

  /**
   * The order is: check the handlers once, show the busy cursor, get the kursliste, then proceed
   * only if it is non-null and isValid against the main frame.
   */
  public void recalculate() {
    // let the handlers check their bestand ids once
    initHandlers();
    ICHKursliste2 kurslisteMgr = null;
    try {
      BusyCursor.showBusyCursorOnMainFrame();
      kurslisteMgr = createKursliste();
      if (kurslisteMgr != null) {
        if (kurslisteMgr.isValid(application.getContext().getMainFrame())) {
          if (isDomainModelMode()) {
            recalculateSecurities(kurslisteMgr);
          }
          else { // legacy mode.
            for (InventoryReport report : handlers.values()) {
              report.addMatchingRows(kurslisteMgr, getSettings());
            }
          }

          application.setPostProcessed(true); // always set, even if no change could be generated
        }
      }
    }
    catch (Exception e) {
      // Any exception, including EntityNotInitializedException from the domain path, is logged
      // here and not rethrown.
      LOGGER.log(Level.WARNING, "failed to recalculate valoren", e);
    }
    finally {
      // This runs on every path, so the busy cursor is always hidden and any kursliste that was
      // created is disposed.
      BusyCursor.hideBusyCursorOnMainFrame();
      if (kurslisteMgr != null) {
        kurslisteMgr.dispose();
      }
    }
  }

  private void recalculateSecurities(ICHKursliste2 kurslisteMgr) throws EntityNotInitializedException {
    final String SEC_PATH = "/securities/securities";

    // A missing securities entity is logged before its children are looked up.
    final ArrayEntity securities = (ArrayEntity) application.getDocumentModel().getEntities().findByPath(SEC_PATH);
    if (securities == null) {
      LOGGER.log(Level.WARNING, "unexpected", new Exception("can't find needed entities for security recalculation."));
      return;
    }
    // findEntity takes nested paths such as "details/isEmpty", while getChild looks only at direct
    // children of the securities entity.
    final ValueEntity isEmpty = (ValueEntity) securities.findEntity("details/isEmpty");
    final ValueEntity custom = (ValueEntity) securities.findEntity("details/custom");
    final ValueEntity clearOverrideRecalc = (ValueEntity) securities.getChild("clearOverrideRecalc");
    final ValueEntity refreshKurslisteLookup = (ValueEntity) securities.getChild("refreshKurslisteLookup");
    final ValueEntity prepareForRecalc = (ValueEntity) securities.getChild("prepareForRecalc");

    // check for valid model definition:
    if (securities == null || isEmpty == null || custom == null || clearOverrideRecalc == null || refreshKurslisteLookup == null || prepareForRecalc == null) {
      LOGGER.log(Level.WARNING, "unexpected", new Exception("can't find needed entities for security recalculation."));
      return;
    }

    // A view over the whole securities array; the view for each element is derived from it through
    // forScope.
    final ScopeNode securitiesWorldScope = application.getDocumentModel().getScope(SEC_PATH);
    final ScopeView securitiesWorldScopeView = application.getDocumentModel().getScopeView(securitiesWorldScope);

    // If the VB correction fails, it is only logged and the security flags below are still set.
    try { // first process original data in case they are coming from a vb import:
      correctTablesWithoutSecurityNumber(kurslisteMgr, securities.getParent(), isEmpty, securitiesWorldScopeView);
    }
    catch (Exception e) {
      LOGGER.log(Level.WARNING, "correction of vb imported data failed", e);
    }

    // for domain based data only a limited set of data needs to be adjusted / updated:

    for (ScopeNode securityScope : securities.getElementScopes(securitiesWorldScopeView)) {
      // update only those, which are not filled up by user:
      ScopeView securityScopeView = securitiesWorldScopeView.forScope(securityScope);
      // the custom flag is read through the view on the isEmpty path:
      ScopeView isEmptyScopeView = securityScopeView.forScope(isEmpty.getParent().getElementScope(securityScopeView, 0));
      // Only a custom value that is exactly Boolean.TRUE skips an element. Null or false counts as
      // not custom, so that element is flagged.
      if (Boolean.TRUE.equals(custom.getValue(isEmptyScopeView))){
        continue;
      }
      // Each non-custom element gets all three flags set to TRUE as user updates, and these are
      // applied together afterwards.
      prepareForRecalc.updateValue(securityScopeView, Boolean.TRUE, UpdateSource.USER);
      refreshKurslisteLookup.updateValue(securityScopeView, Boolean.TRUE, UpdateSource.USER);
      clearOverrideRecalc.updateValue(securityScopeView, Boolean.TRUE, UpdateSource.USER);
    }
    // Applies the updates gathered by the world view's listeners in one step, with this
    // recalculator as the source.
    application.applyUpdates(securitiesWorldScopeView.getListeners(), this);
  }

  /**
   * VB data imported into tables often contain numbers inside their valor name. In case these numbers can be found in the kursliste, the table rows will be adjusted to contain these numbers.
   * This is triggered by a marker entry in the model.
   */
  protected void correctTablesWithoutSecurityNumber(ICHKursliste2 kurslisteMgr, ScopeContainer securitiesContainer, ValueEntity isEmpty, ScopeView securitiesWorldScopeView) throws EntityNotInitializedException {
    // The flag is a string made of the task prefix, a colon and a comma-separated list of table
    // names. For example "correctionForTablesWithoutSecurityNumberNeededType1:tabA,tabB" loses the
    // prefix, then every colon, and splits into "tabA" and "tabB".
    ValueEntity vbImport = (ValueEntity) securitiesContainer.getChild("vbImportCorrectionFlag");
    ScopeView vbImportView = securitiesWorldScopeView.forScope(application.getDocumentModel().getScope(vbImport.getPath()));

    String value = (String) vbImport.getValue(vbImportView);
    // skip if flag cleared:
    String task = "correctionForTablesWithoutSecurityNumberNeededType1";
    // If the flag is null or has another prefix, the method returns before the try block, so the
    // flag is not overwritten.
    if (value == null || !value.startsWith(task)) {
      return;
    }
    try {

      // parse setup:
      value = value.replace(task, "");
      value = value.replace(":", "");
      String[] tabs = value.split(",");
      for (String tabName : tabs) {
        Pattern vrNumber = Pattern.compile("^V-Nr:\\s*\\d{1,8}\\s?");       // "V-Nr:" at the start, followed by a number of up to 8 digits
        Pattern any8DigitNumber = Pattern.compile("\\d{1,8}");                       // any number of up to 8 digits
        // A table name that does not match a child container is skipped silently, and so is a
        // table without detailedDescription.
        ArrayEntity table = (ArrayEntity) securitiesContainer.getChild(tabName);
        if (table != null) {

          ValueEntity detailedDescription1 = (ValueEntity) table.getChild("detailedDescription");
          ValueEntity faceValuequantity2 = (ValueEntity) table.getChild("faceValueQuantity");
          ValueEntity securitiesNumber3 = (ValueEntity) table.getChild("securitiesNumber");
          ValueEntity taxValueEndOfYear4 = (ValueEntity) table.getChild("taxValueEndOfYear");
          ValueEntity grossRevenueTotal5 = (ValueEntity) table.getChild("grossRevenueTotal");

          // check for valid model definition:
          if (detailedDescription1 == null) {
            continue;
          }

          String securitiesNumber = null;
          ScopeNode lastEmptyRowKey = null;
          // Rows are walked from last to first. When a row yields a valor number, the next row
          // visited (the one above it) is checked instead of being scanned. If that row is empty
          // and takes the number, the row that held the number is removed. Walking backwards means
          // this removal of a higher index does not shift the rows still to be visited. Example:
          // row 3 reads "V-Nr: 1234567 Bond" and row 2 is empty, so row 2 gets 1234567 and row 3
          // is dropped.
          for (int row = table.getElementScopes(vbImportView).size() - 1; row >= 0; row--) {
            ScopeView view = vbImportView.forScope(table.getElementScope(vbImportView, row));
            if (securitiesNumber != null) {
              ScopeView isEmptyScopeView = view.forScope(isEmpty.getParent().getElementScope(view, 0));
              if (Boolean.TRUE.equals(isEmpty.getValue(isEmptyScopeView))) {
                if (securitiesNumber3.updateValue(view, securitiesNumber, UpdateSource.USER)) {
                  table.removeElementScope(vbImportView, lastEmptyRowKey, UpdateSource.USER);
                }
              }
              // The pending number is cleared whether or not the row above took it, so one number
              // is offered to at most one row.
              securitiesNumber = null;
              lastEmptyRowKey = null;
              continue;
            }
            // first look if there are any securities number in the description
            String description = (String) detailedDescription1.getValue(view);
            if (description == null) {
              continue;
            }

            // First the "V-Nr:" prefix is found at the start with up to 8 digits, then the digits
            // alone are taken from it. For example "V-Nr: 123456 Fund" gives "123456".
            Matcher m1 = vrNumber.matcher(description);
            if (!m1.find()) {
              continue;
            }
            String vrnInfo = m1.group();
            Matcher m2 = any8DigitNumber.matcher(vrnInfo);
            if (!m2.find()) {
              continue;
            }
            String valornummer = m2.group();
            List values = kurslisteMgr.getOneValor(valornummer);
            // The row is considered only if the kursliste returns exactly one entry for the
            // number; no match or several matches leave it unchanged.
            if (values == null || values.size() != 1) {
              continue;
            }
            // now check if user had already set values in this row:
            boolean userValues = false;
            // The row counts as filled by the user if any of these four entities that is relevant
            // and is a value entity is not empty. Null entities are ignored.
            for (ModelEntity entity : new ModelEntity[]{faceValuequantity2, securitiesNumber3, taxValueEndOfYear4, grossRevenueTotal5}) {
              if (entity == null || !entity.isValueEntity() || !entity.isRelevant() || entity == detailedDescription1) {
                continue;
              }
              if (!entity.isEmpty(view)) {
                userValues = true;
                break;
              }
            }

            if (userValues) { // user has set values, so don't try to correct:
              continue;
            }

            // The row's scope id is kept so the row can be removed by key once the row above has
            // taken its number.
            securitiesNumber = valornummer;
            lastEmptyRowKey = view.getScopeId();

          }
        }
      }
    }
    finally {
      // The done marker is written even if the correction throws partway. The marker no longer
      // starts with the task prefix, so later runs return early.
      vbImport.updateValue(vbImportView, "correctionForTablesWithoutSecurityNumberDone", UpdateSource.MODEL);
    }
  }

  public ICHKursliste2 createKursliste() {
    // The kursliste is looked up by main module, module code and tax year. A null result makes
    // recalculate do nothing further.
    ICHKursliste2 kurslisteMgr = KurslisteRegistry.getKursliste(application.getContext().getMainModule(), application.getModuleCode(), application.getTaxYear());
    return kurslisteMgr;
  }

  public JobExpenseRule createRowAccessor(Table table, int row) {
    return new TableRowAccessor(this, table, row);
  }

  public Holding getCurrentRowBestand(Table table) {
    // Uses table.getCount() as the row index; getRowBestand logs it and returns null unless it
    // lies in 0..getMaxLength()-1.
    return getRowBestand(table, table.getCount());
  }

  public Holding getRowBestand(Table table, int index) {
    initHandlers();
    Holding bestand = null;

    try {
      if (index < 0 || index >= table.getMaxLength()) {
        throw new Exception(String.format("invalid row index %d, table: %s ", index, table));
      }
      // The handler is chosen by parsing the table title into a KurslisteMode2; a title without a
      // registered handler is logged and null is returned.
      InventoryReport handler = findHandler(KurslisteMode2.parse(table.getTitle()));
      if (handler != null) {
        bestand = handler.loadEntry(index);
      }
      else {
        throw new Exception("no kursliste handling defined for table '" + table + "', table mode: '" + table.getTitle() + "'");
      }
    }
    catch (Throwable e) {
      // Catches Throwable and logs only its text with no stack trace; the caller receives null.
      LOGGER.log(Level.WARNING, "failed to get row bestand. table: " + table + ". " + e);
    }

    return bestand;
  }

  public Table getPrintTable(Table table, PrintRowFilter filter) {
    initHandlers();
    Table result = null;

    try {
      InventoryReport handler = findHandler(KurslisteMode2.parse(table.getTitle()));
      if (handler != null) {
        // A disabled filter, a missing domain reference or a missing array entity all leave the
        // result null.
        if (filter.isEnabled()) {
          if (!isDomainModelMode()) {
            result = handler.buildPrintout(table);
          }
          else {
            DomainReference ref = application.getPathForValue(table);
            if (ref != null) {
              final ArrayEntity arr = (ArrayEntity) application.getDocumentModel().getEntities().findByPath(ref.getDomainPath());
              if (arr != null) {
                result = handler.buildPrintoutFromXml(table, application.getDocumentModel(), arr);
              }
            }
          }
        }
      }
      else {
        throw new Exception("no kursliste handling defined for table '" + table + "', table mode: '" + table.getTitle() + "'");
      }
    }
    catch (Throwable e) {
      LOGGER.log(Level.WARNING, "failed to get table for printing. table: " + table + ". " + e);
    }

    return result;
  }

  public void setRowBestand(Table table, final Holding bestand) {
    // Writes to the row at index table.getCount().
    setRowBestand(table, table.getCount(), bestand);
  }

  /** Writes the holding into the table's row rowIndex (its scope id), whatever row is selected now. */
  public void setRowBestand(Table table, final int rowIndex, final Holding bestand) {
    initHandlers();
    try {
      if (rowIndex >= 0) {
        setRowBestandForMode(bestand, KurslisteMode2.parse(table.getTitle()), rowIndex);
        // Set as soon as the write has been posted, while the write itself runs later on the event
        // collector.
        application.setPostProcessed(true); // always set, even if no change could be generated
      }
      else {
        throw new Exception("current row index < 0, table: " + table);
      }
    }
    catch (Throwable e) {
      LOGGER.log(Level.WARNING, "failed to set row bestand. table: " + table + ". " + e);
    }
  }

  public void setRowBestandAuto(Holding bestand, Integer id) {
    initHandlers();
    try {
      // Only DA securities can be handled. The DA_1 handler is preferred and DA_2 is the fallback;
      // any other case throws, and that exception is logged here.
      if (bestand.getSecurity() != null) {
        KurslisteMode2 kMode = null;
        if (bestand.getSecurity().isDa()) {
          if (findHandler(KurslisteMode2.DA_1) != null) {
            kMode = KurslisteMode2.DA_1;
          }
          else if (findHandler(KurslisteMode2.DA_2) != null) {
            kMode = KurslisteMode2.DA_2;
          }
        }
        if (kMode != null) {
          setRowBestandForMode(bestand, kMode, id);
        }
        else {
          throw new AppRuntimeException("Unable to find the matching kurslistemode (or not implemented).");
        }
      }
      else {
        throw new Exception("Wertschrift is null. Impossible to determine KurslisteMode.");
      }
    }
    catch (Throwable e) {
      LOGGER.log(Level.WARNING, "failed to set row bestand. " + e);
    }
  }

  public void setRowBestandForMode(final Holding bestand, final KurslisteMode2 kurslisteMode, final Integer scopeId) {
    initHandlers();
    try {
      final InventoryReport handler = findHandler(kurslisteMode);
      if (handler != null) {
        // The write is posted as a Runnable, so this method returns before writeEntry runs.
        // Exceptions from writeEntry are logged inside the Runnable and not by the surrounding
        // catch. The parameters are final so the anonymous class can capture them.
        application.getContext().getEventCollector().post(new Runnable() {
          @Override
          public void run() {
            try {
              handler.writeEntry(scopeId, bestand, false);
            }
            catch (Exception e) {
              LOGGER.log(Level.WARNING, "failed to set row bestand. kurslistemode: " + kurslisteMode + ". ", e);
            }
          }
        });
      }
      else {
        LOGGER.log(Level.WARNING, "Unexpected.", new Exception("No kursliste handling defined for KurslisteMode: '" + kurslisteMode + "'"));
      }
    }
    catch (Throwable e) {
      LOGGER.log(Level.WARNING, "Failed to find kursliste handling. Kurslistemode: " + kurslisteMode + ". " + e);
    }
  }

  /**
   * Scans the handlers linearly and compares modes by reference (==), returning the first match or
   * null.
   */
  private InventoryReport findHandler(KurslisteMode2 kurslisteMode) {
    InventoryReport result = null;
    for (InventoryReport report : handlers.values()) {
      if (kurslisteMode == report.getMode()) {
        result = report;
        break;
      }
    }
    return result;
  }

  private void initHandlers() {
    if (initialized) {
      return;
    }
    // The flag is set before the loop, so if a checkBestandIds call throws, later calls do not
    // repeat the check.
    initialized = true;

    for (InventoryReport report : handlers.values()) {
      report.checkBestandIds();
    }
  }

  public ValorResultHandler getSettings() {
    return settings;
  }

  /**
   * Disposes and removes every handler. The initialized flag keeps its value, so handlers
   * registered afterwards are not checked again if the check already ran.
   */
  public void reset() {
    for (InventoryReport report : handlers.values()) {
      report.dispose();
    }
    handlers.clear();
  }

  public boolean hasHandlerFor(Table table) {
    for (InventoryReport report : handlers.values()) {
      // Unlike findHandler, which goes by the mode parsed from the title, this asks each handler
      // whether it handles the table.
      if (report.isHandledTable(table)) {
        return true;
      }
    }
    return false;
  }

  public void setDomainModelMode(boolean domainModelMode) {
    this.domainModelMode = domainModelMode;
  }

  public boolean isDomainModelMode() {
    return domainModelMode;
  }

  public Table buildEffectiveCostTable(Table table, int rowIndex, CodeAttribute code, DoubleDataKey[] columns) {
    // Outside domain-model mode, and when the securities entity is missing, the method logs a
    // warning and returns null.
    if (!isDomainModelMode()) {
      LOGGER.log(Level.WARNING, "unexpected", new UnsupportedOperationException("This operation is only supported in domain model based mode. Return unmodified original table."));
      return null;
    }

    final ArrayEntity arr = (ArrayEntity) application.getDocumentModel().getEntities().findByPath("/securities/securities");
    if (arr == null) {
      LOGGER.log(Level.WARNING, "unexpected", new Exception("Unable to find securities entity. Return unmodified original table."));
      return null;
    }
    List<ValorEntry> entries = new ArrayList<ValorEntry>();

    ScopeNode worldNode = application.getDocumentModel().getScope("/securities/securities");
    ScopeView worldView = application.getDocumentModel().getScopeView(worldNode);


    ValueEntity costType = (ValueEntity) arr.findEntity("administrationCostType");
    ValueEntity source = (ValueEntity) arr.findEntity("source");
    ValueEntity adminuCostsEffective = (ValueEntity) arr.findEntity("administrationCostsEffective");
    ValueEntity description = (ValueEntity) arr.findEntity("detailedDescription");
    for (ScopeNode elementNode : arr.getElementScopes(worldView)) {
      ScopeView elementView = worldView.forScope(elementNode);
      // Only elements whose administrationCostType equals "effective" are collected. Elements
      // without a source or an amount are skipped, while the description may be null.
      if (!"effective".equals(costType.getValue(elementView))) {
        continue;
      }
      String cd = (String) source.getValue(elementView);
      String desc = (String) description.getValue(elementView);
      BigDecimal num = (BigDecimal) adminuCostsEffective.getValue(elementView);
      if (cd == null || num == null) {
        continue;
      }

      entries.add(new ValorEntry(cd, desc, num));
    }
    // sort the list:
    Collections.sort(entries, new Comparator<Object>() {

      // Entries are sorted by ascending getSortKey.
      public int compareEntries(ValorEntry entry1, ValorEntry entry2) {
        return entry1.getSortKey().compareTo(entry2.getSortKey());
      }

      @Override
      public int compare(Object o1, Object o2) {
        return compareEntries((ValorEntry) o1, (ValorEntry) o2);
      }
    });

    // Rows are added to the clone in order, and row rowIndex is replaced by one row per entry.
    // Each new row gets the entry's label in the code column and the same amount in every listed
    // double column. For example, with three rows, rowIndex 1 and two entries, the clone gets
    // row0, entryA, entryB, row2. With no entries, row rowIndex is simply left out.
    Table clone = new Table(table);
    clone.setMemento(table.getMemento());
    for (int i = 0; i < table.getMaxLength(); i++) {
      if (i != rowIndex) { // copy all non-valor rows:
        clone.addRow().copyValuesFrom(table.getRow(i));
      }
      else { // write new expense rows for each entry:
        for (int v = 0; v < entries.size(); v++) {
          ValorEntry entry = entries.get(v);
          ItemGroup row = clone.addRow();
          row.getStringColumn(code).setValue(entry.getLabel());
          for (DoubleDataKey col : columns) {
            row.getDoubleColumn(col).setValue(entry.getAmount());
          }
        }
      }
    }
    return clone;
  }
}
