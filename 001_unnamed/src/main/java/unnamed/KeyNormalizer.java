package unnamed;

/**
 * Base of the concrete data keys: each fixes the value type and value class of its kind.
 */
public abstract class KeyNormalizer extends DataKey {

    protected KeyNormalizer(ModuleNode module, String key, byte type, Class valueClass, String caption) {
        super(module, key, type, valueClass, caption);
    }
}
