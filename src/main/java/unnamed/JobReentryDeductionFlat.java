package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

/**
 * Formula function that asks the {@link QualificationCalc} service for the flat rate of the expenses of returning to work (QualificationMode.FLAT).
 * It returns null when no service is available for the given globals.
 */
public class JobReentryDeductionFlat extends AbstractTaxCalcFunction<QualificationCalc>
{

  public static String functionName = "jobReentryDeductionFlat";

  @Override
  protected Class<QualificationCalc> getServiceClass() {
    return QualificationCalc.class;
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
    QualificationCalc helper = getTaxCalcService(getServiceClass(), scopeView, taxGlobals);
    if (helper != null)
    {
      return helper.calculate(QualificationMode.FLAT, taxGlobals, revenue, expenses);
    }
    return null;
  }

  @Override
  public String getFunctionName() {
    return functionName;
  }
}
