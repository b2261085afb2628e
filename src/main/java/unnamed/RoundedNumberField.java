package unnamed;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field for an amount that is rounded as its RoundingType says and shown with the Swiss
 * thousands separator. Bound to a value record it shows the record's value and writes the rounded
 * number back when it loses or passes on the focus, and tells its value listeners.
 */
public class RoundedNumberField extends JTextField implements BindableRow, FieldEditor {

    private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols();

    static {
        SYMBOLS.setDecimalSeparator('.');
        SYMBOLS.setGroupingSeparator('\'');
    }

    private RoundingType rounding = RoundingType.NOT_ROUND;

    private boolean grouping = true;

    private int maxLength;

    private Number value;

    private ValueRecord model;

    private String caption;

    private String styleName;

    private boolean locked;

    private int flags;

    private boolean formatting;

    private int index = -1;

    private final ChangeDispatcher listeners = new ChangeDispatcher();

    private final ExtensionMap extensions = new ExtensionMap();

    public RoundedNumberField() {
        this(null, RoundingType.NOT_ROUND);
    }

    public RoundedNumberField(String name) {
        this(name, RoundingType.NOT_ROUND);
    }

    public RoundedNumberField(String name, RoundingType rounding) {
        this(name, rounding, 0);
    }

    public RoundedNumberField(String name, RoundingType rounding, int maxLength) {
        this(name, rounding, maxLength, true);
    }

    public RoundedNumberField(String name, RoundingType rounding, int maxLength, boolean grouping) {
        setName(name);
        this.rounding = rounding == null ? RoundingType.NOT_ROUND : rounding;
        this.grouping = grouping;
        setHorizontalAlignment(SwingConstants.RIGHT);
        ((AbstractDocument) getDocument()).setDocumentFilter(new LengthFilter());
        setMaxLength(maxLength);
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                commit();
            }
        });
    }

    /**
     * Takes the typed text as the value, shows it rounded and writes it to the bound record.
     */
    void commit() {
        if (locked || !isEditable()) {
            return;
        }
        setValueFromObject(getText());
        if (model != null) {
            model.setValue(getSignedValue());
            listeners.fire(this);
        }
    }

    /** Tab or Enter (the panel's forward keys) takes the value also where no other field takes the focus. */
    @Override
    public void transferFocus() {
        commit();
        super.transferFocus();
    }

    public void bindModel(ValueRecord record) {
        this.model = record;
        if (record != null) {
            setValueFromObject(record.getValue());
            if (!locked) {
                setEditable(!record.isReadOnly());
            }
        }
    }

    public ValueRecord getModel() {
        return model;
    }

    /**
     * Sets the value from a number or a number text; null or text that is no number clears it.
     */
    public void setValueFromObject(Object obj) {
        if (obj instanceof Number) {
            setValue((Number) obj);
        } else if (obj != null && obj.toString().trim().length() > 0) {
            String text = obj.toString().trim().replace("'", "").replace(",", ".");
            ParsePosition pos = new ParsePosition(0);
            Number n = new DecimalFormat("#0.#########", SYMBOLS).parse(text, pos);
            setValue(pos.getIndex() == text.length() ? n : null);
        } else {
            setValue((Number) null);
        }
    }

    public void setValue(Number number) {
        Number old = value;
        this.value = number == null ? null : round(number.doubleValue());
        formatting = true;
        try {
            super.setText(value == null ? "" : format(value.doubleValue()));
        } finally {
            formatting = false;
        }
        firePropertyChange("value", old, value);
    }

    public Object getValue() {
        return value;
    }

    /**
     * The rounded value, or null when the field is empty.
     */
    public Number getNumberValue() {
        return value;
    }

    /**
     * The value as a Double (which keeps its sign), or null when the field is empty.
     */
    public Object getSignedValue() {
        return value == null ? null : Double.valueOf(value.doubleValue());
    }

    private Double round(double d) {
        double step = RoundingType.getStep(rounding);
        if (step == 0) {
            return Double.valueOf(d);
        }
        if (rounding == RoundingType.ROUND_FLOOR) {
            return Double.valueOf(Math.floor(d));
        }
        BigDecimal steps = BigDecimal.valueOf(d).divide(new BigDecimal(Double.toString(step)), 0, BigDecimal.ROUND_HALF_UP);
        return Double.valueOf(steps.multiply(new BigDecimal(Double.toString(step))).doubleValue());
    }

    private String format(double d) {
        return NumberFormats.createDisplayFormat(rounding.getId(), grouping, false, 0).format(d);
    }

    public void setRounding(RoundingType rounding) {
        this.rounding = rounding == null ? RoundingType.NOT_ROUND : rounding;
        setValue(value);
    }

    public void setRoundingType(RoundingType rounding) {
        setRounding(rounding);
    }

    public void setGrouping(boolean grouping) {
        this.grouping = grouping;
        setValue(value);
    }

    /**
     * At most this many characters can be typed; 0 means no limit.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * The path of the value in the form data that this field shows.
     */
    public void setSuffix(String path) {
        this.caption = path;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * The unit or hint shown beside the amount, e.g. "CHF"; it is the tool tip while no other is
     * set.
     */
    public void setStyleName(String styleName) {
        this.styleName = styleName;
        if (getToolTipText() == null) {
            super.setToolTipText(styleName);
        }
    }

    /**
     * A locked field shows its value but can't be edited or focused.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        setEditable(!locked);
        setFocusable(!locked);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setVisibleFlag(boolean visible) {
        setVisible(visible);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setColumnCount(int columns) {
        setColumns(columns);
    }

    private final class LengthFilter extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
            replace(fb, offset, 0, text, attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            int newLength = fb.getDocument().getLength() - length + (text == null ? 0 : text.length());
            if (formatting || maxLength <= 0 || newLength <= maxLength) {
                super.replace(fb, offset, length, text, attrs);
            }
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    /** The position of the field in the focus order of its panel. */
    public void setIndex(int index) {
        this.index = index;
    }

    /** The path of the bound value, set as the suffix. */
    @Override
    public String getKey() {
        return getCaption();
    }

    @Override
    public <T extends Extension> T getExtension(Class<T> kind) {
        return extensions.get(kind);
    }

    @Override
    public void addListener(ValueListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(ValueListener listener) {
        listeners.removeListener(listener);
    }

    /* As the editor of an editable combo box. */

    @Override
    public Component getEditorComponent() {
        return this;
    }

    @Override
    public void setItem(Object item) {
        setValueFromObject(item);
    }

    @Override
    public Object getItem() {
        return getValue();
    }

    @Override
    public void setDataSource(ValueRecord record) {
        bindModel(record);
    }

    /** Whether the value may be left empty; the field keeps no rule of its own on it. */
    @Override
    public void setNullable(boolean nullable) {
        putClientProperty("nullable", Boolean.valueOf(nullable));
    }

    /** The text as typed. */
    @Override
    public String getPattern() {
        return getText();
    }

    @Override
    public void dispose() {
        model = null;
    }
}
