package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "Round"
 */
public class FormulaRoundFunction extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(FormulaRoundFunction.class.getName());

	/**
	 * Constructor
	 */
	public FormulaRoundFunction()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public FormulaRoundFunction(FormulaNode[] arguments)
	{
		super(arguments);
		// need one argument
		if (arguments == null || arguments.length < 1 || arguments[0] == null) 
			throw new Error("Syntax: ROUND(value [, m])");
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new FormulaRoundFunction(a);
	}

	/**
	 * <code>Math.round(x/m)*m</code>.
	 * <p>
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getValue()
	{
		Object value = arguments[0].getValue();
		Object m = arguments.length > 1 ? arguments[1].getValue() : null;
        if (isNull(value))
			return null;
		if (value instanceof Number)
        {
			Number n = (Number)value;
			// A missing, non-numeric or zero m falls back to rounding to a whole number, which
			// also avoids division by zero.
			if (m instanceof Number && ((Number)m).doubleValue() != 0.0) {
                Number mn = (Number)m;
                // Math.round rounds halves up: for example 17 with m 5 gives round(3.4) * 5 =
                // 15.0, and 2.5 with no m gives 3.0.
                return new Double(Math.round(n.doubleValue()/mn.doubleValue()) * mn.doubleValue() );
			} else {
				return new Double(Math.round(n.doubleValue() ) );
			}
		}
		return null;
	}

	/**
	 * the result value of this method
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getDisplay()
	{
		Object x = this.arguments[0].getDisplay();
		Object y = this.arguments.length > 1 ? this.arguments[1].getDisplay() : null;
        // With two arguments, each must be a Number or an operand.
        if (   (arguments.length > 1 && (    x instanceof Number
	                                    || this.isOperandType(arguments[0])
	                                    )
	                              && (    y instanceof Number
	                                    || this.isOperandType(arguments[1])
	                                    )
                )
             || 
               (arguments.length == 1
	              && (    x instanceof Number
		              || (this.isOperandType(arguments[0]) )
		              )
		              )              
	        )
            return this.getValue();
			else throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Round";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Round(x [, m])";}
}
