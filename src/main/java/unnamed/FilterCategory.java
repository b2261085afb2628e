package unnamed;

/**
 * A group of securities that the search dialogs offer as a filter.
 */
interface FilterCategory {
}
