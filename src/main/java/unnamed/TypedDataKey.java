package unnamed;

/**
 * A data key whose value type is fixed by its class.
 */
public interface TypedDataKey {

    String getKey();

    byte getType();
}
