package unnamed;

/**
 * Keeps dependants and forwards changes to them.
 */
public interface DependencySpace {

	public void addDependant(Dependant dependant);
	/**
	 * notifies the registered dependants of a change
	 * 
	 * @param origin
	 * @param scope
	 * @param what
	 */
	public void propagate(Object origin, ScopeView scope, Changed what);
	
}
