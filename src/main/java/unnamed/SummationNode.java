/*
 * Sums the double values of its numeric sources into a DoubleUnit, and uses the NumberingMode to
 * pick the flag passed with that sum. Summands go in through addSummand, which calls the
 * superclass addSource directly, while the overridden addSource only logs a warning with a stack
 * trace; this keeps every source a NumericUnit, which the unchecked cast in getSources relies on.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SummationNode extends DirtyTracker {

    private final static Logger logger = Logger.getLogger(SummationNode.class.getName());

    private DoubleUnit target;
    private NumberingMode updateMode;

    public SummationNode(DoubleUnit target, NumberingMode updateMode) {
        // Both arguments are required and null fails at once with IllegalArgumentException.
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        if (updateMode == null) {
            throw new IllegalArgumentException("updateMode is null");
        }

        this.target = target;
        this.updateMode = updateMode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[target=" + target + "]";
    }

    public void addSummand(NumericUnit summand) {
        super.addSource(summand);
    }

    /** Not allowed for this class. Use addSummand. */
    @Override
    public void addSource(Summand source) {
        logger.log(Level.WARNING, "use addSummand instead for type safety", new Exception());
    }

    @Override
    public List<NumericUnit> getSources() {
        return (List)super.getSources();
    }

    @Override
    protected void onUpdate() {
        double result = 0.0;

        for (NumericUnit summand : getSources()) {
            result += summand.getDoubleValue();
        }

        // The flag is hasAnyFilled() for INPUT_BASED, result != 0.0 for ZERO_BASED, so summands
        // 2.5 and -2.5 give false, and always true for ALWAYS.
        switch (updateMode) {
            case INPUT_BASED:
                target.setDoubleValueOrClear(result, hasAnyFilled());
                break;
            case ZERO_BASED:
                target.setDoubleValueOrClear(result, result != 0.0);
                break;
            case ALWAYS:
                target.setDoubleValueOrClear(result, true);
                break;
        }
    }

}
