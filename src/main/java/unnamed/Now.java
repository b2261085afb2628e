package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

/**
 * Implements the function "Now"
 * 
 * returns the date 1.1.1970 with the current time of day.
 * 
 */
public class Now extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(Now.class.getName());

	/**
	 * Constructor
	 */
	public Now()
	{
		super();
	}


	/**
	 * Constructor
	 * @param arguments
	 */
	public Now(FormulaNode[] arguments)
	{
		super(arguments);
	}

    @Override
	public FormulaFunction withArguments(FormulaNode[] arguments)
	{		
		return new Now(arguments);
	}

	/**
	 * Returns the date 1.1.1970 with the current time of day
	 * @return date
	 */
	@Override
	public Object getValue()
	{
		// set the date to 1.1.1970, keeping the current time of day
	    GregorianCalendar c = new GregorianCalendar();
	    // Only the date fields are overwritten, so hour, minute, second and millisecond keep the
	    // current time of day in the default time zone.
	    c.set(Calendar.DATE, 1);
	    c.set(Calendar.MONTH, 0);
	    c.set(Calendar.YEAR, 1970);
		// The result changes on every call, so two evaluations of the same formula can differ.
		Date d = c.getTime();
		return d;
	}

	/**
	 * returns the value of this function
	 * @return value of this function
	 */
	@Override
	public Object getDisplay()
	{
		// The display form is the same Date object kind as the value.
		return this.getValue();
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Now";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Now()";}
}
