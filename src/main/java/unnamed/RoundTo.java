package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "RoundTo" (local)
 */
public class RoundTo extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(RoundTo.class.getName());

	/**
	 * Constructor
	 */
	public RoundTo()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public RoundTo(FormulaNode[] arguments)
	{
		super(arguments);
		// need two arguments
		if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) 
			throw new Error("Syntax: " + this.getSyntax());
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new RoundTo(a);
	}

	/**
	 * <code>m * Math.floor(x/m)</code>, with m taken as an integer.
	 * <p>
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getValue()
	{
		Object value = arguments[0].getValue();
		Object m     = arguments[1].getValue();
        if (eitherNull(value, m))
			return null;
		if (value instanceof Number && m instanceof Number)
        {
			Number n = (Number)value;
            Number mn = (Number)m;
            // The base is truncated to an int and the result is floored: 17 with base 5 gives 5 *
            // floor(3.4) = 15.0, and -17 gives -20.0. A base below 1 in magnitude becomes 0,
            // giving NaN or signed zero times infinity.
            return new Double(mn.intValue() * Math.floor(n.doubleValue() / mn.intValue()));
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
		Object y = this.arguments[1].getDisplay();
        if (    (x instanceof Number || this.isOperandType(arguments[0]))
            &&  (y instanceof Number || this.isOperandType(arguments[1])) )
            return this.getValue();
			else throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "RoundTo";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "RoundTo(value, base)";}

}
