package unnamed;

/**
 * Listener that reacts to registry events and can be switched on or off.
 */
public interface ViewListener {
    void onEvent(ListenerRegistry param);

    void setEnabled(boolean param);
}
