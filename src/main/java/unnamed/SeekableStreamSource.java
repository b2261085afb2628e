/*
 * Extends InputStreamSource with a query reporting whether the source supports seeking.
 */
package unnamed;

public interface SeekableStreamSource extends InputStreamSource {
    boolean isSeekable();
}
