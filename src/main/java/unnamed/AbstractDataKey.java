package unnamed;

/**
 * Base of the data keys: the key string and the rules by which value names are built from a
 * namespace and a key.
 */
public abstract class AbstractDataKey {

    /** Separates the namespace from the key in a value name, as in "A51EF/Li001". */
    public static final char SEPARATOR = '/';

    private final String key;

    protected AbstractDataKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Key strings are matched as written, case included (the form definitions rely on it); only
     * surrounding blanks are dropped.
     */
    public static String normalize(String key) {
        return key == null ? null : key.trim();
    }

    /**
     * The name of a value: the namespace, the separator and the key; only the key where there is
     * no namespace.
     */
    public static String makeKey(String namespace, String key) {
        if (namespace == null || namespace.length() == 0) {
            return key;
        }
        return namespace + SEPARATOR + key;
    }

    public static String makeKey(String namespace, AbstractDataKey key) {
        return makeKey(namespace, key.getKey());
    }

    public String toString() {
        return key;
    }
}
