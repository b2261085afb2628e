package unnamed;

/**
 * A component with a place in the focus order: getFocusOrder() is its position, -1 when it takes no part.
 */
public interface FocusOrdered {

    int getFocusOrder();
}
