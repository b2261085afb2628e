/*
 * A value list fixed at construction. The values are extracted from the entries in order, and both
 * getters return unmodifiable views.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FilteredValueList implements ValueList {

	private final String name;
	private final List<ValueEntry> entries;
	private final List<Object> values;

	public FilteredValueList(String name, List<ValueEntry> entries) {
		this.name = name;
		// Stored as passed, not copied.
		this.entries = entries;
		this.values = new ArrayList<Object>(entries.size());
		for (ValueEntry entry : entries)
			values.add(entry.getValue());
	}
	
	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public List<?> getValues() {
		return Collections.unmodifiableList(this.values);
	}

	@Override
	public List<ValueEntry> getEntries() {
		return Collections.unmodifiableList(this.entries);
	}

	
}
