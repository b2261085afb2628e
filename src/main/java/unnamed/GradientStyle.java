package unnamed;

/**
 * The gradient style of a panel: none, horizontal, vertical or diagonal.
 */
public enum GradientStyle {
    //~ Enum constants · --------------------------------------------------------------------------

    NO_GRADIENT,

    /**
     * Horizontal gradient.
     */
    GRADIENT_HORIZONTAL,

    /**
     * Vertical gradient.
     */
    GRADIENT_VERTICAL,

    /**
     * Diagonal gradient.
     */
    GRADIENT_DIAGONAL;
}
