package unnamed;

/**
 * Extension exposing a checked state and a read-only state.
 */
public interface Checkable extends Extension {

    /**
     * Exposes both states; neither can be set through this interface.
     */
    public boolean isChecked();

    public boolean isReadOnly();

}
