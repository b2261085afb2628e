/*
 * A store holding at most one extension per class key, read back with that same class.
 */
package unnamed;

public interface ExtensionHolder {
    public <T extends Extension> T get(Class<T> type);
    
    public <T extends Extension> void put(Class<T> type, T extension);
}
