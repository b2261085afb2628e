package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Responsible for putting data encoded in pdf417 barcode.
 */
public abstract class AbstractBarcodeDataWriter {

  private static final Logger logger = Logger.getLogger(AbstractBarcodeDataWriter.class.getName());

  /**
   * Formatter used to render typed components into raw text of barcode entries
   */
  public static final ValueFormatter2 defaultFormatter = new ValueFormatter2();

  private FormModule document;

  private ValueFormatter2 formatter;
  
  private List<BarcodeEntry> entries;
  
  /**
   * Name written between the FB and FD tags of the rendered document.
   */
  public abstract String getName();

  /**
   * The entry list starts empty and is refilled on every render, so the writer keeps state between
   * calls.
   */
  public AbstractBarcodeDataWriter(FormModule document, ValueFormatter2 formatter) {
    super();
    this.document = document;
    this.formatter = formatter;
    this.entries = new ArrayList<BarcodeEntry>();
  }

  public final FormModule getDocument() {
	return document;
}

public final List<BarcodeEntry> getEntries() {
	return entries;
}

/**
   * Override this to specify items that have to be included in any case; they come first
   * and are removed from the document units.
   */
  protected List<AbstractValue> getPrimaryUnits() {
    return null;
  }
  
  /**
   * Returns a copy of the document's units. Subclasses may override this.
   */
  public List<AbstractValue> getDocumentUnits() {
    return new ArrayList<AbstractValue>(
        document.getValues());
  }
  
  /**
   * Collects the primary units followed by the remaining document units and
   * drops those that are not printable.
   */
  public final List<AbstractValue> collectUnits() {
    // Primary units come first so they keep their place ahead of the document units; each primary
    // unit is removed from the document list so it is not added twice.
    List<AbstractValue> units = new ArrayList<AbstractValue>();
    List<AbstractValue> primaryUnits = getPrimaryUnits();
    if(primaryUnits != null) {
      units.addAll(primaryUnits);
    }
    List<AbstractValue> documentUnits = getDocumentUnits();
    if(documentUnits != null) {
      if(primaryUnits != null) {
        for(int i = 0; i < primaryUnits.size(); i++) {
          // List.remove drops only the first equal element, so a unit that occurs twice in the
          // document units still appears once after this.
          documentUnits.remove(primaryUnits.get(i));
        }
      }
      units.addAll(documentUnits);
    }
    
    // Non-printable units are dropped only after merging, so primary units face the same checks as
    // document units.
    removeNonPrintable(units);
    
    return units;
  }
  
  /**
   * Collects all units, formats each of them and produces the 
   * pdf417 data string.
   * 
   * @param bare if true, the FB/FD prolog and the FE epilog are left out
   */
  public String render(boolean bare) {
    // The prolog is written to the buffer before the entries are built, so it is lost if no entry
    // results.
    StringBuffer sb = new StringBuffer(5000);
    if(!bare) {
      sb.append("<FB>");
      sb.append(getName());
      sb.append("<FD>\r\n");
    }
    
    // Entries from an earlier render are cleared here, so every call rebuilds the whole list.
    entries.clear();
    
    List units = collectUnits();    
    addUnits(units);
    
    preProcess();
    
    // With no entries the result is an empty string, with no FB/FD prolog and no FE epilog, even
    // when bare is false.
    if(entries.size() == 0) return "";
    
    // Entries are sorted by id before postProcess, so subclasses see them in id order and the
    // output follows it.
    Collections.sort(entries, new BarcodeIdComparator(getSeparator()));
    postProcess(entries);
    
    for(BarcodeEntry entry: entries) {
      sb.append(entry.getValue());
    }
    
    if(!bare) {
      sb.append("<FE>\r\n");
    }
    return sb.toString();
  }
  
  /**
   * same as render(false) - appends pdf417 data prolog and epilog
   */
  public String renderDocument() {
    return render(false);
  }

  protected void postProcess(List<BarcodeEntry> entries) {
    
  }

  protected void preProcess() {
  }


  /**
   * Tables are expanded row by row; every other unit is cast to AbstractValue, so any other type
   * throws ClassCastException.
   */
  protected void addUnits(List units) {
    for(int i = 0; i < units.size(); i++) {
      Object obj = units.get(i);
      if(obj instanceof Table) {
        addTable((Table)obj);
      } else {
        addBarcode((AbstractValue)obj);
      }
    }
  }

