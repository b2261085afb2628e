package unnamed;

import java.beans.PropertyChangeListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Text value, optionally with a list of allowed keys and their labels (type 3, or 8 where several
 * values may be chosen). An empty text counts as unset. While triggered, reads go to the parent.
 */
public class ComboValue extends AbstractValue {

    private String text = "";
    private String[] items;
    private String[] labels;
    private int itemIndex = -1;
    private boolean indexed;
    private boolean fixed;
    private boolean loaded;
    private boolean sealed;
    private boolean transientFlag;
    private short kind;
    private int maxLength = -1;
    private Object data;
    private Captioned labelProvider;

    public ComboValue() {
        super((byte) 3);
    }

    public ComboValue(String name) {
        super((byte) 3, name);
    }

    /** A value of the name that holds the text. */
    public ComboValue(String name, String text) {
        this(name);
        setText(text);
    }

    public ComboValue(String name, boolean multiple) {
        super(multiple ? (byte) 8 : (byte) 3, name);
        indexed = multiple;
    }

    public ComboValue(ComboValue copy) {
        super(copy);
        items = copy.items;
        labels = copy.labels;
        indexed = copy.indexed;
        fixed = copy.fixed;
        loaded = copy.loaded;
        sealed = copy.sealed;
        setMultiline(copy.isMultiline());
        kind = copy.kind;
        maxLength = copy.maxLength;
        data = copy.data;
        if (!copy.isNull()) {
            setText(copy.getText());
            itemIndex = copy.itemIndex;
        }
    }

    public Object clone() {
        return new ComboValue(this);
    }

    public AbstractValue duplicate() {
        ComboValue duplicate = (ComboValue) clone();
        duplicate.reset();
        return duplicate;
    }

    private ComboValue getParentValue() {
        return (ComboValue) parent;
    }

    public Object getValue() {
        if (isNull()) {
            return null;
        }
        return getText();
    }

    public String getText() {
        if (isTriggered() && parent != null) {
            return getParentValue().getText();
        }
        return text;
    }

    /**
     * Sets the text with notification; the item with that key, if any, becomes selected.
     */
    public boolean setValue(Object object) {
        return setText(object == null ? null : object.toString());
    }

    public boolean setText(String newText) {
        String previous = text;
        boolean previousEnabled = enabled;
        text = newText == null ? "" : newText;
        enabled = text.length() == 0;
        itemIndex = indexOfItem(text);
        if (isTriggered() && parent != null && !text.equals(getParentValue().getText())) {
            detach();
        }
        onValueChanged(previousEnabled ? null : previous, text);
        return previousEnabled != enabled || !previous.equals(text);
    }

    public boolean assignValue(Object object) {
        String previous = text;
        boolean previousEnabled = enabled;
        text = object == null ? "" : object.toString();
        enabled = text.length() == 0;
        itemIndex = indexOfItem(text);
        return fireValueUpdated(previousEnabled ? null : previous, text);
    }

    public boolean applyText(String newText) {
        return setText(newText);
    }

    public void clear() {
        reset();
    }

    public void refresh(boolean stay) {
        text = "";
        itemIndex = -1;
        super.refresh(stay);
    }

    public boolean isEmptyValue() {
        return getText().trim().length() == 0;
    }

    /**
     * Whether the given object differs from the text held (null stands for the empty text).
     */
    public boolean differsFrom(Object other) {
        String o = other == null ? "" : other.toString();
        return !o.equals(getText());
    }

    /** Whether its own text (not a parent's) is the given one (null stands for the empty text). */
    protected boolean holds(Object value) {
        return text.equals(value == null ? "" : value.toString());
    }

    /**
     * The label of the selected item; the text itself where there is none. A value with a label
     * provider shows the provider's label, asked anew each time (an empty text for none).
     */
    public String getDisplayText() {
        if (labelProvider != null) {
            String label = labelProvider.getLabel();
            return label == null ? "" : label;
        }
        String t = getText();
        int i = indexOfItem(t);
        if (i >= 0 && labels != null && i < labels.length && labels[i] != null) {
            return labels[i];
        }
        return t;
    }

    public String getDisplayValue() {
        return getDisplayText();
    }

    /** Sets the provider the value's display text is asked from (see getDisplayText). */
    public void setLabelProvider(Captioned provider) {
        labelProvider = provider;
    }

