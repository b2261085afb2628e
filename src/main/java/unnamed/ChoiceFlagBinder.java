/*
 * Sets a boolean target to true exactly when a combo's selected index equals either of two codes,
 * recomputing on every combo change.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Setzt ein Flag, sobald die Auswahl einer Combo-Box einem der beiden
 * angegebenen Codes entspricht.
 */
public class ChoiceFlagBinder implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(ChoiceFlagBinder.class.getName());

	private ComboValue model;
	private BooleanValue target;

	private int firstValue;
	private int secondValue;

	public ChoiceFlagBinder(Calculator context) {
		// Default wiring: the civil status combo, the has-partner flag and the codes from
		// getCodeTwoPrimary and getCodeSix.
		this(context.getStPerson().getCivilStatus(), context.getHasPartner(), context.getCodeTwoPrimary(), context.getCodeSix());
	}

	public ChoiceFlagBinder(ComboValue stateSource, BooleanValue target, int first, int second) {
		this.model = stateSource;
		this.target = target;
		this.firstValue = first;
		this.secondValue = second;
		model.addUpdateListener(this);
		// Evaluates once so the target matches the current selection at construction.
		propertyChange(null);
	}

	@Override
	public void dispose() {
		// The guard makes repeated dispose calls harmless.
		if (model != null) {
			model.removeUpdateListener(this);
			model = null;
			target = null;
		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		boolean checked = model.getItemIndex() == firstValue || model.getItemIndex() == secondValue;
		target.setChecked(checked);
	}

}
