/*
 * Formula function GH_SozialAbzuege_Total([TaxModuleCode]) that totals social deductions through a
 * SocialDeductionsTotalCalculator. The optional argument is read in its display form. When it is a
 * recognised canton code it selects a module-specific cell, and otherwise the community path is
 * used.
 */
package unnamed;

import java.util.logging.Logger;

public class SozialAbzuegeTotalFunction extends ValueFunction {

	private static final Logger LOG = Logger
			.getLogger(SozialAbzuegeTotalFunction.class.getName());

	public SozialAbzuegeTotalFunction() {
		super();
	}

	public SozialAbzuegeTotalFunction(FormulaNode[] arguments) {
		super(arguments);
	}

	public FormulaFunction withArguments(FormulaNode[] arguments) {
		return new SozialAbzuegeTotalFunction(arguments);
	}

	@Override
	public boolean isFlag2() {
		return true;
	}

	public boolean isFlag20() {
		return true;
	}

	@Override
	public boolean isFlag21() {
		return true;
	}

	@Override
	public boolean isFlag22() {
		return true;
	}

	@Override
	protected AbstractTaxFunction getSource() {
		Arguments arguments = null;
		String code = getModuleCode();
		// A null module code, which comes from an omitted, null, non-string or unrecognised
		// argument, selects the path without a module code.
		boolean isGemeinde = (null == code);

		if (isGemeinde)
			arguments = FormulaNode.buildCell(this);
		else
			arguments = FormulaNode.buildCell(this, ModuleCode.fromName(code));

		// The calculator receives this path choice as a Boolean after the cell data.
		arguments.add(new Boolean(isGemeinde));
		return new SocialDeductionsTotalCalculator(arguments);
	}

	private String getModuleCode() {
		Object first = (arguments.length > 0 ? arguments[0].getDisplay() : null);

		if ((arguments.length > 0) && isNull(first))
			return null;
		if (!(first instanceof String))
			return null;
		String moduleCode = (String) first;
		// Keeps only strings that Canton.fromCode maps to something other than CODE_NONE.
		return Canton.fromCode(moduleCode) != Canton.CODE_NONE ? moduleCode : null;
	}

	public Object getDisplay() {
		Object first = (arguments.length > 0 ? arguments[0].getDisplay() : null);
		if (arguments.length > 0) {
			if ((first instanceof String) || isOperandType(arguments[0]))
				return super.getDisplay();
		} else
			return super.getDisplay();

		throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
	}

	public Object getValue() {
		Object first = (arguments.length > 0 ? arguments[0].getDisplay() : null);

		if ((arguments.length > 0) && isNull(first))
			return null;

		// A string argument passes here even when it is not a recognised code; only getModuleCode
		// filters by canton.
		if ((arguments.length > 0) && !(first instanceof String))
			return null;

		return super.getValue();

	}

	public String getSyntax() {
		return getName() + "([TaxModuleCode])";
	}

	public String getName() {
		return "GH_SozialAbzuege_Total";
	}

}
