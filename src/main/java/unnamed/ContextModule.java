/*
 * Base managed component that exposes no sheets and no counters until a subclass overrides the
 * getters. The constructor calls initialize, so an override runs before the subclass's own field
 * initializers. On release it removes the listeners of the counters object, if one is returned.
 */
package unnamed;

import java.util.logging.Logger;

public class ContextModule extends ManagedComponent implements ModuleProvider {
    private static final Logger logger = Logger.getLogger(ContextModule.class.getName());

    public ContextModule(AbstractTaxData inOwner) {
        super(inOwner);

        initialize();
    }

    protected void initialize() {
    }

    @Override
    protected void doRelease() {
        ObjectCollections counters = getCounters();
        if (counters != null) {
            counters.removeAllListeners();
        }
    }

    @Override
    public BooleanValue getExtraSheet() {
        return null;
    }

    @Override
    public BooleanValue getDefaultSheet() {
        return null;
    }

    @Override
    public ObjectCollections getCounters() {
        return null;
    }
}
