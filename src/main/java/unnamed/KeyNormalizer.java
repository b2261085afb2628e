package unnamed;

/**
 * Base of the concrete data keys: each fixes the value type and value class of its kind.
 */
public abstract class KeyNormalizer<V extends AbstractValue> extends DataKey<V> {

    protected KeyNormalizer(ModuleNode module, String key, byte type, Class<V> valueClass, String caption) {
        super(module, key, type, valueClass, caption);
    }
}
