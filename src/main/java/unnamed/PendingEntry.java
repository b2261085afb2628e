/*
 * Carries one declaration's serialized bytes and marked flag until removeAllChangeListeners
 * deserializes it.
 */
package unnamed;

class PendingEntry
{
	boolean marked;
	byte[] data = null;
}
