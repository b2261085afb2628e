package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * {@link PropertyChangeListener} that refreshes the values of the tax data whenever the calculator's
 * partner flag changes, as the forms that apply depend on it.
 */
class OwnerChangeListener implements PropertyChangeListener {

	final AbstractTaxDataNP owner;

	/** Constructor: registers the listener and refreshes once. */
	public OwnerChangeListener(final AbstractTaxDataNP tax) {
		this.owner = tax;
		// Registers before the first refresh, so a change from here on triggers another refresh;
		// the listener is never removed here.
		this.owner.getTaxCalculator().getHasPartner().addListener(this);
		refresh();
	}

	/**
	 * Notification that a property has changed. Refreshes the values.
	 * 
	 * @param evt
	 *            property change event
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		// Every property change refreshes, whatever the property name or value.
		refresh();
	}

	/** Refreshes the values of the tax data. */
	private void refresh() {
		owner.refreshValues();
	}

}
