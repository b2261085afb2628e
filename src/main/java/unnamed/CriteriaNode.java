package unnamed;

/**
 * A node of a search criteria tree that a CriteriaVisitor visits.
 */
interface CriteriaNode {
}
