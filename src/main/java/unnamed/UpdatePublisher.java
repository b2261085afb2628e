/*
 * Publishes an update for a scope.
 */
package unnamed;

public interface UpdatePublisher {

	public void publishUpdate(ScopeView scope);
	
}
