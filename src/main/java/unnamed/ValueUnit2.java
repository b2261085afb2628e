/*
 * Tree item holding one typed value, with its UnitType and a null test.
 */
package unnamed;

public interface ValueUnit2 extends TreeItem {

    UnitType getType();

    Object getValue();

    void setValue(Object value);

    boolean isNull();
}
