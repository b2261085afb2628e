package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "Number_Of_Children"
 * 
 * Argument 1 (optional): counter, a Number.
 * 
 * Argument 2 (optional): isBund, a Boolean.
 * 
 * Returns null, if the arguments are invalid.
 */
public class NumberOfChildren extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(NumberOfChildren.class.getName());

	// Constructor
	public NumberOfChildren()
	{
		super();
	}

	// Constructor
	public NumberOfChildren(FormulaNode[] arguments)
	{
		super(arguments);
	}

	public AbstractTaxDataNP getTaxDataNP() {
		return (AbstractTaxDataNP) super.getContext();
	}

	/**
	 * Flags this function as reading the children data, so it is re-evaluated when that data
	 * changes.
	 */
	@Override
	public boolean isFlag20() {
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
		return new NumberOfChildren(a);
	}

	/**
	 * @returns a Double computed from counter and isBund, or null if the arguments are invalid.
	 */
	@Override
	public Object getValue()
	{
		// check parameters
		Object arg0 = this.arguments.length > 0 ? this.arguments[0].getValue() : null;
		Object arg1 = this.arguments.length > 1 ? this.arguments[1].getValue() : null;

		// An argument that is present must be of the right type; a null or wrong type gives null,
		// not the default.
		if (this.arguments.length > 0 && (isNull(arg0) || !(arg0 instanceof Number)))
			return null;

		if (this.arguments.length > 1 && (isNull(arg1) || !(arg1 instanceof Boolean)))
			return null;

		// More than two arguments are rejected with null here, while getDisplay throws for them.
		if (this.arguments.length > 2)
			return null; // too many parameters
		
		// These helpers read getDisplay again rather than the values already checked above,
		// defaulting to 0 and false.
		int counter = this.getCounter();
		boolean isBund = this.isBundled();
		
		if (this.getTaxDataNP() == null || this.getTaxDataNP().getFamilyInfoProvider() == null)
			return null;

		ModuleProvider nav = this.getTaxDataNP().getFamilyInfoProvider();
		if(nav.getCounters() != null){
			// The counter and flag are passed on unchanged to the person counter; the int result
			// is boxed as a Double.
			return new Double(nav.getCounters().newSnapshot().calculate(counter, isBund));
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
		// check parameters
		Object arg0 = this.arguments.length > 0 ? this.arguments[0].getDisplay() : null;
		Object arg1 = this.arguments.length > 1 ? this.arguments[1].getDisplay() : null;

		// With no arguments the defaults counter 0 and isBund false are used.
		if (this.arguments.length == 0) // missing the first argument
			return this.getValue();
		else if (this.arguments.length == 1
			  && (arg0 instanceof Number
				  || this.isOperandType(arguments[0])))
			return this.getValue();
		else if (this.arguments.length == 2
			  && (arg0 instanceof Number
			      || this.isOperandType(arguments[0]))
			  && (arg1 instanceof Boolean
			      || this.isOperandType(arguments[1])))
			  return this.getValue();
		else
			throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");
	}
	
	/**
	 * Gets the counter passed as first argument
	 * @return the counter, or 0 if it is missing or not a number
	 */
	private int getCounter() {
		// check parameters
		Object arg0 = this.arguments.length > 0 ? this.arguments[0].getDisplay() : null;
		if( !isNull(arg0) && arg0 instanceof Number ) {
			return ((Number)arg0).intValue();
		}
		return 0;
	}

	/**
	 * Gets the isBund flag passed as second argument
	 * @return the flag, or false if it is missing or not a boolean
	 */
	private boolean isBundled() {
		// check parameters
		Object arg1 = this.arguments.length > 1 ? this.arguments[1].getDisplay() : null;
		if( !isNull(arg1) && arg1 instanceof Boolean ) {
			return (Boolean)arg1;
		}
		return false;
	}
	
	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "Number_Of_Children"; 
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "Number_Of_Children([counter [, isBund]])";}

	// returns the data model of this function
	@Override
	public AbstractTaxData getContext() {
		return getTaxDataNP();
	}

}
