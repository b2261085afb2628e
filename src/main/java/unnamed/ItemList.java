/*
 * List-valued item whose entries are scope nodes. It supports append, insert, replace and remove
 * by position or node, plus lookup by index.
 */
package unnamed;

import java.util.List;

public interface ItemList extends BindableNode {
    int getSize();

    ScopeNode addItem(ScopeNode item);

    boolean removeItem(ScopeNode item);

    boolean insertItem(int dstIdx, ScopeNode newItem);

    boolean setItemAt(int idx, ScopeNode item);

    ScopeNode getItem(int idx);

    List<ScopeNode> getItems();

    int indexOf(ScopeNode ctx);

}
