/*
 * Callback that receives propagated changes.
 */
package unnamed;

public interface Dependant {

	public void onPropagate(Object origin, ScopeView scope, Changed what);


}
