package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.logging.Logger;

/**
 * Implements the function "Num"
 * 
 * Returns x as Number. This function accepts strings in the default locale.
 * 
 * Example: with the default locale set to "de_DE", "Num("17,25 €")" returns 17.25 
 * 
 */
public class ParseNumber extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(ParseNumber.class.getName());

	/** NumberFormat to get a number from a string, using the default locale. */
	private static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance();

	/**
	 * Constructor
	 */
	public ParseNumber()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public ParseNumber(FormulaNode[] arguments)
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
		// need one argument
		if (a == null || a.length < 1 || a[0] == null) 
			throw new Error("Syntax: NUM(value)");
		return new ParseNumber(a);
	}

	/** if the argument is a String, this method returns a Number, parsed from
	 *  this String (using the default locale).
	 * @return parsed number or null
	 */
	@Override
	public Object getValue()
	{
		Object v = this.arguments[0].getValue();
        if (isNull(v))
			return null;
		if (v instanceof String) 
		{
			String s = (String)v;
			try
			{
				// parse stops at the first unparsable character, so "17,25 €" yields 17.25 under
				// de_DE and "12abc" yields 12; only a string with no leading number falls through.
				synchronized (NUMBER_FORMAT)
				{
					return NUMBER_FORMAT.parse(s);
				}
			}
			catch (ParseException pe)
			{
				/* don't bother; (try to) fall through to a more permissive format */
			}
			
			try 
			{
				// Fallback for plain Java notation such as "1.5E3", which the locale format may
				// not accept.
				return Double.valueOf(s);
			} 
			catch (NumberFormatException pe)
			{
				/* don't bother; fail gracefully */
			}
		}
		// Non-string values, including Numbers, give null and are not passed through.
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
		// Accepts an operand argument even when it currently displays no String.
		if (!(x instanceof String) && !isOperandType(arguments[0]))
            throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
		else
			return this.getValue();
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Num";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Num(x)";}
}
