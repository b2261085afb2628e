package unnamed;

import java.util.logging.Logger;

/**
 * Formula function named KI_ChildCountDeductionPreSchool. It returns the calculator's pre-school
 * count for the current declaration, or null if either the declaration or the calculator is missing.
 */
public class ChildCountDeductionPreSchool extends AbstractChildCountDeduction {

  private static final Logger LOG = Logger.getLogger(ChildCountDeductionPreSchool.class.getName());

  public ChildCountDeductionPreSchool() {
    super(null);
  }

  public ChildCountDeductionPreSchool(FormulaNode[] args) {
    super(null, args);
  }

  @Override
  public FormulaFunction withArguments(FormulaNode[] args) {
    return new ChildCountDeductionPreSchool(args);
  }

  @Override
  public String getName() {
    return "KI_ChildCountDeductionPreSchool";
  }

  @Override
  public Object getValue() {
    if (null == getTaxDeclaration()) {
      return null;
    }
    if (null == getCalculator()) {
      return null;
    }
    return toCalcResult(getCalculator().childHealthDeduction(getTaxDeclaration()));
  }
}
