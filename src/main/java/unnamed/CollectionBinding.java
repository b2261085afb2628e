package unnamed;

import java.util.List;
import java.util.Set;

/**
 * {@link Binding} that binds a collection to some UI as a source.
 *
 */
public interface CollectionBinding extends Binding {

    /**
     * Prepares bindings which display the given UpdateSource by replacing old bindings.
     * 
     * @param descriptor
     * The descriptor that this collection binds to.
     * @param changeSource
     * the source of the changes made to the element scopes.
     * @return a list of already registered bindings created for the binding.
     */
    List<Binding> prepareElements(ScopeView descriptor, UpdateSource changeSource);

    /**
     * Prepares bindings which display the given element in the collection.
     * <p>
     * The prepared bindings are assigned to the given {@link ScopeView} for
     * the element.
     * </p>
     * 
     * @param descriptor
     * The descriptor of the element scope.
     * @param elementIndex
     * the index in the collection of the element to bind.
     * @return
     * a list of already registered bindings created for the binding.
     */
    List<Binding> prepareElement(ScopeView descriptor, int elementIndex);

    /**
     * Returns true if a list of bindings is currently registered for the given
     * key.
     * 
     * @param key
     * binding key to search bindings for.
     * @return
     * true if there are bindings registered for the given key.
     */
    boolean hasBindingsFor(ScopeNode key);

    /**
     * Keys for which bindings are currently known.
     * 
     * @return the binding keys.
     */
    Set<ScopeNode> getBindingKeys();

    /**
     * Removes the bindings for the given key.
     * 
     * @param key
     * The key for which bindings are currently known.
     * @return the list of known bindings for the given key or null if none are
     * known.
     */
    List<Binding> removeBindings(ScopeNode key);

    /**
     * Removes the item at the given position.
     * 
     * @param index
     * the position of the item to remove.
     */
    void removeItem(int index);

    /**
     * Inserts a new item at the given position into the configured source.
     * 
     * @param index
     * the position to insert the new item in the collection.
     */
    void insertItem(int index);

    /**
     * Moves an existing item from the given position to a new location (both must exist).
     * 
     * @param from
     * from where to move the item.
     * @param to
     * where to place the item.
     */
    void moveItem(int from, int to);

    /**
     * Notification that the items have been removed.
     * 
     * @param itemIndex
     * the position in the collection that was removed.
     */
    void onItemRemoved(int itemIndex);

    /**
     * Returns the item that is bound by the binding.
     * 
     * @return the item that is bound by the binding.
     */
    Object getItems();

}
