package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * a set of flags that changes the behaviour of {@link ValueSync} operations.
 */
public final class StateSet {
    private static final Logger logger = Logger.getLogger(StateSet.class.getName());

    /** the flags of this set, without duplicates. */
    private List<SyncState> flags = new ArrayList<SyncState>();
    
    /**
     * Duplicate states are kept only once; with no states the set is empty and contains nothing.
     */
    public StateSet(SyncState...states) {
        // set up the states and ignore potential duplicate definitions.
        for (SyncState state : states) {
            if (!flags.contains(state)) flags.add(state);
        }
    }
    
    public boolean contains(SyncState state) {
        return flags.contains(state);
    }
}
