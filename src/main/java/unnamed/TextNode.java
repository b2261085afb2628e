/*
 * Holds a text literal of a formula tree. Value and display return it as it is, while toString
 * puts double quotes around it without escaping.
 */
package unnamed;

import java.util.logging.Logger;

public class TextNode extends FormulaNode {
  private static final Logger logger = Logger.getLogger(TextNode.class.getName());

  protected String literal;

  public TextNode(String literal) {
    this.literal = literal;
  }

  public Object getValue() {
    return literal;
  }

  public Object getDisplay() {
    return getValue();
  }

  public String toString() {
    return "\"" + literal + "\"";
  }
}
