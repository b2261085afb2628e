package unnamed;

import java.util.logging.Logger;

/**
 * Usage: CEIL(x [, m])
 * 
 * Function taking 1 or 2 arguments and returning the smallest integer larger or
 * equal to the current value if only a value x is passed. If m is passed, the
 * smallest multiple of m larger or equal to x is returned.
 */
public class FormulaCeilFunction extends FormulaFunction {
	private static final Logger LOGGER = Logger.getLogger(FormulaCeilFunction.class
			.getName());

	public FormulaCeilFunction() {
	}

	public FormulaCeilFunction(FormulaNode[] arguments) {
		super(arguments);

		// In our implementation arguments must be present
		if (arguments == null || arguments.length < 1 || arguments[0] == null)
			throw new Error("Syntax: CEIL(value [, m])");
	}

	public FormulaFunction withArguments(FormulaNode[] arguments) {
		return new FormulaCeilFunction(arguments);
	}

	public Object getValue() {
		Object o1 = arguments[0].getValue();
		// The second argument is optional; when absent, o2 stays null and plain ceiling is used.
		Object o2 = (arguments.length > 1) ? arguments[1].getValue()
				: null;

		if (isNull(o1))
			return null;

		if (o1 instanceof Number) {
			Number n1 = (Number) o1;

			// A zero or non-numeric m falls back to plain ceiling instead of dividing by zero.
			// Example: x=7, m=5 gives ceil(1.4)*5 = 10.0; x=-7, m=5 gives -5.0.
			if ((o2 instanceof Number)
					&& (((Number) o2).doubleValue() != 0))
				return new Double(Math.ceil(n1.doubleValue()
						/ ((Number) o2).doubleValue())
						* ((Number) o2).doubleValue());
			else
				return new Double(Math.ceil(n1.doubleValue()));
		} else
			return null;
	}

	public Object getDisplay() {
		Object o1 = arguments[0].getDisplay();
		Object o2 = (arguments.length > 1) ? arguments[1]
				.getDisplay() : null;

		// Each argument must be a number or an operand: (o1 Number or op0) and (o2 Number or
		// op1).
		if (arguments.length > 1) {
			if (((o1 instanceof Number)
					|| isOperandType(arguments[0]))
					&& ((o2 instanceof Number)
					|| isOperandType(arguments[1])))
				return getValue();
		} else {
			if ((o1 instanceof Number)
					|| isOperandType(arguments[0]))
				return getValue();
		}

		throw new Error(localize("WrongFunctionArg") + " '"
				+ getSyntax() + "'");
	}

	public String getName() {
		return "Ceil";
	}

	public String getSyntax() {
		return "Ceil(x [, m])";
	}
}
