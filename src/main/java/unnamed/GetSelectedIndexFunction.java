package unnamed;

import java.util.logging.Logger;

/**
 * <code>getSelectedIndex(Combobox)</code>
 * <p/>
 * Liefert den Index, an dem der in der Combobox ausgewaehlte Eintrag steht
 *
 */

public class GetSelectedIndexFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetSelectedIndexFunction.class.getName());

  public GetSelectedIndexFunction() {
  }

  public GetSelectedIndexFunction(FormulaNode[] arguments_) {
    super(arguments_);
  }

  /**
   * Spezialkonstruktor f√ºr Dupl. von FormulaFunctions
   */

  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    // Unlike the sibling functions, the argument check happens only when the function is
    // duplicated, not in the constructor.
    if (arguments_ == null || arguments_.length < 1) {
      throw new Error("Syntax: " + getSyntax());
    }

    return new GetSelectedIndexFunction(arguments_);
  }

  /**
   * liefert den Index des ausgewaehlten Eintrags, sonst 0
   */
  @Override
  public Object getValue() {
    if (isNull(arguments[0])) {
      return null;
    }

    // Only a field reference can lead to a combo box; any other node type gives null, not 0.
    if (!(arguments[0] instanceof FieldRef)) {
      return null;
    }

    AbstractValue av = ((FieldRef) arguments[0]).getCell();

    if (av != null && av instanceof ComboValue) {
      ComboValue cmb = (ComboValue) av;
      // Both non-indexed combos and combos with index -1 (nothing selected) fall through to 0.
      if (cmb.isIndexed() && cmb.getItemIndex() != -1) {
        return new Integer(cmb.getItemIndex());
      }
    }

    return new Integer(0);
  }

  /**
   * Prueft das Argument und gibt den Wert als Display zurueck
   */

  @Override
  public Object getDisplay() {
    if (arguments[0].getDisplay() instanceof String || isOperandType(arguments[0])) {
      return getValue();
    }

    throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
  }

  /**
   * Der Name dieser Formel-Funktion
   */

  @Override
  public String getName() {
    return "getSelectedIndex";
  }

  /**
   * Syntax.
   */

  @Override
  public String getSyntax() {
    return "getSelectedIndex(ComboBox)";
  }
}
