/*
 * Writes the number of full years between two date units into an integer unit, registering both
 * dates as sources and computing once at construction.
 */
package unnamed;

import java.util.logging.Logger;

public class SumAmountUpdater extends DirtyTracker {

    private final static Logger logger = Logger.getLogger(SumAmountUpdater.class.getName());

    private LocalDateUnit first;
    private LocalDateUnit second;

    private IntegerUnit target;

    public SumAmountUpdater(LocalDateUnit element0, LocalDateUnit element1, IntegerUnit target) {
        this.first = element0;
        this.second = element1;
        this.target = target;

        addSource(this.first);
        addSource(this.second);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        int amount = 0;
        // With either date unset the count stays 0; otherwise the first date's year, month and day
        // are passed, then the second's, to BasicTools.countFullYearsBetween.
        if (hasAllFilled()) {
            amount = BasicTools.countFullYearsBetween(
                            first.getDate().getYear(), first.getDate().getMonth(), first.getDate().getDay(),
                            second.getDate().getYear(), second.getDate().getMonth(), second.getDate().getDay());
        }

        target.setIntOrUnset(amount, true);
    }

}
