package unnamed;

import java.util.List;
import java.util.SortedMap;

/**
 * Tree node with named value units, named child nodes and an indexed list of repeatable entries.
 */
public interface UnitTreeNode extends TreeItem {

    SortedMap<String, ? extends ValueUnit> getUnits();

    SortedMap<String, ? extends UnitTreeNode> getChildren();

    boolean isRepeatable();

    List<? extends IndexedTreeNode> getRepeatables();

    Class<? extends IndexedTreeNode> getRepeatableClass();

    IndexedTreeNode addRepeatable();

    /**
     * Resets the content of this node so that it can be filled again.
     */
    void reset();

}
