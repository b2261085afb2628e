package unnamed;

/**
 * The usage component of a value: the primary flag tells that a rule is set, the secondary one
 * that the value was altered, which makes it read-only for the rule.
 */
public class FlagPairValue implements Checkable {

    private boolean primary;
    private boolean secondary;

    public FlagPairValue() {
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    public boolean isChecked() {
        return primary;
    }

    public boolean isReadOnly() {
        return secondary;
    }

    public void attach(Extension owner) {
        if (owner instanceof Checkable) {
            primary = ((Checkable) owner).isChecked();
            secondary = ((Checkable) owner).isReadOnly();
        }
    }

    public void dispose() {
    }
}
