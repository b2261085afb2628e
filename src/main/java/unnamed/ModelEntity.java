/*
 * Domain model entity contract covering scope id adjustment, scope merging, constraints and the
 * owning model.
 */
package unnamed;

public interface ModelEntity extends Entity, ScopeHolderEntity {
	DomainModel getModel();
	ScopeNode adjustScopeId(ScopeNode scopeId) throws IllegalArgumentException;
	void mergeScopes(ScopeView source, ScopeView target);
	Evaluable getConstraints();
}
