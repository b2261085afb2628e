/*
 * Item holding a Boolean. getType selects the converter's boolean rules, so String input goes
 * through Boolean.valueOf; accept calls visitBooleanItem.
 */
package unnamed;

import java.io.IOException;

public class BooleanItem extends AbstractItem<Boolean> {
    public BooleanItem(String itemId) {
        super(itemId);
    }

    @Override
    public ItemType getType() {
        return ItemType.BOOLEAN;
    }

    @Override
    public void accept(ItemVisitor visitor) throws IOException {
        visitor.visitBooleanItem(this);
    }
}
