package unnamed;

/**
 * Extension of a form item through which it is enabled and made editable.
 */
public interface Markable extends Extension {

    void setEnabled(boolean enabled);

    void setEditable(boolean editable);
}
