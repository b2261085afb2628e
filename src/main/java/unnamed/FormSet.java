package unnamed;

/**
 * Event on the form items' event bus: asks the items to take the given state; FormItem stores it
 * as its disabled flag (see FormItem.onVisibilityChangeRequest).
 */
public class FormSet {

    private final boolean visible;

    public FormSet(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
