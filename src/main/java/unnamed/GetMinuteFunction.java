package unnamed;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

/**
 * <code>getMinute([time])</code>
 * <p/>
 * Extrahiert die Minute aus einem Datum
 *
 */


public class GetMinuteFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetMinuteFunction.class.getName());

  public GetMinuteFunction() {
  }

  public GetMinuteFunction(FormulaNode[] arguments_) {
    super(arguments_);

    // The argument is checked after super() so an invalid call fails at construction with the
    // syntax in the message, not later during evaluation.
    if (arguments_ == null || arguments_.length < 1 || arguments_[0] == null) {
      throw new Error("Syntax: " + getSyntax());
    }
  }

  /**
   * Spezialkonstruktor f√ºr Dupl. von FormulaFunctions
   */

  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    return new GetMinuteFunction(arguments_);
  }

  /**
   * liefert Minute der uebergebenen Zeit (24h-Format!)
   */

  @Override
  public Object getValue() {
    // A null time returns null, and so does any value that is not a Date; no error is raised for a
    // wrong type.
    Object time = arguments[0].getValue();

    if (isNull(time)) {
      return null;
    }
    else if (time instanceof Date) {
      // The calendar uses the default time zone, so the minute can differ only for zones with a
      // non-whole-hour offset.
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime((Date) time);
      return new Integer(calendar.get(Calendar.MINUTE));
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
    return "getMinute";
  }

  @Override
  public String toString() {
    // The argument node's own text is used, not its evaluated value.
    return getName() + "(" + arguments[0] + ")";
  }

  /**
   * Syntax
   */

  @Override
  public String getSyntax() {
    return "getMinute(time_value)";
  }
}
