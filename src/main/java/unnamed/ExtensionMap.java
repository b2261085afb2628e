/*
 * Implements ExtensionHolder with a ConcurrentHashMap keyed by class, so each key holds one
 * extension and a put replaces the previous one. get matches the exact key only, not a subtype.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class ExtensionMap implements ExtensionHolder {

    private static final Logger logger = Logger.getLogger(ExtensionMap.class.getName());
    
    private Map<Class<? extends Extension>, Extension> extensions
            = new ConcurrentHashMap<Class<? extends Extension>, Extension>();

    
    /**
     * Disposes every held extension, then empties the map so it can be reused.
     */
    public void disposeAll() {
        for (Map.Entry<Class<? extends Extension>, Extension> e :
                extensions.entrySet()) {
            e.getValue().dispose();
        }
        this.extensions.clear();
    }
    
        
    @Override
    public <T extends Extension> T get(Class<T> type) {
        return (T)this.extensions.get(type);
    }
    

    @Override
    public <T extends Extension> void put(Class<T> type, T extension) {
        // ConcurrentHashMap rejects null keys and values, so putting null throws
        // NullPointerException.
        this.extensions.put(type, extension);
    }
    
    
    public <T extends Extension> void remove(Class<T> type) {
        this.extensions.remove(type);
    }
    
    
    public Collection<Extension> values() {
        // A live view: later puts and removes show through it.
        return this.extensions.values();
    }    
}
