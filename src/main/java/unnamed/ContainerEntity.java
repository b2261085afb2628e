package unnamed;

import java.util.Collection;

/**
 * Adjusts {@link ModelEntity}'s scope ids according to how an {@link ArrayEntity}
 * expects it's children to be stored in the data model.
 */
public interface ContainerEntity extends ModelEntity, ScopeContainer {
	/**
	 * Returns the model entities directly contained in this container.
	 */
	Collection<? extends ModelEntity> getChildren() throws EntityNotInitializedException;

	/**
	 * Returns the model entity designated by 'id'.
	 */
	ModelEntity findEntity(String id);

	/**
	 * Adjusts a scope id into this container to be a valid scope id for the elements
	 * of this container.
	 */
	ScopeNode adjustElementScopeId(ScopeNode scopeNode) throws IllegalArgumentException;
}
