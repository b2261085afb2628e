/*
 * Rounding function registered as ceil that rounds toward positive infinity, so negative values
 * move toward zero.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.logging.Logger;

public class CeilFunction extends AbstractRoundingFunction {
    private static final Logger logger = Logger.getLogger(CeilFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "ceil";
    }

    @Override
    protected RoundingMode getRoundingMode() {
        return RoundingMode.CEILING;
    }
}
