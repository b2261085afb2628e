package unnamed;

/**
 * A group of radio buttons laid out on several lines; the arrow keys move inside the group until
 * its first or last line is reached.
 */
public interface RadioView {

	boolean isOnFirstLine();

	boolean isOnLastLine();
}
