/*
 * Item holding a BigDecimal. getType selects the converter's decimal rules, and accept calls
 * visitDecimalItem.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class DecimalItem extends AbstractItem<BigDecimal> {

    public DecimalItem(String itemId) {
        super(itemId);
    }

    @Override
    public ItemType getType() {
        return ItemType.DECIMAL;
    }

    @Override
    public void accept(ItemVisitor visitor) throws IOException {
        visitor.visitDecimalItem(this);
    }

}
