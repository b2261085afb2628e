/*
 * Item holding a Date. getType selects the converter's date rules, which accept a Date, an
 * epoch-millisecond Number or parsable text; accept calls visitDateItem.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

public class DateItem extends AbstractItem<Date> {
    private static final Logger logger = Logger.getLogger(DateItem.class.getName());

    public DateItem(String itemId) {
        super(itemId);
    }

    @Override
    public ItemType getType() {
        return ItemType.DATE;
    }


    @Override
    public void accept(ItemVisitor visitor) throws IOException {
        visitor.visitDateItem(this);
    }

}
