/*
 * Formula function that takes three or four arguments and returns a transport cost computed at the
 * motorbike rate. evaluate builds a globals bridge from the scope, a revenue bridge from argument
 * index 1 and a job-expenses bridge from argument index 2. It then hands all three to the
 * TransportCalc service found for those globals.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class JobTransportMotorbikePriceFunction extends AbstractTaxCalcFunction<TransportCalc>
{

  /**
   * Name under which the function is registered and reported by getFunctionName and getSignature.
   */
  private static final Logger LOGGER = Logger.getLogger(JobTransportMotorbikePriceFunction.class.getName());

  public static String FUNCTION_NAME = "jobTransportMotorbikePrice";

  @Override
  protected Class<TransportCalc> getServiceClass() {
    return TransportCalc.class;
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

  @Override
  protected final Object evaluate(ScopeView scopeView) {
    IUtcTaxGlobalsCH taxGlobals = createGlobalsBridge(scopeView);
    IUtcPersonalRevenue revenue = createPersonalRevenueBridge(1, scopeView);
    JobExpenses expenses = createJobExpensesBridge(2, scopeView);
    TransportCalc helper = getTaxCalcService(getServiceClass(), scopeView, taxGlobals);
    // With no TransportCalc service for these globals, no calculation runs and the function yields
    // null.
    if (helper != null)
    {
      return helper.calculate(TransportMode.MOTORBIKE_RATE, taxGlobals, revenue, expenses);
    }
    return null;
  }

  @Override
  public String getFunctionName() {
    return FUNCTION_NAME;
  }
}
