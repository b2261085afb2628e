/*
 * Packs an entry number and a code below 100000 into one int. For example, encode(2, 37) gives
 * 300037, from which getEntry returns 2 and getIndex 37. isExtended holds for every packed value,
 * because entry 0 already gives 100000 or more. A plain code such as 37 gives entry -1.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class CellIndex extends AbstractTaxLayout implements Refreshable4 {
    private static final Logger LOGGER = Logger.getLogger(CellIndex.class.getName());

    protected CellIndex(AbstractTaxData data, byte type) {
        super(data, type);
    }

    public static final int getEntry(int index) {
        return index/100000-1;
    }

    public static final int getIndex(int index) {
        return index%100000;
    }

    public static final int encode(int entry, int code) {
        return (entry+1)*100000+code;
    }

    public static final boolean isExtended(int index) {
        return index>=100000;
    }
}
