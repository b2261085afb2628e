package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "Right"
 * 
 * Returns the rightmost characters from a string: Right(string, count)
 * 
 */
public class Right extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(Right.class.getName());

	/**
	 * Constructor
	 */
	public Right()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public Right(FormulaNode[] arguments)
	{
		super(arguments);
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		// Both nodes must exist; type checks happen later during evaluation.
		if ((a == null) || (a.length < 2) || (a[0] == null) || (a[1] == null)) 
			throw new Error("Syntax: Right(string, count)");
		return new Right(a);
	}

	/**
	 * @returns the right part of the string (the whole string if the count is larger than its length),
	 *          an empty string for invalid arguments, or null if an argument is null.
	 */
	@Override
	public Object getValue()
	{
		Object s = this.arguments[0].getValue();
		Object v2 = this.arguments[1].getValue();

        if (isNull(s) || isNull(v2))
			return null;
		else
		{
			String string = "";
			// -1 marks a count that is not a Number; a real count of -1 is treated the same way.
			int count = -1;
			
			if( s instanceof String ) {
				string = (String) s;
			} 
			
			if( v2 instanceof Number ) {
				count = ((Number)v2).intValue();
			}
			
			// Identity comparison: only the literal "" set above matches, so a non-String first
			// argument yields "" while an empty String argument goes on to substring.
			if (string == "" || count == -1) {
				// zero-length string or count parameter is not a number.
				return "";
			}
			try {
				// return the last ... characters of the string
				return string.substring(string.length() - Math.min(count, string.length())); 
			} catch (IndexOutOfBoundsException e) {
				return "";
			}
			
		}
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
        if (    (x instanceof String || this.isOperandType(arguments[0]))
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
		return "Right";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Right(string, count)";}

}
