/*
 * Kinds of change that a ChangeSet can flag independently.
 */
package unnamed;

public enum ChangeFlag {

	VALUE,
	ENABLED,
	ACTIVE,
	OVERRIDE,

}
