package unnamed;

/**
 * The component of a table page that a form builder makes from a page definition; it is shown,
 * bound to a table of the tax data and refreshed as a whole.
 */
public interface Application extends CompositeNode {

    /** Lets the user edit the component's values or not. */
    void setEditable(boolean editable);

    /** Starts or stops passing the changes of the component's fields on to its listener. */
    void setActive(boolean active);

    /** Whether the component may grow by rows of its table. */
    void setResizable(boolean resizable);
}
