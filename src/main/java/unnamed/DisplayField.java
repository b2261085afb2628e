package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Text value.
 */
public final class DisplayField extends AbstractValue {
    private static final Logger LOG = Logger.getLogger(DisplayField.class.getName());
    /**
     * The value.
     */
    private String value = "";

    private boolean transientFlag = false;

    private String displayName = null;

    private String label;

    private Captioned listener;

    /**
     * Instantiates a new text value.
     */
    public DisplayField() {
        super((byte) 9);
    }

    /**
     * Instantiates a new text value.
     *
     * @param text the text value for this entity
     */
    public DisplayField(final String text) {
        super((byte) 9, text);
    }

    /**
     * Instantiates a new text value.
     *
     * @param headerText the text value for this entity
     * @param amount       the value for this entity
     */
    public DisplayField(final String headerText, final String amount) {
        super((byte) 9, headerText);
        setString(amount);
    }

    /**
     * Instantiates a new text value.
     *
     * @param other the text value to clone
     */
    public DisplayField(final DisplayField other) {
        super(other);
        if (!other.isEmpty()) {
            setString(other.getStringValue());
        }
        // The layout flag is copied through the serializer after the text.
        markLayout(other.isExtra());
    }

    @Override
    public Object clone() {
        return new DisplayField(this);
    }

    @Override
    public AbstractValue duplicate() {
        // Unlike the numeric values, the copy keeps its text and nothing is reset.
        return (DisplayField) clone();
    }

    private DisplayField getParentField() {
        return (DisplayField) parent;
    }

    @Override
    public Object getValue() {
        if (isEmpty()) {
            return null;
        }

        // A triggered value shows the parent's text and ignores its own.
        if (isTriggered()) {
            return getParentField().getValue();
        }
        return value;
    }

    /**
     * Gets the string value.
     *
     * @return the string value
     */
    private String getStringValue() {
        if (isEmpty()) {
            return "";
        }

        if (isTriggered()) {
            return getParentField().getStringValue();
        }
        return value;
    }

    /**
     * Gets the string value or an empty string.
     *
     * @return the string value or an empty string
     */
    public String getValueOrEmpty() {
        if (isEmpty()) {
            return "";
        }
        return getStringValue();
    }

    /**
     * Sets the value to an object.
     *
     * @param object the value
     * @return true, if successful
     */
    @Override
    public boolean setValue(final Object object) {
        if (object instanceof String) {
            return setString((String) object);
        }
        // Only String, Double, Integer, Boolean and Date are converted. Long, Float or null reset
        // the value. Double 1.0 becomes "1.0".
        if (object instanceof Double) {
            return setString(String.valueOf(((Double) object).doubleValue()));
        }
        if (object instanceof Integer) {
            return setString(String.valueOf(((Integer) object).intValue()));
        }
        if (object instanceof Boolean) {
            return setString(String.valueOf(((Boolean) object).booleanValue()));
        }
        if (object instanceof Date) {
            return setString(StringUtils.formatDate((Date) object));
        }
        final boolean changed = !isEmpty();
        reset();
        return changed;
    }

    /**
     * Sets the value to an string.
     *
     * @param newValue the string value
     * @return true, if successful
     */
    public boolean setString(final String newValue) {
        final String oldValue = value;
        final boolean oldEnabled = enabled;

        // Text is trimmed, so "  a " is kept as "a". null and blank input both store "" and set
        // enabled.
        value = (newValue == null) ? "" : newValue.trim();
        enabled = (newValue == null) ? true : (value.trim().length() == 0);

        final boolean valueEquals = oldValue.equals(value);

        if (oldEnabled) {
            super.onValueChanged(null, value);
        } else {
            super.onValueChanged(oldValue, value);
        }
        // Returns true when enabled flips or the trimmed text differs, so setting "a " after "a"
        // returns false.
        if (oldEnabled != enabled) {
            return true;
        }
        return !valueEquals;
    }

    /**
     * Sets the value to an object without reporting a change.
     *
     * @param object the the object
     * @return true, if successful
     */
    @Override
    public boolean assignValue(final Object object) {
        // Uses the same conversions as setValue. Other types reset the value.
        if (object instanceof String) {
            return addString((String) object);
        }

        if (object instanceof Double) {
            return addString(String.valueOf(((Double) object).doubleValue()));
        }

        if (object instanceof Integer) {
            return addString(String.valueOf(((Integer) object).intValue()));
        }

        if (object instanceof Boolean) {
            return addString(String.valueOf(((Boolean) object).booleanValue()));
        }

        if (object instanceof Date) {
            return addString(StringUtils.formatDate((Date) object));
        }

        final boolean changed = !isEmpty();
        reset();
        return changed;
    }

    /**
     * Sets the value to a string without reporting a change.
     *
     * @param newValue the new string value
     * @return true, if successful
     */
    public boolean addString(final String newValue) {
        final String oldValue = value;
        final boolean oldEnabled = enabled;

        // Trims like setString. The result comes from fireValueUpdated.
        value = (newValue == null) ? "" : newValue.trim();
        enabled = (newValue == null) ? true : (value.trim().length() == 0);

        if (oldEnabled) {
            return fireValueUpdated(null, value);
        }
        return fireValueUpdated(oldValue, value);
    }

    @Override
    protected boolean isNumeric() {
        return true;
    }

    @Override
    protected void writeBody(final DataOutputStream writer) throws IOException {
        // Layout: text, a constant false, transient flag. writeUTF throws UTFDataFormatException
        // for text over 65535 encoded bytes.
        writer.writeUTF(getStringValue());
        writer.writeBoolean(false);
        writer.writeBoolean(isTransient());
        writer.flush();
    }

    @Override
    protected void readBody(final DataInputStream reader) {
        try {
            addString(reader.readUTF());
            // The constant boolean is read and dropped to keep the following field aligned.
            reader.readBoolean();
            transientFlag = reader.readBoolean();
        } catch (final IOException ex) {
            throw new IllegalStateException("Failed to read display field body", ex);
        }
    }
    @Override
    public boolean isExtra() {
        return getSerializer().isExtra();
    }
    @Override
    public void markLayout(final boolean readOnly) {
        getSerializer().setExtra(readOnly);
    }
    @Override
    public boolean isTransient() {
        // setUnused writes this same field, and readFrom restores it from the stream.
        return transientFlag;
    }

    @Override
    public void setUnused(final boolean note) {
        transientFlag = note;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public Captioned getListener() {
        return listener;
    }

    public void setListener(final Captioned listener) {
        this.listener = listener;
    }

    public String getText() {
        return getValueOrEmpty();
    }

    public String getDisplayText() {
        return getValueOrEmpty();
    }

    public boolean setText(final String text) {
        return setString(text);
    }

    public boolean applyText(final String text) {
        return setString(text);
    }

    public boolean display(final String text) {
        return setString(text);
    }
}
