package unnamed;

import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IGenericSteuerKalkulation;
import com.beltavia.tax.components.interfaces.IMethodResult;
import com.beltavia.tax.components.interfaces.ISteuerKalkulationTeil;

import java.util.List;

public class TaxDetailSums {

    @SuppressWarnings("rawtypes")
    public static Double sumTaxAmount(IMethodResult<? extends IGenericSteuerKalkulation> methodResult, Cpid cpid) {
        IGenericSteuerKalkulation calculation = methodResult.getResult();

        List<?> kalkulationstTeile = calculation.getKalkulationDetails(cpid);
        if (kalkulationstTeile != null && kalkulationstTeile.size() > 0) {
            double ret = 0.0;
            for (Object item : kalkulationstTeile) {
                // Every list element is cast to ISteuerKalkulationTeil; another type would throw
                // ClassCastException.
                ret += ((ISteuerKalkulationTeil) item).getSteuerBetrag();
            }
            return new Double(ret);
        }

        return null;
    }
}
