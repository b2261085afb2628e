/*
 * A disposable object that can be switched active and refreshed.
 */
package unnamed;

public interface Refreshable2 extends Disposable2 {
    void setActive(boolean param);

    void refresh();
}
