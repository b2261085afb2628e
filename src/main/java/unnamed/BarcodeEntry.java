package unnamed;

/**
 * Barcode entry: its id and the formatted line.
 */
public class BarcodeEntry {
  private String key;
  private String value;

  public BarcodeEntry(String key, String value) {
    this.key = key;
    this.value = value;
  }
  
  /**
   * Throws NullPointerException when the key is null.
   */
  public String getKey() {
    return key.toString();
  }
  
  public String getValue() {
    return value;
  }
  
  public String toString() {
    return key + " => " + value;
  }
}
