package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Reflect the change of selected tab in the tab group.
 * Navigate to the corresponding page using the 'tabState'.
 * 
 *
 */
class PageTabListener implements ChangeListener {
    final FormsDialog dialog;

	PageTabListener( FormsDialog dialog) {
		this.dialog = dialog;
		}


	/**
	 * The change of selected tab occurred. Update the state
	 * of the tab navigator.
	 */
	@Override public void stateChanged( ChangeEvent ev) {

		PageNavigator state = dialog.tabState;
		FlatTabbedPane tabs = dialog.tabs;
		
		if( state != null && tabs != null) {
			state.setPageIndex( tabs.getSelectedIndex());
			}
		}

	}
