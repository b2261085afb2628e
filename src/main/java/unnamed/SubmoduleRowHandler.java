/*
 * Edits a submodule directory through its superclass; the cell-change hook is empty, so a changed
 * cell in any row or column triggers nothing here.
 */
package unnamed;

import java.util.logging.Logger;

public class SubmoduleRowHandler extends AbstractDirectoryEditor {

	private static final Logger logger = Logger.getLogger(SubmoduleRowHandler.class.getName());

	/**
	 * Constructor.
	 * @param dir SubmoduleDirectory
	 */
	public SubmoduleRowHandler(SubmoduleDirectory dir) {
		super(dir);
	}

	protected void onCellChanged(FormModule input, int col, int row) {
		
	}

}
