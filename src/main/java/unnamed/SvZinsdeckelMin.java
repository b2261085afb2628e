package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Implements the function "SV_ZinsdeckelMin"
 */
public class SvZinsdeckelMin extends DoubleFunction
{
	private static final Logger LOGGER = Logger.getLogger(SvZinsdeckelMin.class.getName());

	/**
	 * Constructor
	 */
	public SvZinsdeckelMin()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public SvZinsdeckelMin(FormulaNode[] arguments)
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
		return new SvZinsdeckelMin(a);
	}

	/**
	 * returns the value of the constant SV_ZinsdeckelMin
	 * @return value (calculated) of this function
	 */
	@Override
	protected double evalDouble() {
		// The value comes from the constants for the current constants context, so it can differ
		// between contexts.
		IModuleConstantsNp npConstants = NpConstants.getCurrentConstants();
		return npConstants.get_SV_ZinsdeckelMin();
	}

	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "SV_ZinsdeckelMin";
	}

	public boolean isDynamic() {
		// Marked non-dynamic, so the constant is not re-evaluated on every data change.
		return false;
	}

}
