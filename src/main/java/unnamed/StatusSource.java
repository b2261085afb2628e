package unnamed;

/**
 * Describes the status of some component
 *
 */
public interface StatusSource {

	/**
	 * Returns the status
	 */
	Status getStatus();

}
