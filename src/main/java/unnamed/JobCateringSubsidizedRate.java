package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

/**
 * Formula function that asks the {@link JobCateringCalculation} service for the daily rate of the subsidised meal expenses (CateringMode.RATE_SUBSIDIZED).
 * It returns null when no service is available for the given globals.
 */
public class JobCateringSubsidizedRate extends AbstractTaxCalcFunction<JobCateringCalculation>
{

  public static String functionName = "jobCateringSubsidizedRate";

  @Override
  protected Class<JobCateringCalculation> getServiceClass() {
    return JobCateringCalculation.class;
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
    JobCateringCalculation helper = getTaxCalcService(getServiceClass(), scopeView, taxGlobals);
    if (helper != null)
    {
      return helper.calculateBenefit(CateringMode.RATE_SUBSIDIZED, taxGlobals, revenue, expenses);
    }
    return null;
  }

  @Override
  public String getFunctionName() {
    return functionName;
  }
}
