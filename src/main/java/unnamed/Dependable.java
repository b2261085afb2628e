/*
 * Anything that exposes a dependency space for change listeners.
 */
package unnamed;

public interface Dependable {

	public DependencySpace getDependencySpace();
	
}
