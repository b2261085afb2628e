package unnamed;

/**
 * Represents different types of status
 *
 */
public enum Status {

	/**
	 * Represents an empty or undefined status
	 */
	Empty,

	/**
	 * Status values without their own doc comments are named by their constants.
	 */
	Attention,

	Connected,

	Disconnected,

	Warning,

	/**
	 * Indicates an error condition
	 */
	Error

};
