/*
 * Items of one scope by id. getOrCreateItem both looks items up and creates them; in
 * DefaultItemScope the flag setters report whether anything changed.
 */
package unnamed;

import java.io.IOException;

public interface ItemScope {

    boolean hasItem(String itemId);

    BindableNode getOrCreateItem(ItemType type, String itemId);

    ItemList getList(String listId);

    ScopeNode getScopeNode();

    boolean isEnabled();

    boolean isFixed();

    boolean isActive();

    boolean setEnabled(boolean enabled);

    boolean setFixed(boolean fixed);

    boolean setActive(boolean active);

    void accept(ItemVisitor visitor) throws IOException;

}
