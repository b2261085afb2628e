package unnamed;

/**
 * The choices component of a value record: the choices a combo cell offers with their labels and
 * the chosen position. The position is kept 1-based as the combo box stores it (setIndex), -1
 * while nothing is chosen. Without labels the choices themselves are shown.
 */
public class ValueState implements FormOptions {

    private String[] choices;
    private String[] labels;
    private int index = -1;
    private boolean required;

    public ValueState() {
    }

    @Override
    public void attach(Extension owner) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setOptions(String[] choices, String[] labels) {
        this.choices = choices;
        this.labels = labels;
    }

    @Override
    public String[] getChoices() {
        return choices;
    }

    @Override
    public String[] getLabels() {
        return labels != null ? labels : choices;
    }

    /**
     * No: the combo shows the cell's value, not the chosen position, and the cell is not skipped.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    /** The chosen position, 1-based, or -1 while nothing is chosen. */
    @Override
    public int getCount() {
        return index;
    }

    /** The chosen choice, or null while nothing (or no valid position) is chosen. */
    @Override
    public Object getValue() {
        if (choices != null && index >= 1 && index <= choices.length) {
            return choices[index - 1];
        }
        return null;
    }

    /** Chooses the position of the given choice; a value that is no choice clears it. */
    @Override
    public void setValue(Object value) {
        index = -1;
        if (value != null && choices != null) {
            for (int i = 0; i < choices.length; i++) {
                if (value.toString().equals(choices[i])) {
                    index = i + 1;
                    break;
                }
            }
        }
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public boolean isVisible() {
        return choices != null;
    }
}
