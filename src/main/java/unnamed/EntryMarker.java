/*
 * Declares no members; EntryInfo holds one instance as its listener.
 */
package unnamed;

public interface EntryMarker {

}
