/*
 * Checked exception raised for an entity that is not initialized.
 */
package unnamed;

import java.util.logging.Logger;

public class EntityNotInitializedException extends Exception {

	private static final Logger logger = Logger.getLogger(EntityNotInitializedException.class.getName());

	private final Entity entity;
	
	public EntityNotInitializedException(Entity entity) {
		// Reads entity.getPath(), so entity must not be null.
		super("Enity not initialized: " + entity.getPath());
		this.entity = entity;
	}

	public Entity getEntity() {
		return this.entity;
	}
	
}
