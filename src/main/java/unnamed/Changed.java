/*
 * A change notification that reports where the update came from.
 */
package unnamed;

public interface Changed {
	
	public UpdateSource getSource();
}
