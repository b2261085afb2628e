/*
 * A measure's name, label and unit, used by builders as control id, label and item key.
 */
package unnamed;

public interface MeasureInfo {
    String name();

    String getLabel();

    String getUnit();
}
