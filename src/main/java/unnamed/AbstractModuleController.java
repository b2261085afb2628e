/*
 * Abstract base that a module controller extends to supply its activate, deactivate and refresh
 * behaviour; it holds no instance state of its own.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractModuleController {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(AbstractModuleController.class.getName());

	public abstract void activate();

	public abstract void deactivate();

	public abstract void refresh();
}
