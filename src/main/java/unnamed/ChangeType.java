/*
 * Five constants naming the kinds of model change, such as insert, remove and move.
 */
package unnamed;

public enum ChangeType {
	INSERT_BEFORE,
	REMOVE,
	MOVE_BEFORE,
	STATE_CHANGED,
	LIST_CHANGED,
}
