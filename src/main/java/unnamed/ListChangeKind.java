/*
 * Kinds of list change.
 */
package unnamed;

public enum ListChangeKind {
	
	ADDED, REMOVED, MOVED, 
	
	STATE_CHANGED,
	
	LIST_CHANGED

}
