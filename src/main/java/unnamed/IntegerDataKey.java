package unnamed;

/**
 * Data key of a whole number (a Counter value).
 */
public class IntegerDataKey extends KeyNormalizer<Counter> {

    public IntegerDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 1, Counter.class, caption);
    }
}
