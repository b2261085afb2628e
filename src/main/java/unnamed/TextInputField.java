package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field for a text of the form data. Bound to a value record it shows the record's text and
 * writes the typed text back when it loses the focus and tells its value listeners; while empty it
 * shows its hint in grey.
 */
public class TextInputField extends JTextField implements BindableRow, FieldEditor {

    private ValueRecord model;

    private String hint;

    private String cleanerName;

    private boolean groupingEnabled;

    private boolean locked;

    private final ChangeDispatcher listeners = new ChangeDispatcher();

    private final ExtensionMap extensions = new ExtensionMap();

    public TextInputField() {
        this(null, false);
    }

    public TextInputField(String name) {
        this(name, false);
    }

    /**
     * @param trimmed
     *            true when the text is written back without leading and trailing blanks
     */
    public TextInputField(String name, boolean trimmed) {
        setName(name);
        this.cleanerName = trimmed ? "TrimCleaner" : null;
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                commit();
            }
        });
    }

    void commit() {
        if (model != null && !locked && isEditable()) {
            model.setValue(clean(getText()));
            listeners.fire(this);
        }
    }

    /**
     * The text as the named cleaner leaves it: the valor number cleaner drops blanks and the
     * thousands separators, the trim cleaner the outer blanks.
     */
    private String clean(String text) {
        if (text == null || cleanerName == null) {
            return text;
        }
        if ("ValorNumberCleaner".equals(cleanerName)) {
            return text.replaceAll("[\\s']", "");
        }
        return text.trim();
    }

    public void bindModel(ValueRecord record) {
        this.model = record;
        if (record != null) {
            Object value = record.getValue();
            setText(value == null ? "" : value.toString());
            setCaretPosition(0);
            if (!locked) {
                setEditable(!record.isReadOnly());
            }
        }
    }

    public void bindValue(ValueRecord record) {
        bindModel(record);
    }

    public void applyModel(ValueRecord record) {
        bindModel(record);
    }

    /**
     * The hint shown while the field is empty.
     */
    public void setStyle(String hint) {
        this.hint = hint;
        repaint();
    }

    /**
     * The path of the text in the form data.
     */
    public void setPropertyPath(String path) {
        putClientProperty("propertyPath", path);
    }

    /**
     * The position of the field in the focus order of its panel.
     */
    public void setTabIndex(int index) {
        putClientProperty("tabIndex", Integer.valueOf(index));
    }

    /**
     * With grouping, a number typed into the field is shown with thousands separators.
     */
    public void setGroupingEnabled(boolean enabled) {
        this.groupingEnabled = enabled;
    }

    public void setCleanerName(String name) {
        this.cleanerName = name;
    }

    /**
     * At most this many characters can be typed; 0 means no limit.
     */
    public void setMaxLength(final int maxLength) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                int newLength = fb.getDocument().getLength() - length + (text == null ? 0 : text.length());
                if (maxLength <= 0 || newLength <= maxLength) {
                    super.replace(fb, offset, length, text, attrs);
                }
            }

            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                replace(fb, offset, 0, text, attr);
            }
        });
    }

    /**
     * The display flags of the form definition for this field.
     */
    public void setFlags(int flags) {
        putClientProperty("flags", Integer.valueOf(flags));
    }

    /**
     * A locked field shows its text but can't be edited.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        setEditable(!locked);
    }

    @Override
    public void setText(String text) {
        if (groupingEnabled && text != null && text.matches("\\d{4,}")) {
            StringBuilder sb = new StringBuilder(text);
            for (int i = sb.length() - 3; i > 0; i -= 3) {
                sb.insert(i, '\'');
            }
            text = sb.toString();
        }
        super.setText(text);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (hint != null && getText().length() == 0 && !hasFocus()) {
            Insets in = getInsets();
            g.setColor(Color.GRAY);
            g.drawString(hint, in.left, in.top + g.getFontMetrics().getAscent());
        }
    }

    /** The position in the focus order set by setTabIndex, -1 for none. */
    @Override
    public int getIndex() {
        Object index = getClientProperty("tabIndex");
        return index instanceof Integer ? ((Integer) index).intValue() : -1;
    }

    /** The path of the bound text, set by setPropertyPath. */
    @Override
    public String getKey() {
        return (String) getClientProperty("propertyPath");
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
        setText(item == null ? "" : item.toString());
    }

    @Override
    public Object getItem() {
        return clean(getText());
    }

    @Override
    public void setDataSource(ValueRecord record) {
        bindModel(record);
    }

    /** Whether the text may be left empty; the field keeps no rule of its own on it. */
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
