package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

/**
 * <code>getMonth(Date)</code>
 * <p/>
 * Extrahiert den Monat aus einem Datum
 *
 */

public class GetMonthFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetMonthFunction.class.getName());

  public GetMonthFunction() {
  }

  public GetMonthFunction(FormulaNode[] arguments_) {
    super(arguments_);

    // The argument is checked after super() so an invalid call fails at construction with the
    // syntax in the message.
    if (arguments_ == null || arguments_.length < 1 || arguments_[0] == null) {
      throw new Error("Syntax: " + getSyntax());
    }
  }

  /**
   * Spezialkonstruktor fuer Dupl. von FormulaFunctions
   */

  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    return new GetMonthFunction(arguments_);
  }

  /**
   * liefert den Monat des uebergebenen Datums (1 bis 12)
   */

  @Override
  public Object getValue() {
    // A null date returns null, as does any non-Date value.
    Object date = arguments[0].getValue();

    if (isNull(date)) {
      return null;
    }
    else if (date instanceof Date) {
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime((Date) date);
      // Calendar.MONTH is zero-based, so 1 is added; January gives 0 + 1 = 1 and December gives 11
      // + 1 = 12.
      return new Integer(1 + calendar.get(Calendar.MONTH));
    }
    else {
      return null;
    }
  }

  /**
   * Prueft das Argument und gibt den Wert als Display zurueck
   */

  @Override
  public Object getDisplay() {
    // Accepts a Date display or an operand-type argument; anything else raises an Error instead of
    // returning null.
    if (arguments[0].getDisplay() instanceof java.util.Date || isOperandType(arguments[0])) {
      return getValue();
    }

    throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
  }

  /**
   * Der Name dieser Formel-Funktion
   */

  @Override
  public String getName() {
    return "getMonth";
  }

  @Override
  public String toString() {
    return getName() + "(" + arguments[0] + ")";
  }

  /**
   * Syntax
   */

  @Override
  public String getSyntax() {
    return "getMonth(date_value)";
  }
}
