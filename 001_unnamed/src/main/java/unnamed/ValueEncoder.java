package unnamed;

/**
 * Turns a value into bytes for the given model.
 */
public interface ValueEncoder {

    public byte[] encode(DataModel2 model, Object value);
}
