package unnamed;

import java.util.logging.Logger;

/**
 * Implements the function "NettoLohn_BA_ST"
 */
public class NettoLohnBaSt extends CellValueFunction {
	private static final Logger LOGGER = Logger.getLogger(NettoLohnBaSt.class.getName());

	/**
	 * Constructor
	 */
	public NettoLohnBaSt() {
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public NettoLohnBaSt(FormulaNode[] arguments) {
		super(arguments);
	}

	/**
	 * Casts the generic context; returns null when no context is set, and throws
	 * ClassCastException if the context is not an AbstractTaxDataNP.
	 */
	public AbstractTaxDataNP getTaxDataNP() {
		return (AbstractTaxDataNP) super.getContext();
	}

	/**
	 * Flags this function as reading the net wage, so it is re-evaluated when that value changes.
	 */
	@Override
	public boolean isFlag25() {
		return true;
	}

	/**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a) {
		return new NettoLohnBaSt(a);
	}

	/**
	 * returns the data value or null.
	 * @return data value or null
	 */
	@Override
	public AbstractValue getTargetCell()
	{
		// Returns null instead of throwing when either the tax-data model or its tax data is not
		// yet available.
		if (this.getTaxDataNP() == null || this.getTaxDataNP().getTaxData() == null)
			return null;
		return this.getTaxDataNP().getTaxData().getSlotG();
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName()
	{
		return "NettoLohn_BA_ST";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "NettoLohn_BA_ST()";}

	/**
	 * returns the data model of this function
	 */
	@Override
	public AbstractTaxData getContext() {
		return this.getTaxDataNP();
	}
}
