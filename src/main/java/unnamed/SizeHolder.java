/*
 * Holds a width and height and exposes them only through getters.
 */
package unnamed;

public class SizeHolder {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
