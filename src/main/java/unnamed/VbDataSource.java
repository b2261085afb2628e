/*
 * Extends SteDataSource with the stammdata and formdata import steps, ids, short names, status,
 * and the types present.
 */
package unnamed;

public interface VbDataSource extends SteDataSource {
    boolean importStammdata();

    boolean importFormdata();

    String getSteId(int i);

    String getShortName(int i);

    boolean isError();

    String getStatusMessage();

    SteType[] getSteTypes();
}
