package unnamed;

/**
 * Data key of a date (a DateField2 value).
 */
public class DateDataKey extends KeyNormalizer<DateField2> {

    public DateDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 5, DateField2.class, caption);
    }
}
