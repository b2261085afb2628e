package unnamed;

/**
 * The edges of a cell, as a component of its value.
 */
public interface CellLayout extends Extension {

    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