    private int indexOfItem(String key) {
        if (items == null || key == null) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (key.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects the item at the index (its key becomes the text); an index outside the list clears
     * the value.
     */
    public boolean selectIndex(int index) {
        if (items == null || index < 0 || index >= items.length) {
            boolean changed = !isNull();
            reset();
            return changed;
        }
        return setText(items[index]);
    }

    public boolean selectIndex(Integer index) {
        return selectIndex(index == null ? -1 : index.intValue());
    }

    public int getItemIndex() {
        if (isTriggered() && parent != null) {
            return getParentValue().getItemIndex();
        }
        return itemIndex;
    }

    /**
     * Selects the item at the index (its key becomes the text; an index outside the list clears
     * it) and notifies where the text changes, as setText does: a caller that assigns the same text
     * next (ValueSync) finds it unchanged. A value without a list only keeps the index.
     */
    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
        if (items != null) {
            String previous = text;
            boolean previousEnabled = enabled;
            text = itemIndex >= 0 && itemIndex < items.length ? items[itemIndex] : "";
            enabled = text.length() == 0;
            if (!previous.equals(text)) {
                onValueChanged(previousEnabled ? null : previous, text);
            }
        }
    }

    public String[] getItems() {
        return items;
    }

    public String[] getLabels() {
        return labels;
    }

    public String[] getAllowedKeys() {
        return items;
    }

    public String[] getAllowedValues() {
        return labels;
    }

    public boolean hasValueList() {
        return items != null && items.length > 0;
    }

    /**
     * Sets the allowed keys and their labels and notifies; a sealed value keeps its list.
     */
    public void setOptions(String[] keys, String[] newLabels) {
        if (setOptionsInternal(keys, newLabels, true)) {
            fireUpdated();
        }
    }

    public void setOptionsQuiet(String[] keys, String[] newLabels) {
        setOptionsInternal(keys, newLabels, false);
    }

    /**
     * Labels first, then keys, as the sheet extensions hand them over.
     */
    public void setOptionArrays(String[] newLabels, String[] keys) {
        setOptions(keys, newLabels);
    }

    public boolean setOptionsInternal(String[] keys, String[] newLabels, boolean markLoaded) {
        if (sealed) {
            return false;
        }
        boolean changed = !Arrays.equals(items, keys) || !Arrays.equals(labels, newLabels);
        items = keys;
        labels = newLabels == null ? keys : newLabels;
        itemIndex = indexOfItem(text);
        if (markLoaded) {
            loaded = true;
        }
        return changed;
    }

    /**
     * From now on the list of allowed keys stays as it is.
     */
    public void seal() {
        sealed = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void clearLoaded() {
        loaded = false;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public void setIndexed(boolean indexed) {
        this.indexed = indexed;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * A value that takes its list from a lookup (a free text with a list of suggestions).
     */
    public boolean isLookup() {
        return hasValueList() && !fixed;
    }

    public short getKind() {
        return kind;
    }

    public void setKind(short kind) {
        this.kind = kind;
    }

    public int getMaxTextLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void refreshView() {
        fireUpdated();
    }

    public void addListener(PropertyChangeListener listener) {
        addValueListener(listener);
    }

    public void removeListener(PropertyChangeListener listener) {
        removeValueListener(listener);
    }

    public boolean isTransient() {
        return transientFlag;
    }

    public void setUnused(boolean unused) {
        transientFlag = unused;
    }

    protected boolean needsSerialization() {
        return true;
    }

    protected void writeBody(DataOutputStream out) throws IOException {
        // Layout: text, selected index, transient flag; readBody reads them in this order.
        out.writeUTF(getText());
        out.writeInt(itemIndex);
        out.writeBoolean(isTransient());
        out.flush();
    }

    protected void readBody(DataInputStream in) {
        try {
            // A text read as held is no change: the rules listening (PD's IBAN sync) are not told,
            // so they write nothing over the values read before or after it.
            String read = in.readUTF();
            if (!holds(read)) {
                assignValue(read);
            }
            itemIndex = in.readInt();
            transientFlag = in.readBoolean();
        } catch (IOException ex) {
            throw new IllegalStateException("Failed to read combo value body", ex);
        }
    }
}
