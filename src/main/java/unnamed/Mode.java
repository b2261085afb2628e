package unnamed;

/**
 * How a securities inventory is printed. In the standard printout the amounts of a position
 * stand only on its detail rows.
 */
public enum Mode {
   Standard
}
