package unnamed;

/**
 * Listener that reacts to registry events and can be switched on or off.
 */
public interface ViewListener {
    void onEvent(ListenerRegistry param);

    void setCommandsEnabled(boolean param);

    /**
     * Called once a form filler has filled the security from the price list.
     */
    default void onPopulated(boolean filled) {
    }
}
