/*
 * A named list of values with matching entries.
 */
package unnamed;

import java.util.List;

public interface ValueList {

	public String getName();

	public List<?> getValues();

	public List<ValueEntry> getEntries();
	
}
