package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base class for deductions calculations.
 * <p>
 * This class implements the methods common to NP deductions calculators.
 */
public abstract class AbzugCalculatorBase extends AbstractProviderFunction {
	private final static Logger logger = Logger.getLogger(AbzugCalculatorBase.class.getName());

	//-------------------------------------------------------------------------------------------

	/**
	 * Constructor for AbzugCalculatorBase.
	 */
	public AbzugCalculatorBase(String id, Arguments args) {
		super(id, args);
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the argument index for the flag 'isForSingle'.
	 * @return The argument index or -1 if not defined.
	 */
	protected abstract int getSingleArgIndex();

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the argument index for the flag 'isForBund'.
	 * @return The argument index or -1 if not defined.
	 */
	protected abstract int getBundArgIndex();

	//-------------------------------------------------------------------------------------------

	/**
	 * Checks if this is the calculator for a single person.
	 * @return True if the 'isForSingle' argument is set, otherwise false.
	 */
	protected boolean isForSingle() {
		Arguments args = getArguments();
		int index = getSingleArgIndex();

		// A negative index means the subclass has no such argument, which is not an error and is
		// not logged.
		if (index < 0) return false;

		// A missing, null or non-Boolean argument is logged and read as false.
		if (args.size() > index && args.get(index) != null && args.get(index) instanceof Boolean) {
			return ((Boolean)args.get(index)).booleanValue();
		}
		else {
			logger.log(Level.WARNING, this.getName() + ". isForSingle: Unable to get a required argument.");
		}

		return false;
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Checks if this is the calculator for the federal part of a divided deductions calculator.
	 * @return True if this is the calculator for the federal part of a divided deductions calculator, otherwise false.
	 */
	protected boolean isForBund() {
		Arguments args = getArguments();
		int index = getBundArgIndex();

		// Same rule as isForSingle: -1 means no federal flag, so the cantonal constants are used.
		if (index < 0) return false;

		if (args.size() > index && args.get(index) != null && args.get(index) instanceof Boolean) {
			return ((Boolean)args.get(index)).booleanValue();
		}
		else {
			logger.log(Level.WARNING, this.getName() + ".isForBund: Unable to get a required argument.");
		}

		return false;
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the module constants instance to be used for the calculation.
	 * @return The module constants instance to be used for the calculation.
	 */
	protected IModuleConstantsNp getModuleConstants() {
		// The federal flag takes precedence; otherwise constants are chosen by canton.
		if (isForBund()) return NpConstants.getFederalConstants();

		return NpConstants.forCanton(getKantonInfo());
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the person counter from the module provider.
	 * @return The person counter, or null if it can't be obtained.
	 */
	protected final PersonCounter getSozialabzugData() {
		if (this.getTaxContext() != null) {
			if (this.getTaxContext().getFamilyInfoProvider() != null) {
				ModuleProvider prv = this.getTaxContext().getFamilyInfoProvider();
				if (prv.getCounters() != null) {
					// A fresh snapshot is returned on each call, so callers do not share counter
					// state.
					return prv.getCounters().newSnapshot();
				}
				else {
					logger.log(Level.WARNING, this.getName() + ": Unable to obtain SozialabzugData!");
				}
			}
			else {
				logger.log(Level.WARNING, this.getName() + ": Unable to obtain FamilyInfoProvider!");
			}
		}

		// Callers such as calculateChildBase dereference the result without a check; a null here
		// throws and is caught in calculate().
		return null;
	}
}
