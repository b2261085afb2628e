package unnamed;

/**
 * A change to the element scopes of a list, published to the listeners of the list: the element
 * scope concerned, what happened to it and at which index.
 */
public class ScopeUpdate {
	private final ScopeNode scopeId;
	private final ChangeType type;
	private final int index;
	private final int oldIndex;

	public ScopeUpdate(ScopeNode scopeId, ChangeType type, int index) {
		this(scopeId, type, index, -1);
	}

	/**
	 * A move, from the old index to the index before which the element now stands.
	 */
	public ScopeUpdate(ScopeNode scopeId, ChangeType type, int index, int oldIndex) {
		this.scopeId = scopeId;
		this.type = type;
		this.index = index;
		this.oldIndex = oldIndex;
	}

	/**
	 * The element scope, or null when the change concerns the whole list.
	 */
	public ScopeNode getValue() {
		return this.scopeId;
	}

	public ChangeType getType() {
		return this.type;
	}

	public ChangeType getChangeType() {
		return this.type;
	}

	public int getIndex() {
		return this.index;
	}

	/**
	 * The index the element was moved from, or -1.
	 */
	public int getOldIndex() {
		return this.oldIndex;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{" + this.type + ", scopeId=" + this.scopeId + ", index=" + this.index + "}";
	}
}
