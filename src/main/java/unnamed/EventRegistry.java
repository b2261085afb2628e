/*
 * Gives TableEventBridge the owning SheetController's event bus, reading it on every call.
 */
package unnamed;

import com.beltavia.eventbus.EventBus;

public class EventRegistry extends TableEventBridge {

	final SheetController owner;
	
	public EventRegistry(SheetController owner){
		super();
		this.owner = owner;
	}
	
	@Override
	protected EventBus getEventBus() {
		return owner.eventBus;
	}

}
