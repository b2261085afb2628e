package unnamed;

/**
 * Data key of a date (a DateValue value).
 */
public class DateDataKey extends KeyNormalizer<DateValue> {

    public DateDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 5, DateValue.class, caption);
    }
}
