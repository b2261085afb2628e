package unnamed;

/**
 * A component that shows (and edits) the value of a form field; it is released with dispose.
 */
public interface FormValueHolder {

    void dispose();
}
