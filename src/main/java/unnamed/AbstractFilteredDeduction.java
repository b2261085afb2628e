/*
 * Child-count deduction that can be narrowed by up to four string arguments: "maxAge:n",
 * "minAge:n", "education:true|false" or "CH". applyArguments parses the key:value arguments into
 * an AgeRange, which getFilterData exposes, while "CH" sets the module type instead. typeDerived
 * switches getSyntax between the parameterised form and the empty "()" form.
 */
package unnamed;

import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractFilteredDeduction extends AbstractChildCountDeduction {

	private static final Logger LOGGER = Logger.getLogger(AbstractFilteredDeduction.class.getName());

	private AgeRange filterData;

	public AbstractFilteredDeduction(ModuleType moduleType) {
		super(moduleType);
	}

	public AbstractFilteredDeduction(ModuleType moduleType, FormulaNode[] args) {
		super(moduleType, args);
		// Any non-null argument array, even an empty one, makes the syntax show the parameterised
		// form.
		typeDerived = ((args != null) ? true : false);
	}

	@Override
    protected int getArgumentOffset() {
        // Upper bound on the argument count; applyArguments throws an Error if more arguments are
        // passed.
        return 4;
    }

	@Override
	protected void applyArguments(FormulaNode[] args) {
		int offset = getArgumentOffset();

		// With null or empty args, filterData stays null and getFilterData returns null.
		if (args != null && args.length > 0) {
			if (args.length > offset) {
				throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
			}

			filterData = new AgeRange();
			// Values are read from the inherited arguments field, not from args. Positions that
			// are missing become null and applyArg skips them.
			Object argument1 = arguments[0].getDisplay();
			Object argument2 = (arguments.length > 1) ? arguments[1].getDisplay() : null;
			Object argument3 = (arguments.length > 2) ? arguments[2].getDisplay() : null;
			Object argument4 = (arguments.length > 3) ? arguments[3].getDisplay() : null;

			applyArg(argument1);
			applyArg(argument2);
			applyArg(argument3);
			applyArg(argument4);
		}
	}

	@Override
	public String getSyntax() {
		if (typeDerived) {
			return getName() + "([\"maxAge:number\", \"minAge:number\",\"education:true|false\",\"CH\"|Kantonshort])";
		} else {
			return getName() + "()";
		}
	}

	private void applyArg(Object functionArg) {
		if (functionArg != null) {

			if (!(functionArg instanceof String)) {
				throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
			}

			boolean parameterFound = false;
			String function = (String) functionArg;

			// "CH" selects the module type rather than adding a filter value.
			if ("CH".equals(function.trim())) {
				 moduleType = ModuleType.fromValue(function);
			} else {
				if (filterData != null) {
					// Example: "maxAge: 18" splits into "maxAge" and " 18", and both parts are
					// trimmed, giving a maximum age of 18. Keys match case-insensitively. A value
					// that is not a number throws NumberFormatException.
					String[] arguments2 = function.split(":");
					if ("maxAge".equalsIgnoreCase(arguments2[0].trim())) {
						filterData.setMaxAge(new Integer(arguments2[1].trim()));
						parameterFound = true;
					} else if ("minAge".equalsIgnoreCase(arguments2[0].trim())) {
						filterData.setMinAge(new Integer(arguments2[1].trim()));
						parameterFound = true;
					} else if ("education".equalsIgnoreCase(arguments2[0].trim())) {
						filterData.setEducation(new Boolean(arguments2[1].trim()));
						parameterFound = true;
					}
				} else {
					LOGGER.log(Level.WARNING, "FilterData not initialized");
				}

				// An unknown key is only logged, so the range keeps its previous values.
				if (!parameterFound) {
					LOGGER.log(Level.WARNING,
							"Probably the name(s) of parameter in function called on the form is(are) wrong!!! ");
				}
			}
		}
	}

	public AgeRange getFilterData() {
		return filterData;
	}

}
