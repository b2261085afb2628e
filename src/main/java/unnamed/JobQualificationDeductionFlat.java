package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

/**
 * Formula function that asks the {@link DependentCalc} service for the flat rate of the further education (qualification) expenses (DependentMethod.FLAT).
 * It returns null when no service is available for the given globals.
 */
public class JobQualificationDeductionFlat extends AbstractTaxCalcFunction<DependentCalc>
{

  public static String functionName = "jobQualificationDeductionFlat";

  @Override
  protected Class<DependentCalc> getServiceClass() {
    return DependentCalc.class;
  }

  @Override
  protected int getMaxArgCount() {
    return 4;
  }

  @Override
  protected int getMinArgCount() {
    return 3;
  }

  @Override
  public String getSignature() {
    return getFunctionName() + "(globalsInterface, revenueInterface, jobExpensesInterface [, cantonCode])";
  }

  /**
   * Arguments are taken in order: tax globals, then revenue at index 1, then job expenses at index
   * 2; the optional canton code is the fourth argument.
   */
  @Override
  protected final Object evaluate(ScopeView scopeView) {
    IUtcTaxGlobalsCH taxGlobals = createGlobalsBridge(scopeView);
    IUtcPersonalRevenue revenue = createPersonalRevenueBridge(1, scopeView);
    JobExpenses expenses = createJobExpensesBridge(2, scopeView);
    DependentCalc helper = getTaxCalcService(getServiceClass(), scopeView, taxGlobals);
    if (helper != null)
    {
      return helper.calculate(DependentMethod.FLAT, taxGlobals, revenue, expenses);
    }
    return null;
  }

  @Override
  public String getFunctionName() {
    return functionName;
  }
}
