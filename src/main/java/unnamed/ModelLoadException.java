/*
 * Checked exception for domain model load failures, carrying a message and a cause.
 */
package unnamed;

public class ModelLoadException extends Exception {

	public ModelLoadException( String msg, Throwable cause ) {
		super( msg, cause );
	}

}
