/*
 * Reacts to change events from tax data by clearing item overrides on every leaf form of the
 * context's current form list.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.beltavia.app.tool.FormListHolder;

public class FormTreeUpdater implements ChangeListener {

	/** The logger object. */
	private final static Logger LOGGER = Logger.getLogger(FormTreeUpdater.class
			.getName());

	public FormTreeUpdater() {
	}

	/**
	 * Top-level forms with children are descended into instead of being cleared themselves; only
	 * leaves reach refreshForm.
	 */
	private void walkFormList(FormListHolder formListHolder) {
		FormList formList = formListHolder.getCurrent();
		for (int i = 0; i < formList.getFormCount(); i++) {
			FormItem formItem = formList.getFormAt(i);
			if (formItem.hasChildren()) {
				walkForm(formItem);
			} else {
				refreshForm(formItem);
			}
			formItem = null;
		}
	}

	/**
	 * Recurses depth first, so leaves at any nesting depth are reached.
	 */
	private void walkForm(FormItem formItem) {
		for (int i = 0; i < formItem.getChildCount(); i++) {
			if (formItem.getChild(i).hasChildren()) {
				walkForm(formItem.getChild(i));
			} else {
				refreshForm(formItem.getChild(i));
			}
		}
	}

	private void refreshForm(FormItem formItem) {
		if (formItem != null) {
			formItem.clearItemOverrides();
		}
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		// Events from any other source are ignored.
		if (event.getSource() instanceof AbstractTaxData) {
			walkFormList(((AbstractTaxData)event.getSource()).getContext().getFormListHolder());
		}
	}
}
