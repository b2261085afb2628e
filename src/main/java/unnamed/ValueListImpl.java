/*
 * Mutable value list that keeps values and entries in parallel, so values index i is the value of
 * entry i. The getters return the internal lists directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Possible values
 * 
 */

public class ValueListImpl implements ValueList {

	private static final Logger logger = Logger.getLogger(ValueListImpl.class.getName());

	private final String name;
	private final List<Object> values = new ArrayList<Object>();
	private final List<ValueEntry> entries = new ArrayList<ValueEntry>();

	public ValueListImpl(String name) {
		this.name = name;
	}

	public ValueListImpl(String name, List<?> values) {
		this(name);
		this.values.addAll(values);
		// Each value is wrapped in an entry without args.
		for (Object value : values)
			this.entries.add(new ValueEntryImpl(value));
	}

	/**
	 * Appends to both lists, which keeps them aligned.
	 */
	public void addEntry(ValueEntryImpl entry) {
		this.entries.add(entry);
		this.values.add(entry.getValue());
	}

	@Override
	public List<?> getValues() {
		return this.values;
	}

	@Override
	public List<ValueEntry> getEntries() {
		return this.entries;
	}
	@Override
	public String getName() {
		return this.name;
	}

}
