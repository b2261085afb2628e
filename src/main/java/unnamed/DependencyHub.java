/*
 * Dependency space backed by a plain list. Propagation calls every dependant synchronously, in the
 * order it was registered, passing the arguments unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DependencyHub implements DependencySpace {
	
	private static final Logger logger = Logger.getLogger(DependencyHub.class.getName());

	private final List<Dependant> dependants;
	
	public DependencyHub() {
		this.dependants = new ArrayList<Dependant>();
	}
	
	@Override
	public void addDependant(Dependant dependant) {
		// Duplicates are not checked, so a dependant added twice is notified twice.
		this.dependants.add(dependant);
	}
	
	@Override
	public void propagate(Object origin, ScopeView scope, Changed change) {
		for (Dependant dependant : this.dependants) {
			dependant.onPropagate(origin, scope, change);
		}
	}

	
}
