/*
 * Defines the two directions in which moveSelection steps through the table's cells.
 */
package unnamed;

enum Direction {
    Forward, Backward
}
