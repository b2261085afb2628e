/*
 * Selects depth-first pre-order or top-down level-order walking in TreeWalker.
 */
package unnamed;

public enum TraversalOrder {

    DEPTH_FIRST_PRE_ORDER,
        LEVEL_ORDER_TOP_DOWN,
        ;

}
