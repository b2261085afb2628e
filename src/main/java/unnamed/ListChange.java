/*
 * Change event for a list. It records the kind of change, the update source, the affected scope
 * node and the index.
 */
package unnamed;

public class ListChange implements Changed {
	
	private final ListChangeKind kind;
	private final UpdateSource source;
	
	private final ScopeNode scopeId;
	private final int index; 
	
	public ListChange(ListChangeKind kind, UpdateSource source, ScopeNode scopeId, int index) {
		this.kind = kind;
		this.source = source;
		
		this.scopeId = scopeId;
		this.index = index;
	}
	
	
	public ListChangeKind getKind() {
		return this.kind;
	}
	
	
	public ScopeNode getScope() {
		return this.scopeId;
	}

	
	public int getIndex() {
		return this.index;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append("{");
		sb.append(this.kind);
		// For LIST_CHANGED, the scope and index are left out, giving e.g.
		// "unnamed.ListChange{LIST_CHANGED}".
		if (this.kind != ListChangeKind.LIST_CHANGED) {
			sb.append(", scopeId=").append(this.scopeId);
			sb.append(", index=").append(this.index);
		}
		sb.append("}");
		return sb.toString();
	}


	@Override
	public UpdateSource getSource() {
		return this.source;
	}
	
	

}
