/*
 * Handles clicks on the errors status-bar toggle. A click while errors are already shown deselects
 * the toggle and hides the view; any other click selects it and shows errors.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ErrorsToggleListener implements ActionListener {

	final TaxCheckerView view;

	ErrorsToggleListener(TaxCheckerView view) {
		this.view = view;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (view.isVisibleView() && (view.getShowMode() == ShowMode.SHOW_ERRORS)) {
			view.errorsToggle.setSelected(false);
			view.hideView();
		}
		else {
			view.errorsToggle.setSelected(true);
			view.showErrors();
		}
	}
}
