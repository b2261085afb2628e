/*
 * Immutable notification carrying one flag; AbstractRowBinder sends true from the rebuilt root and
 * false from each row node.
 */
package unnamed;

import java.util.logging.Logger;

public final class EntryCountChangeEvent {

    private static final Logger logger = Logger.getLogger(EntryCountChangeEvent.class.getName());
    private final boolean entryCountChange;

    public EntryCountChangeEvent(boolean entryCountChange) {
        this.entryCountChange = entryCountChange;
    }

    public boolean isEntryCountChange() {
        return entryCountChange;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" +
                "entryCountChange=" + isEntryCountChange() +
                "]";
    }

}
