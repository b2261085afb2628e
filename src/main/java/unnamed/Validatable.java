package unnamed;

/**
 * Validation state of a component.
 */
public interface Validatable {

	/**
	 * Whether the component's state counts as complete.
	 */
	public boolean isComplete();

	public boolean isOptional();

	public boolean isSkippable();

}
