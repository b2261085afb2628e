/*
 * A dependable that can report whether it can be evaluated.
 */
package unnamed;

public interface Evaluable extends Dependable {

	public boolean isEvaluable();
	
}
