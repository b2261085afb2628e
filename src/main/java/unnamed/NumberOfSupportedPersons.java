package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "Number_Of_Supported_Persons"
 * 
 * The optional flag selects the count: 1 and 2 select the two variants of the UBP count,
 * any other value the default count.
 */
public class NumberOfSupportedPersons extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(NumberOfSupportedPersons.class.getName());

	/**
	 * Constructor
	 */
	public NumberOfSupportedPersons()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public NumberOfSupportedPersons(FormulaNode[] arguments)
	{
		super(arguments);
	}

	public AbstractTaxDataNP getTaxDataNP() {
		return (AbstractTaxDataNP) super.getContext();
	}

	@Override
	public boolean isFlag21() {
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
		return new NumberOfSupportedPersons(a);
	}

	/**
	 * @returns a Double representing the requested count, or null.
	 */
	@Override
	public Object getValue()
	{
		// check parameters
		int flag = -1;
		if (arguments.length > 0 && arguments[0] != null) {
			Object p = arguments[0].getValue();
			// A flag that is given but null or not a Number gives null, not the default count.
			if (isNull(p)) return null;
			if (!(p instanceof Number)) return null;
			Number num = (Number)p;
			// intValue truncates, so a flag of 1.9 selects case 1.
			flag = num.intValue();
		}
		
		if (this.getTaxDataNP() == null || this.getTaxDataNP().getFamilyInfoProvider() == null)
			return null;

		ModuleProvider nav = this.getTaxDataNP().getFamilyInfoProvider();
		if(nav.getCounters() == null)
			return null;
		
		PersonCounter pCounts = nav.getCounters().newSnapshot();
		
		// return the appropriate count
		Number n = null;
		// Flag 1 is the UBP count with false and flag 2 with true; every other value, negative
		// ones included, gives the premium-item count.
		switch (flag) {
			case 1: 
				n = new Double(pCounts.getUbpCount(false));
				break;
			case 2: 
				n = new Double(pCounts.getUbpCount(true));
				break;
			case 0: // run through to default 
			default:
				n = new Double(pCounts.countPremiumItems());
		}
		return n;
	}

	/**
	 * the result value of this method
	 * @return value (calculated) of this function, or null if no argument is given
	 */
	@Override
	public Object getDisplay()
	{
		// check parameters
		if (arguments.length > 0 && arguments[0] != null) {
			Object p = arguments[0].getDisplay();
			if (!(p instanceof Number) && !isOperandType(arguments[0]))
				throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
			return getValue();
		}
		return null;
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Number_Of_Supported_Persons"; 
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Number_Of_Supported_Persons([flag])";}

	// returns the data model of this function
	@Override
	public AbstractTaxData getContext() {
		return this.getTaxDataNP();
	}
}
