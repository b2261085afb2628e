/*
 * Value kinds. DefaultItemScope maps each one to an item class, and DefaultTypeConverter maps each
 * one to a Java type.
 */
package unnamed;

public enum ItemType {
    STRING,
    DECIMAL,
    DATE,
    BOOLEAN,
    LIST;
}
