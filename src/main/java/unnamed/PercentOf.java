package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "PercentOf"
 * 
 * Returns "valueOf" as a percentage of "valueIs": valueOf / valueIs * 100.
 * 
 */
public class PercentOf extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(PercentOf.class.getName());

	/**
	 * Constructor
	 */
	public PercentOf()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public PercentOf(FormulaNode[] arguments)
	{
		super(arguments);
		// need two arguments
		if (arguments == null || arguments.length < 2 || arguments[0] == null) 
			throw new Error("Syntax: PercentOf(valueOf, valueIs)");
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new PercentOf(a);
	}

	/**
	 * returns the value of this function
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getValue()
	{
		Object v1 = this.arguments[0].getValue();
		Object v2 = this.arguments[1].getValue();
        if (eitherNull(v1, v2))
			return null;
		else if (v1 instanceof Number
			  && v2 instanceof Number)
		{
			Number d1 = (Number)v1;
			Number d2 = (Number)v2;
			// A zero divisor gives 0.0 instead of Infinity or NaN; for example 30 and 200 give 30
			// / 200 * 100 = 15.0.
			if (d2.doubleValue() == 0.0)
				     return new Double(0.0);
				else return new Double(d1.doubleValue() / d2.doubleValue() * 100.0);
		}
		else
			return null;
	}

	/**
	 * the result value of this method
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getDisplay()
	{
		Object v1 = this.arguments[0].getDisplay();
		Object v2 = this.arguments[1].getDisplay();
        if (    (v1 instanceof Number || this.isOperandType(arguments[0]))
            &&  (v2 instanceof Number || this.isOperandType(arguments[1])))
            return this.getValue();
			else throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "PercentOf";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "PercentOf(valueOf, valueIs)";}

}
