/*
 * Listens to a submodule directory's status but does nothing on directory changes; construction
 * calls refreshListeners once the superclass holds the directory.
 */
package unnamed;

import java.util.logging.Logger;

class DefaultStatusView extends DirectoryStatusListener {

	private static final Logger logger = Logger.getLogger(DefaultStatusView.class.getName());


	/**
	 * Constructor.
	 * @param dir SubmoduleDirectory
	 */
	public DefaultStatusView(SubmoduleDirectory dir) {
		super(dir);
		refreshListeners();
	}

	protected void onDirectoryChanged() {
	}
	
}
