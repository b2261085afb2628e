package unnamed;

import com.beltavia.app.tool.Disposable;

/**
 * Shows a valor number as its digits only, without separators or blanks, for example 1'234'567 as
 * 1234567.
 */
class DigitsOnlyFormatter implements ValueTransformer, Disposable {

    private Item field;

    /**
     * Registers the formatter in the controller for the given field.
     */
    public DigitsOnlyFormatter(AppController controller, Item field) {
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
        if (value instanceof Number) {
            valueRecord.setValue(String.valueOf(((Number) value).longValue()));
        } else if (value != null) {
            valueRecord.setValue(value.toString().replaceAll("\\D", ""));
        }
        return valueRecord;
    }
}
