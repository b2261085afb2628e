/*
 * Keeps a MessageFormat text built from a pattern and a set of values, and rebuilds it on each
 * update of any of those values. The constructor formats once and then registers itself as update
 * listener on every value. dispose removes those listeners and drops the array, so the message
 * keeps its last text. With a non-negative row index, the one-based row number comes before the
 * values as argument {0}.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Хранитель форматированных сообщений. Перегенерирует сообщение при
 * изменении любого из связанных значений.
 *
 */
public class FormattedMessage implements Disposable, PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(FormattedMessage.class.getName());
    private AbstractValue[] values;
    private final String pattern;
    private final int rowIndex;
    private String message = "";

    public FormattedMessage(String pattern, AbstractValue... values) {
        this(pattern, -1, values);
    }

    public FormattedMessage(String pattern, int rowIndex, AbstractValue... values) {
        this.pattern = pattern;
        this.rowIndex = rowIndex;
        this.values = values;

        formatMessage();
        // Register listeners every time it is created
        registerListeners();
    }

    @Override
    public void dispose() {
        // The null check makes a second dispose do nothing.
        if (values != null) {
            // Unregister listeners when it is disposed
            unregisterListeners();
            values = null;
        }
    }

    private void formatMessage() {
        Object[] arguments;
        int offset = 0;
        if (rowIndex < 0) {
            arguments = new Object[values.length];
        } else {
            arguments = new Object[1 + values.length];
            // Set row index as first argument
            arguments[0] = String.valueOf(rowIndex + 1);
            // Shifts the value arguments by one. For example, rowIndex 2 with two values gives
            // {"3", v0, v1}, so the pattern refers to the values as {1} and {2}.
            offset = 1;
        }

        for (int i = offset; i < arguments.length; i++) {
            AbstractValue nextValue = values[i - offset];
            if (nextValue.isEmpty()) {
                // Empty column values format as 0 and other empty values as an empty string.
                if (nextValue instanceof AbstractColumn) {
                    arguments[i] = new Double(0);
                } else {
                    arguments[i] = "";
                }
            } else {
                arguments[i] = nextValue.getValue();
            }
        }
        this.message = MessageFormat.format(pattern, arguments);
    }

    private void registerListeners() {
        for (int i = 0; i < values.length; i++) {
            values[i].addUpdateListener(this);
        }
    }

    private void unregisterListeners() {
        for (int i = 0; i < values.length; i++) {
            values[i].removeUpdateListener(this);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        formatMessage();
    }

    public String getMessage() {
        return this.message;
    }

}
