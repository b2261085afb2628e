package unnamed;

/**
 * Objekte die zurueckgesetzt werden koennen.
 */
public interface Resettable {

    /** Builds the barcode fields anew from the current data. */
    void rebuildBarcodes();

    /**
     * A short text naming this object.
     */
    String describe();
}
