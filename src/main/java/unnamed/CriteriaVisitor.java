/*
 * Package-private callback invoked with a CriteriaNode and its SearchCriteria.
 */
package unnamed;

interface CriteriaVisitor {

  void visit(CriteriaNode node, SearchCriteria searchCriteria);
}
