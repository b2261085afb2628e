package unnamed;

/**
 * Updates the proxy status panel's visibility when the settings change.
 *
 */
class ProxyStatusObserver implements SettingsListener {

    final ProxyStatusPanel statusPanel;

    ProxyStatusObserver(ProxyStatusPanel proxystatuspanel) {
        super();
        statusPanel = proxystatuspanel;
    }

    /**
     * Called on any settings change; visibility is reread each time.
     */
    public void onSettingsChanged() {
        statusPanel.updateVisibility();
    }
}
