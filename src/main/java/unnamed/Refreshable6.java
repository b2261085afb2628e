package unnamed;

/**
 * A form whose values are mirrored to an outside component while its data is in use: on access
 * it brings the component up to date, on release it stops doing so.
 */
public interface Refreshable6 {

    /** The form's data is about to be used: bring what mirrors it up to date. */
    void onDataAccess();

    /** The form's data is no longer in use. */
    void onDataRelease();
}
