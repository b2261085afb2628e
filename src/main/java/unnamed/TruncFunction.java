/*
 * Function trunc: the rounding itself is inherited, and DOWN cuts toward zero, e.g. 2.7 to 2 and
 * -2.7 to -2.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.logging.Logger;

public class TruncFunction extends AbstractRoundingFunction {

    private static final Logger logger = Logger.getLogger(TruncFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "trunc";
    }

    @Override
    protected RoundingMode getRoundingMode() {
        return RoundingMode.DOWN;
    }

}
