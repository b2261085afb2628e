package unnamed;

/**
 * The serializer component of a value: the first flag is the layout mark ("extra"), the second
 * tells whether the value is stored.
 */
public class ToggleValue implements Expandable {

    private boolean first;
    private boolean second;

    public ToggleValue() {
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

    public boolean isExtra() {
        return first;
    }

    public void setExtra(boolean extra) {
        this.first = extra;
    }

    public boolean isExpanded() {
        return first;
    }

    public boolean isVisible() {
        return second;
    }

    /**
     * Both flags go back to their initial state.
     */
    public void refresh() {
        first = false;
        second = false;
    }

    public boolean isValid() {
        return true;
    }

    public void attach(Extension owner) {
        if (owner instanceof ToggleValue) {
            first = ((ToggleValue) owner).first;
            second = ((ToggleValue) owner).second;
        }
    }

    public void dispose() {
    }
}
