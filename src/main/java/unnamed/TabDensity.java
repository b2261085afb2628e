/*
 * Tab sizing levels; COMPACT and SLIM both count as compact.
 */
package unnamed;

public enum TabDensity {
	REGULAR,
	COMPACT,
	SLIM;
	
	public boolean isCompact() {
		switch (this) {
		case COMPACT:
		case SLIM:
			return true;
		default:
			return false;
		}
	}
}
