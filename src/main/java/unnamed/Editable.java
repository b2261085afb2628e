package unnamed;

/**
 * Extension of a form item that tells whether it is editable, and whether always.
 */
public interface Editable extends Extension {

    boolean isEditable();

    boolean isAlwaysEditable();
}
