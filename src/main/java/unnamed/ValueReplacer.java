package unnamed;

/** Convert a value (e.g. a combo field value) to something else (e.g. a string, not necessarily numeric) for a ValueFormatter2.
 */
public interface ValueReplacer {
    /**
     * Receives the raw field text and returns the text written in its place.
     */
    String convert( String value );
}
