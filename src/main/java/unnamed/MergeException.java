/*
 * Checked exception for merge errors, carrying a slash-separated path that callers can extend at
 * the front with prependPath.
 */
package unnamed;

import java.util.logging.Logger;

public class MergeException extends Exception {
	private static final Logger LOG = Logger.getLogger(MergeException.class.getName());

	private String path;
	
	public MergeException(Object source, String message) {
		this("", message);
	}
	
	public MergeException(String path, String message) {
		super(message);
		this.path = path;
	}
	
	public MergeException(String message) {
		this(message, "Merge not supported");
	}
	
	public String getPath() {
		return path; 
	}	
	
	/**
	 * Adds the given prefix to the existing path.
	 */
	public void prependPath(String prefix) {
		// Example: path "b" with prefix "a" becomes "a/b", and an empty path becomes "a/".
		path = prefix + "/" + path;
	}	
}
