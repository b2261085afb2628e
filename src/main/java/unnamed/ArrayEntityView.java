package unnamed;

public interface ArrayEntityView extends ScopeHolder {
	/**
	 * Returns the element scope at the given index.
	 */
	ScopeNode getElementScope(int idx);
	ArrayEntity getArrayEntity();
	boolean moveElement(int index, int newIndex);
	/**
	 * The scope the array is viewed in.
	 */
	ScopeView getScope();
}
