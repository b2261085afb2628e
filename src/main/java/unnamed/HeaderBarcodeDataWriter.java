/*
 * Renders a header block made of HB, the optional start text, each header unit as its formatted
 * value plus separator, the optional end text and HE. Subclasses build the unit list in
 * prepareHeaderUnits, with addUnit and addIndexedUnit as helpers, and dates use the pattern given
 * to the constructor.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class HeaderBarcodeDataWriter extends AbstractBarcodeDataWriter {
  
  private static final Logger logger = Logger.getLogger(HeaderBarcodeDataWriter.class.getName());
  
  public HeaderBarcodeDataWriter(FormModule document, String pattern) {
    super(document, new DatePatternFormatter(pattern));
  }

  public String getName() {
    return null;
  }
  
  protected void addUnit(List units, AbstractValue value) {
    HeaderEntry headerUnit = new HeaderEntry(value);
    units.add(headerUnit);
  }
  
  protected void addIndexedUnit(List units, AbstractValue value, int idx) {
    HeaderEntry headerUnit = new HeaderEntry(value, idx);
    units.add(headerUnit);
  }
  
  /**
   * Elements must be HeaderEntry; a null list yields an empty unit section.
   */
  protected abstract List prepareHeaderUnits();
  
  protected String formatHeaderUnit(HeaderEntry unit) {
    StringBuffer sb = new StringBuffer();
    // The index is null for unindexed units, as HeaderEntry stores only positive indices.
    sb.append(getFormatter().formatValueWithDecimals(unit.getItem(), unit.getIndex()));
    sb.append(unit.getSeparator());
    return sb.toString();
  }
  
  protected String formatHeaderUnits() {
    StringBuffer sb = new StringBuffer();
    List units = prepareHeaderUnits();
    if (units != null) {
      for (int i = 0; i < units.size(); i++) {
        try {
          sb.append(formatHeaderUnit((HeaderEntry) units.get(i)));
        } catch (ClassCastException e) {
          logger.log(Level.WARNING, "StammDataBarcodeDataWriter.getHeaderUnitsList: The list contains object other then 'BCHeaderUnit'." 
            + " Check implementation of method 'prepareHeaderUnitsList' for Kanton '" 
            + AppConfig.getInstance().getModuleCode() + "'.", e);
        }
      }
    }
    return sb.toString();
  }

  /**
   * Renders the header block (HB/HE) of the barcode.
   */
  public String renderDocument() {
    // Replaces the base rendering entirely: no FB/FD wrapping and no entry list are used here.
    StringBuffer sb = new StringBuffer();
    sb.append("<HB>");
    sb.append(getHeaderStart());
    sb.append(formatHeaderUnits());
    sb.append(getHeaderEnd());
    sb.append("<HE>\r\n");
    
    return sb.toString();
  }

  protected String getHeaderEnd() {
    return "";
  }

  protected String getHeaderStart() {
    return "";
  }
}
