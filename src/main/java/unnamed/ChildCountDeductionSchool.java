package unnamed;

import java.util.logging.Logger;

/**
 * Formula function named KI_ChildCountDeductionSchool. It returns the calculator's school count
 * for the current declaration, or null if either the declaration or the calculator is missing.
 */
public class ChildCountDeductionSchool extends AbstractChildCountDeduction {

  private static final Logger LOG = Logger.getLogger(ChildCountDeductionSchool.class.getName());

  public ChildCountDeductionSchool() {
    super(null);
  }

  public ChildCountDeductionSchool(FormulaNode[] args) {
    super(null, args);
  }

  @Override
  public FormulaFunction withArguments(FormulaNode[] args) {
    return new ChildCountDeductionSchool(args);
  }

  @Override
  public String getName() {
    return "KI_ChildCountDeductionSchool";
  }

  @Override
  public Object getValue() {
    if (null == getTaxDeclaration()) {
      return null;
    }
    if (null == getCalculator()) {
      return null;
    }
    return toCalcResult(getCalculator().childSupportDeduction(getTaxDeclaration()));
  }
}
