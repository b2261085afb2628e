package unnamed;

import com.beltavia.app.tool.Flags;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Translates "directory_changed" events from a SubmoduleDirectory into the four protected hooks;
 * subclasses override only those they need.
 */
public class DirectoryChangeListener implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(DirectoryChangeListener.class.getName());
	
	public DirectoryChangeListener() {		
		
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		if (!(evt.getSource() instanceof SubmoduleDirectory)) {
			return;
		}
		// Events arriving while flags are suspended or blocked are dropped, not queued.
		if (Flags.isSuspended() || Flags.isBlocked()) {
			return;
		}
		
		if ("directory_changed".equalsIgnoreCase(evt.getPropertyName())) {
			// The old value carries the row's trunk; for DELETED only the trunk is passed, since
			// the row is looked up but may already be gone.
			String trunk = String.valueOf(evt.getOldValue());
			
			DirectoryEvent event = (DirectoryEvent)evt.getNewValue();
			SubmoduleDirectory directory = (SubmoduleDirectory)evt.getSource();

			AbstractTaxInputRow row = (AbstractTaxInputRow)directory.checkNamespace(trunk);
			
			switch (event) {
			case BEFORE_DELETE: 
				onBeforeDelete(directory, row);
				break;
			case ADDED_AND_INITIALIZED:
				onAdded(directory, row);
				break;
			case DELETED:
				onDeleted(directory, trunk);
				break;
			case INSERTED_AND_INITIALIZED:
				onInserted(directory, row);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * to be overridden by subclasses.
	 * 
	 * @param directory sender
	 * @param row the row that is about to be deleted
	 */
	protected void onBeforeDelete(
		final SubmoduleDirectory directory, final AbstractTaxInputRow row) {
		
	}
	
	/**
	 * to be overridden by subclasses.
	 * 
	 * @param directory sender
	 * @param row the inserted row
	 */
	protected void onInserted(
		final SubmoduleDirectory directory, final AbstractTaxInputRow row) {
		
	}
	
	/**
	 * to be overridden by subclasses.
	 * 
	 * @param directory sender
	 * @param row the added row
	 */
	protected void onAdded(
		final SubmoduleDirectory directory, final AbstractTaxInputRow row) {
		
	}
	
	/**
	 * to be overridden by subclasses.
	 * 
	 * @param directory sender
	 * @param trunk the trunk of the deleted row.
	 */
	protected void onDeleted(
		final SubmoduleDirectory directory, final String trunk) {
		
	}
}
