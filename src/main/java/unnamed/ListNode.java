package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

/**
 * A @link{DataItem} implementation that hold a complex list-type entry.
 */
public class ListNode extends AbstractItem implements IndexedItemList {
    private static final Logger logger = Logger.getLogger(ListNode.class.getName());
// ------------------------------ FIELDS ------------------------------

    private int nextIndex;

// --------------------------- CONSTRUCTORS ---------------------------

    /**
     * Creates a new instance of this data item.
     *
     * @param id The unscoped name of the new data item.
     */
    public ListNode(String id) {
        super(id);
        // value holds the ordered child paths. nextIndex is tracked separately and does not follow
        // the list size.
        value = new ArrayList<ScopeNode>();
    }

// --------------------- Interface DataItem ---------------------

    /**
     * Returns the fixed type of this item.
     *
     * @return The type of the item.
     */
    @Override
    public ItemType getType() {
        return ItemType.LIST;
    }

    /**
     * Returns the item's children.
     * Same as getItems(), but of generic type <code>ScopeNode</code>-generic.
     *
     * @return The children of this node.
     */
    public List<ScopeNode> getItemList() {
        return getItems();
    }

    /**
     * Sets the given object as a value to this item.
     *
     * @param object an Object. Currently only <code>null</code> is supported, which clears the list.
     * @return True if the value was changed, false if not.
     */
    @Override
    public boolean setValueFromObject(Object object) {
        // Only null is accepted; it returns true only when a non-empty list was cleared.
        if (object == null) {
            //noinspection unchecked
            if (((List<ScopeNode>)value).size() > 0) {
                //noinspection unchecked
                ((List<ScopeNode>)value).clear();
                return true;
            }
        } else {
            logger.severe("Setting scope list entries directly is only supported for null value.");
        }
        return false;
    }

    /**
     * Named values are not supported by lists.
     *
     * @param name  The name of the value.
     * @param value The object to apply.
     * @return Always false.
     */
    @Override
    public boolean setNamedValueFromObject(String name, Object value) {
        return false;
    }

// --------------------- Interface IndexedItemList ---------------------

    /**
     * Returns the number of children in this list.
     *
     * @return The number of children in this node.
     */
    @Override
    public int getSize() {
        return ((List)value).size();
    }

    /**
     * Creates a new scoped item below the passed node, named by this list's id and the next free index.
     *
     * @param item The parent node of the new item.
     * @return A new scoped item corresponding to the passed reference.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public ScopeNode addItem(ScopeNode item) {
        // This does not add anything to the list; it only derives the child path and advances the
        // counter. Indexes are therefore never reused after removal: with nextIndex 4 the child
        // gets "id:4" and the counter becomes 5.
        return item.getChild(getId(), nextIndex++);
    }

    /**
     * Removes an item of this list.
     *
     * @param item The item to remove.
     * @return True if the item was removed.
     */
    @Override
    public boolean removeItem(ScopeNode item) {
        return ((List)value).remove(item);
    }

    /**
     * Inserts a new item at the given index.
     *
     * @param index The index to insert the item at.
     * @param item  The data path of the collection property.
     * @return True if added.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public boolean insertItem(int index, ScopeNode item) {
        // Duplicates are rejected. index must lie between 0 and the size, or List.add throws.
        if (!((List)value).contains(item)) {
            ((List)value).add(index, item);
            return true;
        }
        return false;
    }

    /**
     * Moves the node at the offset position.
     *
     * @param offset The number of elements to move.
     * @param item The item to move.
     * @return True if the item was moved. False if the item could not be found in this list.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public boolean setItemAt(int offset, ScopeNode item) {
        int indexOf = ((List)value).indexOf(item);
        if (indexOf >= 0) {
            // The offset is relative, and the removal happens first, so the target index counts
            // from the shortened list. For example, the item at 1 with offset 2 ends at position
            // 3.
            if (offset != 0) {
                ((List)value).remove(indexOf);
                ((List)value).add(indexOf + offset, item);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the item at the given index.
     *
     * @param index The index position.
     * @return either the item at the index or null if index out of bounds.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public ScopeNode getItem(int index) {
        // An out-of-range index yields null instead of an exception.
        if (index >= 0 && index < ((List)value).size()) {
            return (ScopeNode)((List)value).get(index);
        }
        return null;
    }

    /**
     * Returns a read-only list view of all the children of this property.
     *
     * @return A read-only list of the list items.
     */
    @Override
    @SuppressWarnings({"unchecked", "TypeMayBeWeakened"})
    public List<ScopeNode> getItems() {
        // This is a view, so later changes to the list show through it.
        return (List<ScopeNode>)Collections.unmodifiableList(((List<ScopeNode>)value));
    }

    /**
     * Finds the index of the given node in this list.
     *
     * @param node The ScopeNode to search for.
     * @return the index of the given node or -1 if not in list.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public int indexOf(ScopeNode node) {
        return ((List)value).indexOf(node);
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
        visitor.visitListItem(this);
    }

// -------------------------- OTHER METHODS --------------------------

    /**
     * Sets the capacity to the passed value. The capacity is used to calculate and
     * assign the indexes of the list nodes.
     *
     * @param nextIndex The next free index position to assign to the passed children.
     */
    @Override
    public void setCapacity(int nextIndex) {
        // Sets the counter used by addItem, typically restored from a saved "nextidx".
        this.nextIndex = nextIndex;
    }

    /**
     * Returns the currently used capacity, the next free index to assign the a new element.
     *
     * @return the the next free index to assign the a new element.
     */
    @Override
    public int getCapacity() {
        return nextIndex;
    }

// accessors --------------------------------------------------------------------------------------------------
    @Override
    public Object getValue() {
        return getItemList();
    }
}
