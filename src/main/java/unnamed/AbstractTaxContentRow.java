/*
 * Abstract table row whose getTotals returns null, so a row contributes no totals unless a
 * subclass overrides it.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractTaxContentRow extends TableEntry implements ExportedTotalsSubmodule {
    private static final Logger LOGGER = Logger.getLogger(AbstractTaxContentRow.class.getName());

    public AbstractTaxContentRow(AbstractTaxData parent, byte stringNumber) {
        super(parent, stringNumber);
    }

    @Override
    public AbstractValue[] getTotals() {
        return null;
    }
}