  /**
   * Adds a table to the barcode writer. Modified tables are handled by addTableRows;
   * otherwise every row that is not skipped is added cell by cell.
   *  
   * @param table to be added. 
   */
  protected void addTable(Table table) {
    // An enabled table adds nothing.
    if(table.isEnabled()) return;

    try {
    	// A failure to reindex is only logged; the table is still added with its current row
    	// order.
    	table.reindexRows();
    } catch (Exception ex) {
    	logger.log(Level.WARNING, "unexpected", ex);
    }

    if (table.isModified2()) {
      addTableRows(table);
    } else {
      if (AppConfig.getInstance().isAf()) {
        Table clone = (Table) table.clone();
        
        //remove disabled rows
        for (int r = clone.getMaxLength() - 1; r >= 0; r--) {
          if (clone.isAllowed(r)) {
            clone.removeRowInternal(r, true);
          }
        } 
        
        // If filtering would empty a table that has rows, the unfiltered table is used instead and
        // a warning is logged.
        if (clone.getMaxLength() == 0 && table.getMaxLength() > 0) {
          logger.log(Level.WARNING, "Unexpected.", new Exception("barcodeAppendTable: Cloned table cannot be empty if original one has some rows."));
          clone = table;
        }
        
        table = clone;
      }    
      
      for (int r = 0; r < table.getMaxLength(); r++) {
        if (table.isAllowed(r)) continue;
        addRow(table, r);
      }    
    }    
  }

  /**
   * Adds a modified table: either the memento items, patterned from the first enabled row,
   * or the cells of the first row.
   */
  protected void addTableRows(Table table) {
    boolean multiple = table.isFlagM();
      
    if (multiple) {
      expandColumns(table);        
      
      for (int r = 0; r < table.getMaxLength(); r++) {
        if (table.isAllowed(r)) continue;
        addRow(table, r);        
      }  
    }    
    
    // The memento path runs for several visible rows, for multiple tables or when a row was
    // edited; otherwise only the first row's cells are added.
    if (table.getLastVisibleIndex() > 1 || multiple || table.hasEditedRow()) {        
      TableMemento mem = null;
      int rnd = 0;
      
      // rnd stays 0 when no row is enabled, so the first row supplies the patterns.
      for (int r = 0; r < table.getMaxLength(); r++) {        
        if (table.isEnabledAt(r)) {
          rnd = r;  
          break;
        }
      }      
      
      mem = table.getMemento();
      for (int i = 0; i < mem.getCount(); i++) {
        ListItem info = mem.getItem2(i);
        AbstractValue item = info.getSource();
        if (item == null) continue;  
        
        AbstractValue val = table.getCellAt(rnd, info.getIndices() [0]);
        if (val instanceof FractionValue && val.isSpecial()) {
          ((FractionValue) item).setAlwaysNegative(true);
        }
          
        if (info.hasNote()) {
          item.setPattern(info.getNote());
        } else {
          // In a multiple table an item without a note is skipped, since its rows were already
          // added above.
          if (multiple) {
            continue;
          }
          item.setPattern(val.getPattern());
        }
        
        addBarcode(item);
        // The pattern is only borrowed for this entry and cleared afterwards.
        item.clearPattern();
      }
    } else {
      for (int r = 0; r < table.getMinLength(); r++) {    
        AbstractValue val = table.getCellAt(0, r);                        
        addBarcode(val);
      }
    }
  }

  protected void addRow(Table table, int r) {
    for (int c = 0; c < table.getMinLength(); c++) {
      AbstractValue val = table.getCellAt(r, c);
      addBarcode(val);
    }
  }
  
  public ValueFormatter2 getFormatter() {
    return formatter;
  }

  protected BarcodeId createId(String id) {
    return new BarcodeId(id);
  }

  protected void onEntryAdded(AbstractValue value) {
  }
  
  protected String getValue(AbstractValue value) {
    return value.getPattern();
  }

  /**
   * Formats single barcode entity into a WB/WE line. You should not
   * have to override this.
   */
  public String formatEntry(String bcId, String value, AbstractValue object) {
    StringBuffer sb = new StringBuffer();
    sb.append("<WB>");
    sb.append(encode(bcId.replace('/', ';')));
    sb.append(';');
    sb.append(value);
    sb.append(';');
    sb.append("<WE>\r\n");
    return sb.toString();
  }
  
  protected int getIdIndex() {
    return 1;
  }
  
