/*
 * Holds one parsed entry of a page's alias list: the alias text, the control id written in
 * brackets after it (or null when there is none), and the page that produced it.
 */
package unnamed;

/**
 * Field / control aliasing: alias[defaultFocusCtrlId]
 */
class Alias {
    
    private final String alias;
    private final String defaultFocusCtrlId;
    final FormDocumentPage owner;
    public Alias(FormDocumentPage document, String alias, String defaultFocusCtrlId) {
        this.owner = document;
        this.alias = alias;
        this.defaultFocusCtrlId = defaultFocusCtrlId;
    }
    public String getAlias() {
        return alias;
    }
    public String getDefaultFocusCtrlId() {
        return defaultFocusCtrlId;
    }
    
    @Override
    public String toString() {
        return Alias.class.getSimpleName() + "(alias: " + alias +", defaultFocusCtrlId: " + defaultFocusCtrlId + ")";
    }
}
