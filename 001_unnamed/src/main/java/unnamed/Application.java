package unnamed;

/**
 * The component of a table page that a form builder makes from a page definition; it is shown,
 * bound to a table of the tax data and refreshed as a whole.
 */
public interface Application {
}
