package unnamed;

/**
 * Extension of a form item that tells whether the item may be used (it is unlocked).
 */
public interface Locked extends Extension {

    boolean isEnabled();
}
