/*
 * Holds a numeric constant of a formula tree, boxed as Long or Double depending on the constructor
 * used, and returns it unchanged as both value and display.
 */
package unnamed;

import java.util.logging.Logger;

public class NumberNode extends FormulaNode {
  private static final Logger logger = Logger.getLogger(NumberNode.class.getName());

  protected Number value;

  public NumberNode(double value) {
    this.value = new Double(value);
  }

  public NumberNode(long value) {
    this.value = new Long(value);
  }

  public Object getValue() {
    return value;
  }

  public Object getDisplay() {
    return getValue();
  }

  public String toString() {
    return String.valueOf(value);
  }
}
