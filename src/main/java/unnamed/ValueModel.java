package unnamed;

import com.beltavia.eventbus.EventBus;

/**
 * Provides access to a value model. Parameters
 * are wrapped by a ValueRecord.
 */
public interface ValueModel {

    public ValueRecord findValue(Qualifier qualifier);
    
    
    public boolean hasValue(Qualifier qualifier);
    
    
    /**
     * Creates a child qualifier under parent and returns it.
     */
    public Qualifier addQualifier(Qualifier parent,
            String name, int index);
    
    
    public void flush();

    
    /**
     * Returns the event bus
     * @return The event bus
     */
    public EventBus getEventBus();    
}
