/*
 * A formatted text field that binds to either an AbstractColumn or a ValueRecord and keeps a
 * negative flag on that binding: a detached column, or a selected SelectableExtension on the
 * record. NumberFieldKeyAdapter reads the flag through canToggleSign, isSignable and
 * isNegativeFlagSet, and changes it with markNegative and unmarkNegative, both of which end in the
 * onCommit hook. Losing focus with blank text clears the flag again.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import com.beltavia.app.tool.StringUtils;

class NumberEditorField extends SelectingFormattedField implements FocusListener {

    private AbstractColumn cellValue;
    private ValueRecord valueHolder;

    /**
     * Package-private so NumberFieldKeyAdapter can read these fields directly.
     */
    boolean suppressKeys = false;
    boolean allowMinus = true;
    private boolean absoluteValues = false;

    public NumberEditorField() {

        super();
        addKeyListener(new NumberFieldKeyAdapter(this));
        addFocusListener(this);
    }

    /**
     * Requires a non-null value, whose getValue is read at once. Neither bind method clears the
     * other binding; where both are set, the sign queries check the record first.
     */
    public void bindCell(AbstractColumn value, boolean editable) {

        cellValue = value;
        setValue(absValue(cellValue.getValue()));
        setEditable(editable);
    }

    public void bindValue(ValueRecord value, boolean editable) {

        valueHolder = value;
        setValue(absValue(valueHolder.getValue()));
        setEditable(editable);
    }

    public void unbind() {

        cellValue = null;
        valueHolder = null;
    }

    public void commitEdit() throws ParseException {
        super.commitEdit();
    }

    /**
     * Only Double, Long, Float and Integer are converted; other types pass through unchanged.
     * Math.abs of Integer.MIN_VALUE or Long.MIN_VALUE stays negative, because the positive value
     * overflows.
     */
    private Object absValue(Object value) {

        if (value != null && absoluteValues) {

            if (value instanceof Double) {
                value = new Double(Math.abs(((Double) value).doubleValue()));

            } else if (value instanceof Long) {
                value = new Long(Math.abs(((Long) value).longValue()));

            } else if (value instanceof Float) {
                value = new Float(Math.abs(((Float) value).floatValue()));

            } else if (value instanceof Integer) {
                value = new Integer(Math.abs(((Integer) value).intValue()));
            }
        }

        return value;
    }

    public void setMinusAllowed(boolean allow) {
        allowMinus = allow;
    }

    public void setAbsoluteValues(boolean absolute) {
        absoluteValues = absolute;
    }

    public void setKeysSuppressed(boolean suppress) {
        suppressKeys = suppress;
    }

    /**
     * Sets the negative flag on whichever binding exists: a column is detached, a record's
     * SelectableExtension is selected.
     */
    final void markNegative() {

        if (cellValue != null) {
            cellValue.detach();
        }
        if (valueHolder != null) {
            SelectableExtension selected = valueHolder.get(SelectableExtension.class);

            if (selected != null) {
                selected.setSelected(true);
            }
        }

        onCommit();
    }

    final void unmarkNegative() {

        if (cellValue != null) {
            cellValue.attach();
        }
        if (valueHolder != null) {
            SelectableExtension selected = valueHolder.get(SelectableExtension.class);

            if (selected != null) {
                selected.setSelected(false);
            }
        }

        onCommit();
    }

    public void onCommit() {
        // Intentionally empty to be overridden as necessary
    }

    /**
     * True only when a binding can take the flag and does not have it yet. A record without a
     * SelectableExtension, or an unbound field, gives false.
     */
    boolean canToggleSign() {

        if (valueHolder != null) {
            SelectableExtension selected = valueHolder.get(SelectableExtension.class);

            if (selected != null) {
                return !selected.isSelected();

            } else {
                return false;
            }
        } else if (cellValue != null) {
            return !cellValue.isDetached();
        }

        return false;
    }

    /**
     * A record counts when it has a SelectableExtension, and a column counts when it is connected.
     */
    boolean isSignable() {

        if (valueHolder != null) {
            return (valueHolder.get(SelectableExtension.class) != null);

        } else if (cellValue != null) {
            return cellValue.isConnected();
        }

        return false;
    }

    /**
     * A record without SelectableExtension falls through and reports false.
     */
    boolean isNegativeFlagSet() {

        if (valueHolder != null) {
            SelectableExtension selected = valueHolder.get(SelectableExtension.class);

            if (selected != null) {
                return selected.isSelected();

            }
        } else if (cellValue != null) {
            return cellValue.isDetached();
        }

        return false;
    }

    /**
     * Reports the bound value's read-only state rather than the editor's flag, and false when
     * nothing is bound.
     */
    boolean isReadOnly() {

        if (valueHolder != null) {
            return valueHolder.isReadOnly();

        } else if (cellValue != null) {
            return cellValue.isReadOnly();
        }

        return false;
    }

    public void focusGained(FocusEvent fe) {
        // Intentionally empty to be overridden as necessary
    }

    public void focusLost(FocusEvent fe) {

        // Blank text means nothing was kept, so the negative flag set by the first key is removed
        // again.
        if (!isReadOnly() && isSignable() && isNegativeFlagSet()) {
            String text = getText();

            if (StringUtils.isBlank(text)) {
                unmarkNegative();
            }
        }
    }
}
