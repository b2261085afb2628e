/*
 * Lists three intensity levels; the print settings start at GENTLE.
 */
package unnamed;

public enum Intensity {

    GENTLE, MEDIUM, STRONG;
}
