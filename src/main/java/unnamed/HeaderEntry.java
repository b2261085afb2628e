/*
 * Pairs a value with an optional positive index and a separator, which is ';' by default.
 */
package unnamed;

class HeaderEntry {

  private AbstractValue item; 
  
  private Integer index;
  
  private String separator;
  
  public HeaderEntry(AbstractValue item) {
    this(item, -1, ";");
  }
  
  public HeaderEntry(AbstractValue item, int index) {
    this(item, index, ";");
  }
  
  public HeaderEntry(AbstractValue item, int index, String separator) {
    super();
    this.item = item;
    // Zero and negative indices, including the -1 of the one-argument constructor, become null.
    this.index = (index > 0) ? new Integer(index) : null; 
    this.separator = separator;
  }

  public AbstractValue getItem() {
    return item;
  }

  public Integer getIndex() {
    return index;
  }

  public String getSeparator() {
    return separator;
  }
}
