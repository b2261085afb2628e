/*
 * A named item with an offset and length, as ItemProvider.getItems lists.
 */
package unnamed;

public interface ItemInfo {
    String getName();

    int getOffset();

    int getLength();
}
