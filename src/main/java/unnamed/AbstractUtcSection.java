/*
 * Gives typed read access to values held in a ResolvableEntity. Each getter looks up the
 * identifier's key in the store within the context fixed at construction, then casts the result,
 * so a subclass only maps its interface methods to identifiers. indexById builds the
 * key-to-identifier map that subclasses keep as a static lookup table.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class AbstractUtcSection {
	private static final Logger LOG = Logger.getLogger(AbstractUtcSection.class.getName());

	private final ResolvableEntity store;
	private final ScopeView context;
	private final int index;

	public AbstractUtcSection(final ResolvableEntity store, final ScopeView context) {
		this(store, context, -1);
	}

	public AbstractUtcSection(ResolvableEntity store, ScopeView context, int index) {
		this.store = store;
		this.context = context;
		this.index = index;
	}

	public Object getValue(IUtcId id) {
		// Only the identifier's key and the stored context take part in the lookup; the index
		// field is not used here.
		return store.lookupValue(id.getKey(), context);
	}

	public Date getDate(IUtcId id) {
		// The cast throws ClassCastException when the stored value has another type, while a null
		// value passes through as null; the other typed getters behave the same way.
		return (Date) getValue(id);
	}

	public String getString(IUtcId id) {
		return (String) getValue(id);
	}

	public BigDecimal getDecimal(IUtcId id) {
		return (BigDecimal) getValue(id);
	}

	public Boolean getBoolean(IUtcId id) {
		return (Boolean) getValue(id);
	}

	protected static Map<String, IUtcId> indexById(final IUtcId[] ids) {
		final Map<String, IUtcId> idsByKey = new HashMap<>();
		for (IUtcId id : ids) {
			// With duplicate keys, the identifier that comes later in the array wins.
			idsByKey.put(id.getKey(), id);
		}
		return idsByKey;
	}
}
