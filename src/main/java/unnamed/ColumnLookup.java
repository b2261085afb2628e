package unnamed;

import java.util.logging.Logger;

public class ColumnLookup {
	
	private static final Logger logger = Logger.getLogger(ColumnLookup.class.getName());

	private int columnIndex;
	private String[] names;
	private int[] indices;
	/**
	 * flags is never assigned, so isMappedFlag counts a configured name as mapped (true).
	 */
	private boolean[] flags;

	/**
	 * Constructor.
	 * @param T Table
	 * @param columnId DataKey
	 * @param names String names that will be looked up
	 * @param indices int indices returned by getMappedIndex
	 */
	public ColumnLookup(Table T, DataKey columnId, String[] names, int[] indices) {
		super();
		// Resolved once at construction, so later column changes in the table are not seen.
		this.columnIndex = T.indexOfColumn(columnId);
		this.names = names;
		this.indices = indices;
	}

	/**
	 * Gets the column index the names are tested against.
	 * <p>
	 * @return int
	 */
	public int getColumnIndex() {
		return columnIndex;
	}

	/**
	 * Returns mapping specified by constructor. Name comparison is case sensitive.
	 * <p>
	 * @param name String
	 * @return index given to the constructor, -1 if not found.
	 */
	public int getMappedIndex(String name) {
		int result = -1;
		
		if(name != null) {
			// Assumes indices is at least as long as names; the first equal name wins.
			for(int i = 0; i < names.length; i++) {
				if(name.equals(names[i])) {
					result = indices[i];
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the flag mapped to the name. Name comparison is case sensitive.
	 * <p>
	 * @param name String
	 * @return the mapped flag (true for a configured name while no flags are given); true if no names are given; false for null or empty names or if not found.
	 */
	public boolean isMappedFlag(String name) {
		boolean result = false;
		if(name != null && !name.equals("")) {
			if(names != null) {
				for(int i = 0; i < names.length; i++) {
					if(name.equals(names[i])) {
						result = flags == null || flags[i];
						break;
					}
				}
			}
			else {
				// With no names configured, every non-empty name counts as mapped.
				result = true;
			}
		}
		return result;
	}
}
