package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Synchronizes ComboValue selection with submodule form table list item note field.
 * <p>
 */
class SubmoduleSelectionSync implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(SubmoduleSelectionSync.class.getName());

	private SubmoduleDirectory holder;
	private ComboValue submodule;

	/**
	 * Constructor.
	 * <p>
	 * @param holder SubmoduleDirectory
	 * @param submodule ComboValue instance
	 */
	public SubmoduleSelectionSync(SubmoduleDirectory holder, ComboValue submodule) {
		this.holder = holder;
		this.submodule = submodule;
		// Registers before the first sync, so later updates are mirrored as well.
		this.submodule.addUpdateListener(this);
		syncSelection();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		syncSelection();
	}

	/**
	 * Updates form list item note with the submodule selection's value.
	 * <p>
	 */
	private void syncSelection() {

		// The row is looked up again on each event, because rows may have moved.
		final int rowIndex = findSubmoduleRow();
		if(rowIndex == -1) {
			logger.warning("Could not identify a submodule.");
			return;
		}

		FormItem list = holder.getFormListItem();
		if(!holder.isValidTable(list, -1)) {
			return;
		}

		FormItem item = list.getChild(rowIndex);
		if(item == null) {
			logger.warning("could not find a FormListItem for row '" + rowIndex + "'. Directory: " + holder);
			return;
		}

		String value = DataTools.getStringValue(submodule);
		// Notifies only on a real change, ignoring case. A null note throws NullPointerException.
		if(!item.getNote().equalsIgnoreCase(value)) {
			item.setNote(value);
			item.notifyChanged();
		}
	}

	/**
	 * Finds index of the submodule whose selection value is the observed one.
	 * <p>
	 * @return int, -1 if not found
	 */
	private int findSubmoduleRow() {
		for (int i = 0; i < holder.getCount(); i++) {
			FormModule module = holder.getSubmoduleAt(i);
			// Every row is cast to ToggleableSubmodule, so any other module in the directory
			// throws.
			if (submodule.equals(((ToggleableSubmodule)module).getSubmoduleCache())) {
				return i;
			}
		}
		return -1;
	}
}
