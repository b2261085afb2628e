package unnamed;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

/**
 * <code>getHour([time])</code>
 * <p/>
 * Extrahiert die Stunde aus einem Datum
 *
 */

public class GetHourFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetHourFunction.class.getName());

  public GetHourFunction() {
  }

  public GetHourFunction(FormulaNode[] arguments_) {
    super(arguments_);

    // The argument is checked after super() so an invalid call fails at construction with the
    // syntax in the message, not later during evaluation.
    if (arguments_ == null || arguments_.length < 1 || arguments_[0] == null) {
      throw new Error("Syntax: " + getSyntax());
    }
  }

  /**
   * Spezialkonstruktor fuer Dupl. von FormulaFunctions
   */

  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    return new GetHourFunction(arguments_);
  }

  /**
   * liefert die Stunde der uebergebenen Zeit (24h-Format!)
   */

  @Override
  public Object getValue() {
    // A null time returns null, and so does any value that is not a Date; no error is raised for a
    // wrong type at this stage.
    Object time = arguments[0].getValue();

    if (isNull(time)) {
      return null;
    }
    else if (time instanceof Date) {
      // The calendar uses the default time zone and locale, so the same Date can give a different
      // hour on machines with different zone settings.
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime((Date) time);
      // HOUR_OF_DAY is 0 to 23, so 3 pm gives 15, not 3.
      return new Integer(calendar.get(Calendar.HOUR_OF_DAY));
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
    // Accepts a Date display or an operand-type argument; anything else is treated as a wrong
    // argument and raises an Error rather than returning null.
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
    return "getHour";
  }

  @Override
  public String toString() {
    // The argument node is shown through its own string form, not its evaluated value.
    return getName() + "(" + arguments[0] + ")";
  }

  /**
   * Syntax
   */

  @Override
  public String getSyntax() {
    return "getHour(time_value)";
  }
}
