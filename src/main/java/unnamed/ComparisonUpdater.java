/*
 * Writes into a boolean unit whether the left integer unit is at least the right one, after
 * registering both as sources and computing once at construction.
 */
package unnamed;

import java.util.logging.Logger;

/** Determines if the first value is greater than or equal to the second.
 */
public class ComparisonUpdater extends DirtyTracker {

    private final static Logger logger = Logger.getLogger(ComparisonUpdater.class.getName());

    private IntegerUnit left;
    private IntegerUnit right;

    private BooleanUnit target;

    public ComparisonUpdater(IntegerUnit left, IntegerUnit right, BooleanUnit target) {
        this.left = left;
        this.right = right;
        this.target = target;

        addSource(this.left);
        addSource(this.right);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        boolean val = false;
        // Only compares when hasAllFilled is true; otherwise false is written, so left 5 with
        // right unset gives false rather than 5 >= 0.
        if (hasAllFilled()) {
            val = (this.left.getValueOrZero() >= this.right.getValueOrZero());
        }

        target.setValueOrClear(val, true);
    }

}
