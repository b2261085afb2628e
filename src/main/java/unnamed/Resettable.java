package unnamed;

/**
 * Objekte die zurueckgesetzt werden koennen.
 */
public interface Resettable {

    /** Resets the object to the initial state. */
    void reset2();

    /**
     * A short text naming this object.
     */
    String describe();
}
