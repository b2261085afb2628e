/*
 * A column value that stores only the index of the selected choice, with -1 standing for no
 * selection. It can be set from a number or from one of the choice strings. The choice values and
 * their labels are kept beside it and are used only to resolve strings and to produce the display
 * text. Only the index is serialized, and it is read back through assignValue.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A column value that selects one of a list of choices by its position; the value is the index
 * (from 0), or -1 while nothing is selected.
 */
public class ChoiceValue extends AbstractValue {

    /**
     * -1 means nothing is selected; getValue then returns null and isEmpty returns true.
     */
    private int selected = -1;
    private String[] values;
    private String[] labels;
    private boolean multiple;
    private boolean loaded;

    public ChoiceValue() {
        super((byte) 1);
    }

    public ChoiceValue(String name) {
        super((byte) 1, name);
    }

    public ChoiceValue(ChoiceValue copy) {
        super(copy);
        // The copy shares the same choice and label arrays as the original instead of duplicating
        // them.
        values = copy.values;
        labels = copy.labels;
        multiple = copy.multiple;
        loaded = copy.loaded;
        selected = copy.selected;
    }

    public Object clone() {
        return new ChoiceValue(this);
    }

    public AbstractValue duplicate() {
        // The clone keeps the choice lists; reset is applied only to the copy.
        ChoiceValue duplicate = (ChoiceValue) clone();
        duplicate.reset();
        return duplicate;
    }

    /**
     * The selected index, or null while nothing is selected.
     */
    public Object getValue() {
        return selected < 0 ? null : new Integer(selected);
    }

    public int getIntValue() {
        return selected;
    }

    /**
     * Accepts an index (a number) or one of the choice values.
     */
    public boolean setValue(Object object) {
        int previous = selected;
        // onValueChanged is called even when the index stays the same; the return value alone
        // tells whether it changed.
        selected = toIndex(object);
        onValueChanged(previous < 0 ? null : new Integer(previous), getValue());
        return previous != selected;
    }

    public boolean assignValue(Object object) {
        int previous = selected;
        selected = toIndex(object);
        // Unlike setValue, the result here is whatever fireValueUpdated reports.
        return fireValueUpdated(previous < 0 ? null : new Integer(previous), getValue());
    }

    private int toIndex(Object object) {
        if (object instanceof Number) {
            // A negative number becomes -1; no upper bound is checked here. With values {"a","b"},
            // 5 gives 5 and -3 gives -1.
            int index = ((Number) object).intValue();
            return index >= 0 ? index : -1;
        }
        // Other objects are matched by their toString against the values, and the first match
        // wins: "b" gives 1; no match, or no values set, gives -1.
        if (object != null && values != null) {
            for (int i = 0; i < values.length; i++) {
                if (object.toString().equals(values[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return selected < 0;
    }

    /**
     * The choices and the texts shown for them; without labels the values are shown.
     */
    public void setChoices(String[] values, String[] labels) {
        this.values = values;
        this.labels = labels;
    }

    public String[] getValues() {
        return values;
    }

    public String[] getLabels() {
        // Without labels, the values themselves are shown.
        return labels != null ? labels : values;
    }

    public String getDisplayText() {
        String[] shown = getLabels();
        // An index outside the shown texts, such as 5 with two choices, yields "" instead of an
        // exception.
        if (shown != null && selected >= 0 && selected < shown.length) {
            return shown[selected];
        }
        return "";
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Multiple when the flag given is Boolean.TRUE.
     */
    public void setMultiple(Object multiple) {
        this.multiple = Boolean.TRUE.equals(multiple);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    protected void writeBody(DataOutputStream out) throws IOException {
        // Only the index is written; the choices, labels and flags are not.
        out.writeInt(selected);
        out.flush();
    }

    protected void readBody(DataInputStream in) {
        try {
            // The index read back goes through assignValue, so listeners are notified as on any
            // assignment, and an IOException is wrapped as a RuntimeException.
            assignValue(new Integer(in.readInt()));
        } catch (IOException ex) {
            throw new RuntimeException("Cannot read the choice value", ex);
        }
    }
}
