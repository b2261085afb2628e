/*
 * Owns one event bus and one default item provider, both created with the hub and handed out by
 * the getters.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.eventbus.EventBus;

import java.util.logging.Logger;

public class ResourceHub implements Disposable {
    private static final Logger LOG = Logger.getLogger(ResourceHub.class.getName());
    private EventBus eventBus = new EventBus();
    private ItemProvider itemProvider = new DefaultItemProvider();

    @Override
    public void dispose() {
        // The null checks make a second dispose do nothing. After the first, both getters return
        // null, and the event bus has had its registry cleared.
        if (this.itemProvider != null) {
            this.itemProvider.dispose();
            this.itemProvider = null;
        }
        if (this.eventBus != null) {
            this.eventBus.clearRegistry();
            this.eventBus = null;
        }
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public ItemProvider getItemProvider() {
        return this.itemProvider;
    }
}
