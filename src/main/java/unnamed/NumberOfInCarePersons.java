package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "Number_Of_InCare_Persons"
 */
public class NumberOfInCarePersons extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(NumberOfInCarePersons.class.getName());

	/**
	 * Constructor
	 */
	public NumberOfInCarePersons()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public NumberOfInCarePersons(FormulaNode[] arguments)
	{
		super(arguments);
	}

	public AbstractTaxDataNP getTaxDataNP() {
		return (AbstractTaxDataNP) super.getContext();
	}

	/**
	 * Flags this function as reading the in-care persons, so it is re-evaluated when they change.
	 */
	@Override
	public boolean isFlag22() {
		return true;
	}

	/**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new NumberOfInCarePersons(a);
	}

	/**
	 * @returns a Double representing the number of inCarePersons, or null.
	 */
	@Override
	public Object getValue()
	{
		// Any missing link in the chain from tax data to counters gives null rather than 0.
		if (this.getTaxDataNP() == null || this.getTaxDataNP().getFamilyInfoProvider() == null)
			return null;

		ModuleProvider nav = this.getTaxDataNP().getFamilyInfoProvider();
		if(nav.getCounters() == null)
			return null;
		PersonCounter counters = nav.getCounters().newSnapshot();
		// countOther is taken as the in-care count and returned as a Double.
		Number n = new Double(counters.countOther());
		return n;
	}

	/**
	 * the result value of this method
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getDisplay()
	{
		return getValue();
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Number_Of_InCare_Persons"; 
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Number_Of_InCare_Persons()";}

	/**
	 * returns the data model of this function
	 */
	@Override
	public AbstractTaxData getContext() {
		return this.getTaxDataNP();
	}
}
