/*
 * Common contract for tree nodes and value units: name and path, parent link, enabled flag and
 * entry-count listeners.
 */
package unnamed;

public interface TreeItem {

    String getName();

    void setName(String name);

    String getPath();

    void setParent(UnitTreeNode parent);

    TreeItem getParent();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void notifyChange(EntryCountChangeEvent e);

    void addListener(EntryCountListener listener);

    void removeListener(EntryCountListener listener);

}
