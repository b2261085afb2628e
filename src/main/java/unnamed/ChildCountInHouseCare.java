package unnamed;

import java.util.logging.Logger;

/**
 * Formula function named KI_ChildCountInHouseCare. It returns the calculator's in-house-care count
 * for the declaration, or null if either the declaration or the calculator is missing.
 */
public class ChildCountInHouseCare extends AbstractChildCountDeduction {

  private static final Logger LOG = Logger.getLogger(ChildCountInHouseCare.class.getName());

  public ChildCountInHouseCare() {
    super(null);
  }

  public ChildCountInHouseCare(FormulaNode[] args) {
    super(null, args);
  }

  @Override
  public FormulaFunction withArguments(FormulaNode[] args) {
    return new ChildCountInHouseCare(args);
  }

  @Override
  public String getName() {
    return "KI_ChildCountInHouseCare";
  }

  @Override
  public Object getValue() {
    if (null == getTaxDeclaration()) {
      return null;
    }
    if (null == getCalculator()) {
      return null;
    }
    return toCalcResult(getCalculator().childOtherCostDeduction(getTaxDeclaration()));
  }
}