  /**
   * Replaces the part at getIdIndex() - 1 with "#", e.g. "12/3/4/N" becomes "#/3/4/N" for the
   * default index 1.
   */
  protected String stripIdPart(String id) {
    String[] parts = id.split("/");
    parts[getIdIndex() - 1] = "#";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < parts.length; i++) {
      sb.append(parts[i]);
      if (i < parts.length - 1) {
        sb.append("/");
      }
    }
    
    return sb.toString();
  }
  
  private void expandColumns(Table table) {
    for (int i = 0; i < table.getMinLength(); i++) {
      String id = table.getValueAt(i);
      if (StringUtils.isNotBlank(id)) {
        for (int j = 0; j < table.getMaxLength(); j++) {
          table.getCellAt(j, i).setPattern(stripIdPart(id));
        }
      }
    }
  }
  
  /**
   * Encodes the entry id for the barcode; the text is returned unchanged.
   */
  public String encode(String rawInput) {
    return rawInput;
  }

  protected boolean isPrintable(AbstractValue value) {
    if (value == null) return false;
    
    // Enabled values are not printed unless they are compound.
    if (value.isEnabled() && !value.isCompound()) {
      return false;
    }
    
    if (!value.isInUse()) return false;
    
    if (value instanceof BooleanValue && !((BooleanValue)value).isSelected()) {
      return false;
    }
    
    if (value instanceof ProxyValue && !hasPrintableValue((ProxyValue) value)) {
      return false;
    }
    
    if (!value.hasValidPattern()) {
      return false;
    }        
    
    return true;
  }
  
  private final boolean hasPrintableValue(ProxyValue pv) {
    AbstractValue proxy = pv.getProxiedValue();
    if (proxy != null) {
      return isPrintable(proxy);
    }
    
    return false;
  }
  
  protected void removeNonPrintable(List units) {
    if (units == null) return;
    // The loop runs backwards so removing by index does not skip the next element.
    for (int i = units.size() - 1; i >= 0; i--) {
      AbstractValue value = (AbstractValue) units.get(i);
      if (!isPrintable(value)) {
        units.remove(i);
      }
    }        
  }
  
  /**
   * Adds the value under the given pattern, then restores its previous
   * pattern or clears it if there was none.
   * 
   * @param value the value to add; nothing happens if it is enabled
   * @param newPattern pattern used while adding
   */
  public void setValue(AbstractValue value, String newPattern) {
    if (value.isEnabled()) return;
    
    // The raw pattern is kept so the value's own pattern is restored after the temporary one is
    // used.
    String oldPattern = value.getRawPattern();
    value.setPattern(newPattern);
    addBarcode(value);
    if (StringUtils.isNotBlank(oldPattern)) {
      value.setPattern(oldPattern);      
    } else {
      value.clearPattern();
    }
  }

  public String getSeparator() {
    return "/";
  }
  
  /**
   * Called recursively (in case of tables, lists) to build data encoded
   * by barcode elements in output description language (pdf417 markup).
   * You should not have to override this, referenced by {@link #render(boolean)}
   * method.
   */
  public final void addBarcode(AbstractValue value) {        
    if (!isPrintable(value)) {
      return;
    } 
       
    // The formatted text is trimmed, so text made only of whitespace counts as blank below.
    String text = getFormatter().formatValue(value).trim();

    //compound values fall back to the form text when empty or when the grid is shown
    if (value.isCompound()) {
      AbstractTaxData form = document.getForm();
      String text1 = form.getText(value.getDefaultType());
      if (StringUtils.isBlank(text) || PrintSettings2.getInstance().isShowGrid()) {
        // Default type 2 is rendered through a DateValue so the form text gets the formatter's
        // date format.
        if (value.getDefaultType() == 2) {
          DateValue df = new DateValue();
          df.setPattern(getValue(value));
          df.assignValue(text1);
          text = getFormatter().formatDateField(df);
        } else {
          text = text1;
        }
      }
    }
    
    if(StringUtils.isBlank(text)) return;
    
    //NB: obtain raw pattern (ID)
    String id = getValue(value);
    
    // Types 3 and 8 whose id ends in suffix N are written as numbers parsed from the display text;
    // such values must be ComboValue or the cast fails.
    if ((value.getType() == 3 || value.getType() == 8) 
        && createId(id).isSuffix("N")) {
      FractionValue fv = new FractionValue();  //numeric
      fv.setPattern(id);
      fv.assignValue(StringUtils.parseNumber(((ComboValue)value).getDisplayText()));
      text = getFormatter().formatValue(fv);      
    }    
    
    String entry = formatEntry(id, text, value);

    entries.add(new BarcodeEntry(id, entry));
    onEntryAdded(value);
  }
}
