/*
 * Item list that also exposes a capacity, which callers can read and set.
 */
package unnamed;

public interface IndexedItemList extends ItemList {

    int getCapacity();

    void setCapacity(int size);

}
