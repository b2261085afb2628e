/*
 * Kinds of change to a named interface item.
 */
package unnamed;

public enum ChangeKind {
	
	ADDED, REMOVED, 
	
	ITEM_CHANGED

}
