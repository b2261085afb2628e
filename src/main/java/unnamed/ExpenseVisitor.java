package unnamed;

/**
 * Receives what the user asks for in the securities workbench: a search, a clear or the creation of
 * a security from the search criteria.
 */
interface ExpenseVisitor {

    /** Runs the action the search panel asks for with the criteria entered there. */
    void visit(DataAction action, SearchCriteria criteria);
}
