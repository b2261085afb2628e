/*
 * Edits and renders numeric table cells. Editing goes through a NumberEditorField whose formatter
 * factory is built from the rounding type: a grouping-free NumericOnlyFormatter handles typing and
 * a plain NumberFormatter handles display. The cell value is bound to the field and read back
 * through commitText. Bounds come from the constructor, but a record's NumericField can override
 * them for one cell through updateFormatters. Rendering formats the value with the field's
 * formatter, passes the text through the table's default String renderer and copies it into a
 * reused label styled by the base class.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.NumberFormatter;

public class NumberCellEditor extends BaseCellEditor {

    private static final Logger logger = Logger.getLogger(NumberCellEditor.class.getName());

    private boolean allowNegative = true;
    /**
     * An id from RoundingType. It selects the display format and is pushed into FractionValue and
     * NumberValue cells before they are shown or edited.
     */
    private int roundType = RoundingType.NOT_ROUND.getId();
    private boolean enabled = true;
    /**
     * When true, commitText rewrites a typed number as its negative, and the field shows stored
     * values as absolute values.
     */
    private boolean makeNegative = false;
    private boolean bold = false;

    private NumberEditorField textField;
    private JLabel label;
    private EditorKeyAdapter keyHandler;

    /**
     * Zero or less means no digit limit; a positive value gives the field a LimitedDocument.
     */
    private int maxDigits = 0;
    /**
     * NaN means no bound. This pair applies to the whole editor; the cell pair is read from the
     * edited record and takes precedence.
     */
    private double minValue = Double.NaN;
    private double maxValue = Double.NaN;
    private double cellMinValue = Double.NaN;
    private double cellMaxValue = Double.NaN;

    public NumberCellEditor(int roundType, boolean enabled, boolean bold) {
        this(roundType, enabled, bold, false, true);
    }

    public NumberCellEditor(int roundType, boolean enabled, boolean bold, boolean makeNegative, boolean allowNegative) {
        // Integer rounding aligns left and every other rounding aligns right; no digit limit or
        // bounds are set.
        this(roundType, enabled, bold, makeNegative, allowNegative, roundType == RoundingType.ROUND_INTEGER.getId() ? SwingConstants.LEFT : SwingConstants.RIGHT, 0, Double.NaN, Double.NaN);
    }

    public NumberCellEditor(int roundType, boolean enabled, boolean bold, boolean makeNegative, boolean allowNegative, int alignment, int maxDigits, double minValue, double maxValue) {
        textField = new NumberEditorField();
        label = new JLabel();
        keyHandler = new EditorKeyAdapter(this);

        this.allowNegative = allowNegative;
        this.makeNegative = makeNegative;
        this.roundType = roundType;
        this.enabled = enabled;
        this.bold = bold;
        this.maxDigits = maxDigits;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // This must run after allowNegative, minValue and maxValue are set, because
        // createEditFormatter reads them.
        installFormatter(this.roundType);

        // The read-only state is read only once, here; later setReadOnly calls do not change key
        // suppression.
        textField.setKeysSuppressed(isReadOnly());
        textField.setMinusAllowed(allowNegative);
        textField.setAbsoluteValues(makeNegative);
        // On focus loss, parsable text is committed; otherwise the field reverts to its last valid
        // value.
        textField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        textField.setBorder(getCompoundBorder());
        label.setBorder(getDefaultBorder());

        textField.setHorizontalAlignment(alignment);
        label.setHorizontalAlignment(alignment);

        // Enter fires actionPerformed, which stops editing and moves forward; keyHandler covers
        // Tab and Escape.
        textField.addActionListener(this);
        textField.addKeyListener(keyHandler);
        label.setOpaque(true);

        if (this.maxDigits > 0) {
            // The digit limit always uses integer mode, so only digits before the decimal
            // separator count.
            textField.setDocument(new LimitedDocument(this, this.maxDigits, true));
        }
    }

    public void alignRight() {
        textField.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public void setLabelBorder(Border border) {

        // Uses the same two-pixel horizontal padding as the base class borders, placed inside the
        // given border.
        Border space = BorderFactory.createEmptyBorder(0, 2, 0, 2);
        label.setBorder(BorderFactory.createCompoundBorder(border, space));
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // The cell is recorded first so that Enter and Tab in the field know which cell to leave.
        setCellLocation(table, row, column);

        if (isColorsEnabled()) {
            textField.setBackground(getEditBackground(table));
            textField.setForeground(getEditForeground(table));
        }
        // Clearing the per-cell bounds keeps bounds from an earlier record out of a non-record
        // edit.
        if (!(value instanceof ValueRecord)) {
            cellMinValue = Double.NaN;
            cellMaxValue = Double.NaN;
            updateFormatters();
        }
        if (value instanceof AbstractColumn) {
            AbstractColumn col = (AbstractColumn) value;
            if (col instanceof FractionValue) {
                ((FractionValue) col).setRounding(roundType);
            }

            textField.bindCell(col, isEditable(col));

        } else if (value instanceof ValueRecord) {
            ValueRecord valueHolder = (ValueRecord) value;
            // A record without a NumericField falls back to the editor-wide bounds.
            NumericField valueField = valueHolder.get(NumericField.class);

            if (valueField != null) {
                ((NumberValue) valueField).setRoundType(roundType);
                cellMinValue = valueField.getMin();
                cellMaxValue = valueField.getMax();

            } else {
                cellMinValue = Double.NaN;
                cellMaxValue = Double.NaN;
            }

            // The formatter is refreshed after the record's bounds are read, so it clamps with
            // them before the value is bound.
            updateFormatters();
            textField.bindValue(valueHolder, isEditable(valueHolder));

        } else {
            // With no binding, the sign-toggle key handling has nothing to mark.
            textField.unbind();
            textField.setValue(value);
        }

        return textField;
    }

    private void updateFormatters() {

        DefaultFormatterFactory factory = (DefaultFormatterFactory) textField.getFormatterFactory();
        // This cast relies on installFormatter having put a NumericOnlyFormatter in the edit slot.
        NumericOnlyFormatter formatter = (NumericOnlyFormatter) factory.getEditFormatter();

        // Each side is chosen separately. Example: editor bounds 0 and 100 with record bounds NaN
        // and 50 give the formatter 0 and 50.
        if (!Double.isNaN(cellMinValue)) {
            formatter.setMinValue(cellMinValue);

        } else {
            formatter.setMinValue(minValue);
        }

        if (!Double.isNaN(cellMaxValue)) {
            formatter.setMaxValue(cellMaxValue);

        } else {
            formatter.setMaxValue(maxValue);
        }
    }

    public Object getCellEditorValue() {

        commitText();
        return textField.getValue();
    }

    /**
     * Empty text becomes a null value. With makeNegative set, the display formatter parses the
     * text and the edit formatter writes back the negated absolute value, so "12.5" becomes
     * "-12.5" before commitEdit parses it into the value.
     */
    public void commitText() {

        if (textField.getText().length() == 0) {
            textField.setValue(null);

        } else if (makeNegative) {

            DefaultFormatterFactory dff = (DefaultFormatterFactory) textField.getFormatterFactory();
            JFormattedTextField.AbstractFormatter textFormatter = dff.getDisplayFormatter();
            JFormattedTextField.AbstractFormatter valueFormatter = dff.getEditFormatter();
            Number number = null;
            Double doubleObject = null;

            try {
                // A parse or cast failure leaves doubleObject null, so the text is committed
                // unchanged.
                number = (Number) textFormatter.stringToValue(textField.getText());
                doubleObject = new Double(number.doubleValue());

            } catch (ParseException ex) {
                logger.log(Level.WARNING, "NumberCell.commitEdit. Point 1. Error: " + ex);

            } catch (ClassCastException ex) {
                logger.log(Level.WARNING, "NumberCell.commitEdit. Point 2. Error: " + ex);
            }

            if (doubleObject != null) {
                try {
                    Document doc = textField.getDocument();
                    // The old text is removed before the negated text is written.
                    doc.remove(0, doc.getLength());
                    textField.setText(valueFormatter.valueToString(new Double(-Math.abs(doubleObject.doubleValue()))));

                } catch (Exception ex) {
                    logger.log(Level.WARNING, "NumberCell.commitEdit. Point 3. Error: " + ex);
                }
            }

            textFormatter = null;
            valueFormatter = null;
            doubleObject = null;
        }

        try {
            // A ParseException leaves the field's value unchanged; empty text was already set to
            // null above.
            textField.commitEdit();

        } catch (java.text.ParseException e) {
            // Intentionally empty
        }
    }

    private void installFormatter(int roundType) {

        NumberFormatter textFormatter = createFormatter(roundType);
        NumberFormatter valueFormatter = createEditFormatter(roundType);

        // Default and display share one formatter; only the edit formatter drops grouping and
        // restricts input.
        DefaultFormatterFactory factory = new DefaultFormatterFactory(
                textFormatter, //DEFAULT_FORMATTER
                textFormatter, //DISPLAY_FORMATTER
                valueFormatter); //EDIT_FORMATTER

        textField.setFormatterFactory(factory);
    }

    /**
     * Integer rounding uses an integer format without grouping. The other types fix the number of
     * fraction digits. For example, in a locale with '.' as the separator, ROUND_TO_0_1 shows 3.1
     * as 3.10 and ROUND_TO_0_0_1 shows it as 3.100.
     */
    private static NumberFormat createFormat(int roundType) {

        RoundingType rt = RoundingType.fromId(roundType);
        NumberFormat result;

        if (rt == RoundingType.ROUND_INTEGER) {
            result = NumberFormat.getIntegerInstance();
            result.setGroupingUsed(false);

        } else {
            result = NumberFormat.getInstance();

            switch (rt) {
                case NOT_ROUND: {
                    result.setMinimumFractionDigits(0);
                    result.setMaximumFractionDigits(10);
                    break;
                }
                case ROUND_FLOOR: {
                    result.setMinimumFractionDigits(0);
                    result.setMaximumFractionDigits(10);
                    break;
                }
                case ROUND_TO_1: {
                    result.setMaximumFractionDigits(1);
                    result.setMinimumFractionDigits(1);
                    break;
                }
                case ROUND_TO_0: {
                    result.setMaximumFractionDigits(0);
                    // Only the maximum is set, so 7.6 is shown as 8.
                    break;
                }
                case ROUND_INTEGER: {
                    result.setMinimumFractionDigits(0);
                    result.setMaximumFractionDigits(10);
                    break;
                }
                case ROUND_TO_0_5: {
                    result.setMaximumFractionDigits(2);
                    result.setMinimumFractionDigits(2);
                    break;
                }
                case ROUND_TO_0_1: {
                    result.setMaximumFractionDigits(2);
                    result.setMinimumFractionDigits(2);
                    break;
                }
                case ROUND_TO_0_0_1: {
                    result.setMaximumFractionDigits(3);
                    result.setMinimumFractionDigits(3);
                    break;
                }
                case ROUND_TO_0_0_0_1: {
                    result.setMaximumFractionDigits(4);
                    result.setMinimumFractionDigits(4);
                    break;
                }
            }
        }

        return result;
    }

    private NumberFormatter createFormatter(int roundType) {

        return new NumberFormatter(createFormat(roundType));
    }

    private NumberFormatter createEditFormatter(int roundType) {

        NumericOnlyFormatter result = null;
        NumberFormat format = createFormat(roundType);
        format.setGroupingUsed(false);

        // The one-argument formatter allows no negatives, so integer rounding ignores
        // allowNegative.
        if (roundType == RoundingType.ROUND_INTEGER.getId()) {
            result = new NumericOnlyFormatter(format);

        } else {
            result = new NumericOnlyFormatter(format, allowNegative);
        }

        // An unset bound keeps the formatter's NaN default.
        if (!Double.isNaN(minValue)) {
            result.setMinValue(minValue);
        }

        if (!Double.isNaN(maxValue)) {
            result.setMaxValue(maxValue);
        }

        return result;
    }

    /**
     * Renders through the table's default String renderer so selection and focus look the same as
     * in other cells, then copies only its text into this editor's own label.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        boolean red = false;
        int align = 0;

        if (value instanceof ValueRecord) {
            boolean req = ((ValueRecord) value).isReadOnly();
        }

        if (value instanceof AbstractValue) {
            if (value instanceof FractionValue) {
                ((FractionValue) value).setRounding(roundType);
            }
            // If the cell is editable, a triggered value is drawn in gray further down.
            red = ((AbstractValue) value).isTriggered();
            value = ((AbstractValue) value).getValue();

        } else if (value instanceof ValueRecord) {
            ValueRecord valueHolder = (ValueRecord) value;
            NumericField field = valueHolder.get(NumericField.class);

            if (field != null) {
                ((NumberValue) field).setRoundType(roundType);
            }

            SelectableExtension selCell = valueHolder.get(SelectableExtension.class);

            if (selCell != null) {
                // For records, red means the SelectableExtension is not selected.
                red = !selCell.isSelected();
            }
            value = valueHolder.getValue();
        }

        String text = "";
        try {
            // Uses the edit field's current formatter; a ParseException leaves the text empty.
            text = textField.getFormatter().valueToString(value);

        } catch (java.text.ParseException e) {
            // Intentionally empty
        }

        Component comp = table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);

        if (comp instanceof JLabel) {
            if (allowNegative) {
                label.setText(((JLabel) comp).getText());

            } else {
                // Every minus sign is removed, so "-5" is shown as "5".
                label.setText(((JLabel) comp).getText().replaceAll("-", ""));
            }

            label.setEnabled(enabled);
            styleLabel(label, table, isSelected);

            if (bold) {
                Font f = (label.getFont()).deriveFont(Font.BOLD);
                label.setFont(f);
            }

            // Set after styleLabel so the gray overrides the styled foreground.
            if (red && !isReadOnly() && table.isCellEditable(row, column)) {
                label.setForeground(Color.GRAY);
            }

            return label;
        }

        return comp;
    }

    /**
     * Only locking has an effect: it turns color handling off, and passing false changes nothing.
     */
    public void setLocked(boolean locked) {

        if (locked) {
            setColorsEnabled(false);
        }
    }
}
