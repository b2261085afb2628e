/*
 * Holds a text string paired with an int count, both read-only.
 */
package unnamed;

public class TextCount {

    private String text;
    private int count;

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

}
