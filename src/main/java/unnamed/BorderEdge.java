package unnamed;

/**
 * The side of a panel on which its border line is drawn.
 */
public enum BorderEdge {
    TOP,
    BOTTOM
}
