/*
 * Converts item values to text and parses text back for a given item type.
 */
package unnamed;

public interface ValueFormatter {

    String format(Object v);

    Object parse(String v, ItemType type);
}
