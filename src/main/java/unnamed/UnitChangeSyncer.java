/*
 * Pushes a value unit into an AbstractValue via UnitSyncer.syncUnitToValue, with the unit as its
 * single source and one sync at construction.
 */
package unnamed;

import java.util.logging.Logger;

public final class UnitChangeSyncer extends DirtyTracker {
    
    private final static Logger logger = Logger.getLogger(UnitChangeSyncer.class.getName());

    private final ValueUnit unit;
    private final AbstractValue source;
    
    private final UnitSyncer binder = new UnitSyncer();

    public UnitChangeSyncer(ValueUnit unit, AbstractValue source) {
        this.unit = unit;
        this.source = source;
        
        addSource(unit);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        binder.syncUnitToValue(unit, source);
    }



}
