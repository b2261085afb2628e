package unnamed;

import com.beltavia.app.tool.Disposable;

/**
 * Shows a valor number in groups of three digits with the Swiss thousands separator, for example
 * 1234567 as 1'234'567.
 */
class GroupedDigitsFormatter implements ValueTransformer, Disposable {

    private Item field;

    /**
     * Registers the formatter in the controller for the given field.
     */
    public GroupedDigitsFormatter(AppController controller, Item field) {
        this.field = field;
        controller.registerConverter(field.getKey(), field.getFieldName(), this);
    }

    @Override
    public void dispose() {
        field = null;
    }

    @Override
    public ValueRecord transform(ValueRecord valueRecord, Qualifier qualifier, ValueEntity entity, ScopeView scope) {
        Object value = valueRecord.getValue();
        if (value == null) {
            return valueRecord;
        }
        String digits = value instanceof Number ? String.valueOf(((Number) value).longValue()) : value.toString().trim();
        valueRecord.setValue(groupThousands(digits));
        return valueRecord;
    }

    /**
     * The digits in groups of three with the Swiss thousands separator; a text that is not a plain
     * run of digits is given back as it is.
     */
    static String groupThousands(String digits) {
        if (digits == null || !digits.matches("\\d{4,}")) {
            return digits;
        }
        StringBuilder sb = new StringBuilder(digits);
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '\'');
        }
        return sb.toString();
    }
}
