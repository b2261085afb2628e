/*
 * Handles clicks on the warnings status-bar toggle. A click while warnings are already shown
 * deselects the toggle and hides the view; any other click selects it and shows warnings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WarningsToggleListener implements ActionListener {

	final TaxCheckerView view;

	WarningsToggleListener(TaxCheckerView view) {
		this.view = view;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (view.isVisibleView() && (view.getShowMode() == ShowMode.SHOW_WARNINGS)) {
			view.warningsToggle.setSelected(false);
			view.hideView();
		}
		else {
			view.warningsToggle.setSelected(true);
			view.showWarnings();
		}
	} 
}
