/*
 * An abstract tax input row that acts as an indexed submodule, reporting its index by reading an
 * integer counter and subtracting one.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class IndexedDirectoryEntry extends AbstractTaxInputRow implements IndexedSubmodule {
    
    private static final Logger logger = Logger.getLogger(IndexedDirectoryEntry.class.getName());

    protected IndexedDirectoryEntry(AbstractTaxData data, byte type) {
        super(data, type);
    }

    /**
     * Unlike the entry index in TableEntry, no -1 is kept here, so a stored -1 yields index -2.
     */
    private Counter valueType;

    /**
     * The counter holds a 1-based value; a stored 3 yields index 2.
     */
    @Override
    public final int getSubmoduleIndex() { return DataTools.getIntegerValue(valueType) - 1; }
}
