package unnamed;

/**
 * The "locked" component of a control in a table row: answers from the control's definition
 * whether it is enabled.
 */
public class ContextVisibilityAdapter implements Locked {

    private AbstractControl definition;

    public ContextVisibilityAdapter(AbstractControl definition) {
        this.definition = definition;
    }

    public boolean isEnabled() {
        return definition != null && definition.isEnabled();
    }

    public void attach(Extension owner) {
    }

    public void dispose() {
        definition = null;
    }
}
