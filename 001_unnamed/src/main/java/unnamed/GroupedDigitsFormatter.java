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
        // Only a plain run of digits is grouped; anything else is shown as it is.
        if (digits.matches("\\d{4,}")) {
            StringBuilder sb = new StringBuilder(digits);
            for (int i = sb.length() - 3; i > 0; i -= 3) {
                sb.insert(i, '\'');
            }
            valueRecord.setValue(sb.toString());
        }
        return valueRecord;
    }
}
