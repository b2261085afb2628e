package unnamed;

/**
 * This class parses ID used to distinguish barcode entries:
 * three numbers and one capital letter separated by "/" sign.
 */
public class BarcodeId {
  
  private String firstPart;
  private String secondPart;
  private String thirdPart;
  private String suffix;  
  private String text;
  
  /**
   * The text is kept even when it is invalid; the parts then stay null.
   */
  public BarcodeId(String text) {
    super();
    this.text = text;
    
    parse(text);
  }
  
  public static boolean isValid(String s) {
    // Requires exactly three digit groups and one capital letter, e.g. "12/3/45/N".
    return s.matches("\\d+\\/\\d+\\/\\d+\\/[A-Z]{1}");
  }

  protected void parse(String s) {
    if (!isValid(s)) return;
    
    String[] arr = s.split("/");
    firstPart = arr[0];
    secondPart = arr[1];
    thirdPart = arr[2];
    suffix = arr[3];
  } 
  
  public String toString() {
    return text;
  }
  
  public boolean isSuffix(String val) {
    // Returns false when the id did not parse, since suffix is then null.
    return this.suffix != null && this.suffix.equalsIgnoreCase(val);  
  }

  /**
   * Equality and the hash code use only the raw text, so they stay consistent even for unparsed
   * ids.
   */
  public boolean equals(Object obj) {
    if (obj instanceof BarcodeId) {
      return this.toString().equals(obj.toString());
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return toString().hashCode();
  }
}
