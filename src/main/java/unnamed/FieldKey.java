package unnamed;

/**
 * What a form field is looked up by: the key string.
 */
public interface FieldKey {

    String getKey();
}
