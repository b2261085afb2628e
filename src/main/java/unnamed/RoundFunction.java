/*
 * Function round: the rounding itself is inherited, and HALF_UP rounds ties away from zero, e.g.
 * 2.5 to 3 and -2.5 to -3.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.logging.Logger;

public class RoundFunction extends AbstractRoundingFunction {

    private static final Logger logger = Logger.getLogger(RoundFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "round";
    }

    @Override
    protected RoundingMode getRoundingMode() {
        return RoundingMode.HALF_UP;
    }

}
