/*
 * Indexed access to declaration records: their text fields, their type, and an active flag that
 * callers can read and change.
 */
package unnamed;

public interface SteDataSource {
    int count();

    String getName(int i);

    String getFirstName(int i);

    String getAhvNumber(int i);

    String getExtra(int i);

    String getNote(int i);

    boolean isActive(int i);

    void setActive(int i, boolean z);

    SteType getSteType(int i);
}
