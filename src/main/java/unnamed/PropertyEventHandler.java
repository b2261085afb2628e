/*
 * Attaches to a submodule directory as a table listener whose handleEvent ignores every property
 * change event it receives.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.util.logging.Logger;

public class PropertyEventHandler extends DirectoryTableListener {

	private static final Logger logger = Logger.getLogger(PropertyEventHandler.class.getName());

	/**
	 * Constructor.
	 * @param tableDir SubmoduleDirectory
	 */
	public PropertyEventHandler(SubmoduleDirectory tableDir) {
		super(tableDir);
	}

	protected void handleEvent(PropertyChangeEvent evt) {
	}
}
