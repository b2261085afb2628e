package unnamed;

import java.util.logging.Logger;

/**
 * Formula function named KI_ChildExternalEducationCount. It returns the calculator's
 * external-education count for the declaration, or null if either the declaration or the calculator is
 * missing.
 */
public class ChildExternalEducationCount extends AbstractChildCountDeduction {

  private static final Logger LOG = Logger.getLogger(ChildExternalEducationCount.class.getName());

  public ChildExternalEducationCount() {
    super(null);
  }

  public ChildExternalEducationCount(FormulaNode[] args) {
    super(null, args);
  }

  @Override
  public FormulaFunction withArguments(FormulaNode[] args) {
    return new ChildExternalEducationCount(args);
  }

  @Override
  public String getName() {
    return "KI_ChildExternalEducationCount";
  }

  @Override
  public Object getValue() {
    if (null == getTaxDeclaration()) {
      return null;
    }
    if (null == getCalculator()) {
      return null;
    }
    return toCalcResult(getCalculator().childResidenceDeduction(getTaxDeclaration()));
  }
}
