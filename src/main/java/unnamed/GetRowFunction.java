package unnamed;

import java.util.logging.Logger;

/**
 * <code>getRow()</code>
 * <p/>
 * Liefert den aktuellen Zeilenindex, mit dem diese Funktion bearbeitet wird
 *
 */

public class GetRowFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetRowFunction.class.getName());

  public GetRowFunction() {
  }

  /**
   * No argument check is done here, since getRow takes no arguments.
   */
  public GetRowFunction(FormulaNode[] arguments_) {
    super(arguments_);
  }

  /**
   * Spezialkonstruktor fuer Dupl. von FormulaFunctions
   */
  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    return new GetRowFunction(arguments_);
  }

  /**
   * Liefert den aktuellen Zeilenindex
   */
  @Override
  public Object getValue() {
    // The current row index comes from the inherited left field; it is wrapped without validation.
    return new Integer(left);
  }

  /**
   * Gibt den Wert als Display zurueck
   */

  @Override
  public Object getDisplay() {
    return getValue();
  }

  /**
   * Der Name dieser Formel-Funktion
   */

  @Override
  public String getName() {
    return "getRow";
  }

  /**
   * Syntax
   */

  @Override
  public String getSyntax() {
    return "getRow()";
  }
}
