package unnamed;

/**
 * A data key of a form: its key string, the form node it belongs to, the value type (the type
 * code of the value it stands for, see DataTools.createValue) and the caption. V is the class of
 * that value, so that a form module hands out the value of a key with its own type.
 */
public abstract class DataKey<V extends AbstractValue> extends AbstractDataKey implements FieldKey {

    private final ModuleNode module;
    private final byte type;
    private final Class<V> valueClass;
    private final String caption;

    protected DataKey(ModuleNode module, String key, byte type, Class<V> valueClass, String caption) {
        super(key);
        this.module = module;
        this.type = type;
        this.valueClass = valueClass;
        this.caption = caption;
        if (module != null) {
            module.addKey(this);
        }
    }

    public final ModuleNode getModule() {
        return module;
    }

    public final byte getType() {
        return type;
    }

    public final Class<V> getValueClass() {
        return valueClass;
    }

    public final String getCaption() {
        return caption;
    }

    /** The key string, as the name of the value (or table column) it stands for. */
    public final String getName() {
        return getKey();
    }

    /** The key string, as the id the value is looked up by. */
    public final String getId() {
        return getKey();
    }

    /** The class of the value the key stands for. */
    public final Class<V> getValueType() {
        return valueClass;
    }
}
