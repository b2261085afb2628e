package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "Percent"
 * 
 * Returns the given percentage of a value: value * percent / 100
 * 
 */
public class Percent extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(Percent.class.getName());

	/**
	 * Constructor
	 */
	public Percent()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public Percent(FormulaNode[] arguments)
	{
		super(arguments);
		// need two arguments
		if (arguments == null || arguments.length < 2 || arguments[0] == null) 
			throw new Error("Syntax: Percent(value, percent)");
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new Percent(a);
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
			// A zero percent returns 0.0 at once; otherwise for example 200 and 15 give 200 * 15 /
			// 100 = 30.0.
			if (d2.doubleValue() == 0.0)
				     return new Double(0.0);
				else return new Double(d1.doubleValue() * d2.doubleValue() / 100.0);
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
        // FormulaNode arguments pass even when they do not currently display a Number.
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
		return "Percent";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Percent(value, percent)";}

}
