package unnamed;

import java.io.IOException;

/**
 * An implementation of the @link{DataItem} interface. Holds a string entry, represented as
 * <string id="id">value</string>
 *
 */
public class StringNode extends AbstractItem<String> {
// --------------------------- CONSTRUCTORS ---------------------------

    public StringNode(final String id) {
        // The item type is STRING, and visitors receive it through visitStringItem.
        super(id);
    }

// --------------------- Interface DataItem ---------------------

    /**
     * Returns the type of this item.
     *
     * @return The type of this item.
     */
    @Override
    public ItemType getType() {
        return ItemType.STRING;
    }

// --------------------- Interface ItemVisitable ---------------------

    /**
     * Transforms this ItemVisitable into a visitor, so it can consume the passed
     * visitor by calling its corresponding <code>visit()</code> method.
     *
     * @param visitor The visitor to invoke on this visitable.
     * @throws IOException if writing fails.
     */
    @Override
    public void accept(ItemVisitor visitor) throws IOException {
        visitor.visitStringItem(this);
    }
}
