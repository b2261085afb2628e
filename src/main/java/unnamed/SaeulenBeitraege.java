package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "SaeulenBeitraege"
 */
public class SaeulenBeitraege extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(SaeulenBeitraege.class.getName());

	/**
	 * Constructor
	 */
	public SaeulenBeitraege()
	{
		super();
	}

	/**
	 * constructor
	 * @param arguments
	 */
	public SaeulenBeitraege(FormulaNode[] arguments)
	{
		super(arguments);
	}

	public AbstractTaxDataNP getTaxDataNP() {
		return (AbstractTaxDataNP) super.getContext();
	}

	/**
	 * Flags this function as reading SaeulenBeitraege, so it is re-evaluated when that value
	 * changes.
	 */
	public boolean dependsOnSaeulenBeitraege() {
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
		return new SaeulenBeitraege(a);
	}

	/**
	 * Returns a boolean representing the state of SaeulenBeitraege
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getValue()
	{
		// Returns null, not false, when there is no tax data; with tax data present the value is
		// always a Boolean.
		if (getTaxDataNP() == null || getTaxDataNP().getTaxData() == null)
			return null;
		// DataTools.getBooleanValue converts the stored value to a primitive boolean.
		boolean singleVorsorge = DataTools.getBooleanValue(getTaxDataNP().getTaxData().getSaeulenSheet());
		Object value = new Boolean(singleVorsorge);
		return value;
	}

	/**
	 * the result value of this method
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getDisplay()
	{
		return this.getValue();
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "SaeulenBeitraege";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "SaeulenBeitraege()";}

	/**
	 * returns the data model of this function
	 */
	@Override
	public AbstractTaxData getContext() {
		return this.getTaxDataNP();
	}
}
