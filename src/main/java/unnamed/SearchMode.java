package unnamed;

/** Valid modes for search panel. */
enum SearchMode 
{
	/**
	 * setMode only logs CHANGE_TO_DEFINE; nothing in the panel sets it.
	 */
	SEARCH,
	DEFINE,
	CHANGE_TO_DEFINE,
	FOUND_ONE
}
