package unnamed;

import java.util.List;

/**
 * The list of the children of the declaration, one detail record each.
 */
public final class ChildList extends BlockContainer {

    /** The federal child deductions of all children (the sum of their Kinderabzug_B). */
    public final DoubleUnit kinderabzugB = addDoubleUnit("Kinderabzug_B");

    public ChildList() {
        setEntryClass(DetailRecord.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<DetailRecord> getRepeatables() {
        // Holds because the entry class is set to DetailRecord.
        return (List<DetailRecord>) super.getRepeatables();
    }

    // stored child counts the federal (H, D) and OW (F, B) counters of CounterCalculator read
    public final DoubleUnit valueH = addDoubleUnit("ValueH");
    public final DoubleUnit valueD = addDoubleUnit("ValueD");
    public final DoubleUnit valueF = addDoubleUnit("ValueF");
    public final DoubleUnit valueB = addDoubleUnit("ValueB");

    @Override
    protected void initialize() {
        // A throwaway entry, used only to read the name of the unit summed over the children.
        new EntryUnitUpdater(this.kinderabzugB, this, NumberingMode.INPUT_BASED,
                new DetailRecord().kinderabzugB.getName());
    }
}
