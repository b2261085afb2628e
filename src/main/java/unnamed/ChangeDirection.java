/*
 * Three-way outcome of an amount change, mapped to good, bad or neutral colours.
 */
package unnamed;

enum ChangeDirection {
    GOOD,
    BAD,
    SAME;
}
