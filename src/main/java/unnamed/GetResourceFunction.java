package unnamed;

import java.util.logging.Logger;

public class GetResourceFunction extends FormulaFunction {
  private static final Logger LOGGER = Logger.getLogger(GetResourceFunction.class.getName());

  public GetResourceFunction() {
  }

  public GetResourceFunction(FormulaNode[] arguments_) {
    super(arguments_);

    if (arguments_ == null || arguments_.length < 1 || arguments_[0] == null) {
      throw new Error("Syntax: " + getSyntax());
    }
  }

  /**
   * Spezialkonstruktor fuer Dupl. von FormulaFunctions
   */

  @Override
  public FormulaFunction withArguments(FormulaNode[] arguments_) {
    return new GetResourceFunction(arguments_);
  }

  /**
   * Liefert den Text der angegebenen Ressource zurueck
   */

  @Override
  public Object getValue() {
    // With one argument it is the resource name; with two, the first is the group and the second
    // is the name.
    Object n1 = arguments[0].getValue(); // name of the resource, or its group if a second argument is given
    Object n2 = arguments.length > 1 ? arguments[1].getDisplay() : null; // optional name of the resource

    if (isNull(n1)) {
      return null;
    }

    String name = null;
    String group = null;
    // Non-String first values leave name null, and a second argument that is not a String is
    // ignored, so only the one-argument lookup is used.
    if (n1 instanceof String) {
      name = (String) n1;
      if (n2 instanceof String) {
        group = name;
        name = (String) n2;
      }
    }

    // Before configuration is set up, a placeholder is returned, for example "Resource <grp.key>",
    // so formulas can still be shown.
    if (AppConfig.isUninitialized()) {
      if (group != null) {
        return String.format("Resource <%s.%s>", group, name);
      }
      return String.format("Resource <%s>", name);
    }
    else if (session != null) {
      if (group == null) {
        return session.getLocalizedText(name);
      }
      else {
        // Two arguments look up a group text; a single argument looks up a plain localized text.
        return session.getTaxText(group, name);
      }
    }

    return null;
  }

  /**
   * Prueft die Argumente und gibt den Wert als Display zurueck
   */

  @Override
  public Object getDisplay() {
    Object n1 = arguments[0].getDisplay(); // name of the resource, or its group if a second argument is given
    Object n2 = arguments.length > 1 ? arguments[1].getDisplay() : null; // optional name of the resource

    // The second argument is checked only if it is present; a wrong type in either argument raises
    // an Error.
    if (n1 instanceof String || isOperandType(arguments[0])) {
      if (arguments.length <= 1) {
        return getValue();
      }
      else if (n2 instanceof String || isOperandType(arguments[1])) {
        return getValue();
      }
    }

    throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
  }

  /**
   * Der Name dieser Formel-Funktion
   */

  @Override
  public String getName() {
    return "getResource";
  }

  @Override
  public String toString() {
    return getName() + "(" + arguments[0] + (arguments.length > 1 ? "," + arguments[1] : "") + ")";
  }

  /**
   * Syntax
   */

  @Override
  public String getSyntax() {
    return "getResource(resourceGroup, resourceName)";
  }
}
