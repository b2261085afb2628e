/*
 * Abstract form module that also exposes a name, a date and a description through DatedNamed.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractDatedItem extends FormModule implements DatedNamed {
    private static final Logger LOGGER = Logger.getLogger(AbstractDatedItem.class.getName());

    protected AbstractDatedItem(AbstractTaxData data, byte type) {
        super(data, type);
    }


}
