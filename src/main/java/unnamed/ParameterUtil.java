/*
 * Helpers for the library's amount parameters. getAmount reads a Gp entry as an AmountParameter,
 * giving null when it is absent or cannot be read. withAmount returns a replacement parameter
 * whose value is raised by a delta and held at zero or above. Other parameter types come back
 * unchanged, with a warning.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGenericParameter;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.parameters.AmountParameter;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ParameterUtil {

    private static final Logger logger = Logger.getLogger(ParameterUtil.class.getName());

    public static Double getAmount(IParameters inParam, Gp parameterId) {
        try {
            IGenericParameter<?> param = inParam.get(parameterId, AmountParameter.class);
            // A failed lookup or cast lands in the catch below, so every problem is reported as
            // null.
            return param == null ? null : ((AmountParameter) param).getValue();
        } catch (Exception x) {
            logger.log(Level.WARNING, "unexpected", x);
        }
        return null;
    }

    public static IGenericParameter<?> withAmount(IGenericParameter<?> value, Double amount) {
        Gp key = value.getId();
        if (value instanceof AmountParameter) {
            // The old value and the delta are added with null tolerance and clamped at zero: e.g.
            // 80000 plus 800 gives 80800, and a null delta keeps 80000.
            amount = AmountMath.positiveOrZero(AmountMath.add(value.getValue(), amount));
            // A new parameter with the same id is built instead of changing the old one.
            value = new AmountParameter(value.getId(), amount);
        } else {
            logger.log(Level.WARNING, "unexpected", new Exception("Not an AmountParameter: " + key));
        }
        return value;
    }
}
