package unnamed;

/**
 * The choice of rows a printout of a table takes; a filter that is not enabled asks for no
 * printout of the table.
 */
public interface PrintRowFilter {

   boolean isEnabled();
}
