package unnamed;

import javax.swing.event.ChangeListener;

/**
 * Extension of a form item that binds it to its value: activated with the listener that hears of
 * its changes, and pending while a change is not yet taken over.
 */
public interface ExtensionKey extends Extension {

    void activate(boolean active, ChangeListener listener);

    void setState(boolean active, ChangeListener listener);

    boolean isPending();
}
