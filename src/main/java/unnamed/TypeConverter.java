package unnamed;

/**
 * Turns arbitrary objects into the value class used for an item type.
 */
public interface TypeConverter {
    /**
     * Converts obj to a value matching the given item type.
     */
    Object convert(Object obj, ItemType type);
}
