/*
 * A formula function that reports how many rows a table has. The first argument must be a field
 * reference whose cell is a Table, and the second argument must evaluate to a Boolean that chooses
 * which count is returned. The constructor rejects missing arguments. getDisplay checks the
 * argument types and then delegates to getValue.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Liefert die Anzahl Zeilen einer TAbelle zureueck
 *
 */

public class GetRowCountFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetRowCountFunction.class.getName());

  public GetRowCountFunction() {
  }

  public GetRowCountFunction(FormulaNode[] arguments_) {
    super(arguments_);

    // Both argument nodes must exist when the function is built, so getValue and getDisplay can
    // read arguments[0] and arguments[1] without bounds checks.
    if (arguments_ == null || arguments_.length < 2 || arguments_[0] == null || arguments_[1] == null) {
      throw new Error("Syntax: getRowCount(table, countEmptyRows)");
    }
  }

  /**
   * Spezialkonstruktor fuer Dupl. von FormulaFunctions
   */

  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    return new GetRowCountFunction(arguments_);
  }

  /**
   * liefert die Anzahl Zeilen einer Table
   */

  @Override
  public Object getValue() {
    FormulaNode destination = arguments[0];
    Object value = arguments[1].getValue();

    // The table argument is used as a node and is not evaluated. Any node other than a FieldRef, a
    // non-Table cell or a non-Boolean flag leads to null.
    if ((destination instanceof FieldRef) && (value instanceof Boolean)) {
      FieldRef field = (FieldRef) destination;

      if (field.getCell() instanceof Table) {
        Table t = (Table) field.getCell();
        boolean buEmpty = ((Boolean) value).booleanValue();
        // A true flag returns getMaxLength and a false flag returns getVisibleRowCount; both are
        // wrapped in a Long.
        int visibleRows = (buEmpty) ? t.getMaxLength() : t.getVisibleRowCount();
        return new Long(visibleRows);
      }
    }
    return null;
  }

  /**
   * Prueft die Argumente und gibt den Wert als Display zurueck
   */

  @Override
  public Object getDisplay() {
    FormulaNode destination = arguments[0];
    Object value = arguments[1].getDisplay();

    // An operand-type second argument passes this check even when its display is not a Boolean. In
    // that case getValue returns null.
    if (destination instanceof FieldRef && (value instanceof Boolean || isOperandType(arguments[1]))) {
      return getValue();
    }

    throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
  }

  /**
   * Der Name dieser Formel-Funktion
   */

  @Override
  public String getName() {
    return "getRowCount";
  }

  /**
   * Syntax
   */

  @Override
  public String getSyntax() {
    return "getRowCount(table, countEmptyRows)";
  }
}
