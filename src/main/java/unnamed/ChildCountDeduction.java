/*
 * Formula function KI_ChildCountDeduction, built with a null module type. Its value is the
 * calculator's basic child deduction for the current tax declaration, and withArguments creates a
 * new instance for each argument list.
 */
package unnamed;

import java.util.logging.Logger;

public class ChildCountDeduction extends AbstractChildCountDeduction {

	private static final Logger LOGGER = Logger.getLogger(ChildCountDeduction.class.getName());

	public ChildCountDeduction() {
		super(null);
	}

	public ChildCountDeduction(FormulaNode[] args) {
		super(null, args);
	}

	@Override
	public FormulaFunction withArguments(FormulaNode[] args) {
		return new ChildCountDeduction(args);
	}

	@Override
	public String getName() {
		return "KI_ChildCountDeduction";
	}

	@Override
	public Object getValue() {
		// With no declaration or no calculator, the value is null, so the formula shows no value
		// rather than 0.
		if (getTaxDeclaration() == null) {
			return null;
		}
		if (getCalculator() == null) {
			return null;
		}
		return toNullableDouble(getCalculator().basicChildDeduction((getTaxDeclaration())));

	}

}
