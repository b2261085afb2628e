package unnamed;

import java.math.RoundingMode;
import java.util.logging.Logger;

/**
 * Rounds toward negative infinity, so -1.5 becomes -2.
 */
public class FloorFunction extends AbstractRoundingFunction {
    private static final Logger logger = Logger.getLogger(FloorFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "floor";
    }

    @Override
    protected RoundingMode getRoundingMode() {
        return RoundingMode.FLOOR;
    }
}
