package unnamed;

/**
 * Small helpers for the names and keys of form items.
 */
public final class NameHelper {

    private NameHelper() {
    }

    /** Whether the name is null, empty or only blanks. */
    public static boolean isBlank(String name) {
        return name == null || name.trim().length() == 0;
    }

    /** Whether the value is null or shows only blanks. */
    public static boolean isBlank(Object value) {
        return value == null || isBlank(value.toString());
    }

    public static boolean isNotBlank(String name) {
        return !isBlank(name);
    }

    /** The key an item is kept under in a presenter's view map. */
    public static String keyOf(Item item) {
        return item.getKey();
    }
}
