package unnamed;

import java.util.List;

/**
 * Collects model changes per view and writes them out on flush.
 */
public interface ChangeHandler {

	boolean isActive();
	boolean isFrozen();

	/**
	 * Records a node as changed for a view.
	 */
	void addItem( final String view, final ScopeNode node );
	void addItemWithValue( final String view, final ScopeNode node, final ValueRecord value );

	void setStatus( final ValueEntity entity, final ScopeView scope );

	/**
	 * allow the 'flag' to be written out
	 *
	 * @param p			-	the {@code ValueEntity}
	 * @param scope		- 	the {@code ScopeView}
	 * @param overridden	- 	the 'flag' to be written
	 */
	void setStatusFlag( final ValueEntity p, final ScopeView scope, final boolean overridden );

	/**
	 * Inserts at a single index; the path variants use one index per nesting level.
	 */
	void insertAt( final ArrayEntity p, final ScopeNode i, final int idx );

	void appendItem( final ArrayEntity p, final ScopeNode i );

	void insertAtPath( final ArrayEntity p, final ScopeNode i, final int[] idx );

	/**
	 * Removes the node at a nested index path.
	 */
	void removeAtPath( final ArrayEntity p, final ScopeNode i, final int[] idx );

	void clearAll();

	/**
	 * List the entries for one model/view session.
	 *
	 *
	 * @param view	- view currently in use
	 * @return 	- the list of entries
	 */
	List<ListenerRegistry> listEntries( final DataModelSession view );

	/**
	 * Pushes pending changes out.
	 */
	void flush();
}
