/*
 * Immutable notice that data of one DataScope changed, with the TaxPayer it belongs to and a name
 * naming the changed item.
 */
package unnamed;

import java.util.logging.Logger;

public class DataChangeEvent {

    private static final Logger logger = Logger.getLogger(DataChangeEvent.class.getName());

    final private TaxPayer context;

    private final DataScope scope;

    private final String name;

    public DataChangeEvent(TaxPayer context, DataScope scope, String name) {
        super();
        this.context = context;
        this.scope = scope;
        this.name = name;
    }

    public TaxPayer getContext() {
        return context;
    }

    public DataScope getScope() {
        return scope;
    }

    public String getName() {
        return name;
    }
}
