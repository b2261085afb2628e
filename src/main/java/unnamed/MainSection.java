package unnamed;

/**
 * This class holds possible application modes.
 *
 *
 */
public enum MainSection {
	/**
	 * Each mode is one of the main areas of the application.
	 */
	SUBMISSION,
	HISTORY,
	CREATE_XML,
	MANAGE_ATTACHMENTS,
}
