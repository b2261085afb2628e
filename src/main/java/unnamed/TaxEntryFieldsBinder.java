/*
 * Relabels four display fields from the civil status: the constructor registers on the civil
 * status combo and applies labels once, and each later change picks one of three label sets from
 * the Calculator's TaxDataLabels.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Setzt die Beschriftungen der Betragsfelder abhängig vom Zivilstand.
 */
public class TaxEntryFieldsBinder implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(TaxEntryFieldsBinder.class.getName());

	/**
	 * Kept so the status codes and labels are read anew on every change.
	 */
	private Calculator context;
	
	private ComboValue civilStatusField;
	private DisplayField primaryAmount;
	private DisplayField secondaryAmount;
	private DisplayField tertiaryAmount;
	private DisplayField quaternaryAmount;
	
	public TaxEntryFieldsBinder(Calculator context) {
		this.context = context; 
		this.civilStatusField = context.getStPerson().getCivilStatus();
		primaryAmount = context.getLabelSt();
		secondaryAmount = context.getLabelEg();
		tertiaryAmount = context.getShortLabelSt();
		quaternaryAmount = context.getShortLabelEg();
		
		civilStatusField.addUpdateListener(this);
		// Applies the labels for the current status right away rather than waiting for the first
		// change.
		propertyChange(null);
	}

	@Override
	public void dispose() {
		// The civil status field serves as the disposed marker, so a second call does nothing.
		if (civilStatusField != null) {
			civilStatusField.removeUpdateListener(this);
			context = null;
			civilStatusField = null;
			primaryAmount = null; 
			secondaryAmount = null;
			tertiaryAmount = null;
			quaternaryAmount = null;
		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent arg0) {
		TaxDataLabels labels = context.getLabels();
		
		// Married (code 2) selects husband and wife labels, a registered partnership (code 6) selects person and partner
		// labels.
		if (civilStatusField.getItemIndex() == context.getCodeTwoPrimary()) {
			primaryAmount.setLabel(labels.getHusbandLabel());
			secondaryAmount.setLabel(labels.getWifeLabel());
			tertiaryAmount.setLabel(labels.getHusbandShortLabel());
			quaternaryAmount.setLabel(labels.getWifeShortLabel());
		} else if (civilStatusField.getItemIndex() == context.getCodeSix()) {
			primaryAmount.setLabel(context.getLabels().getPerson1Label());
			secondaryAmount.setLabel(context.getLabels().getPartnerLabel());
			tertiaryAmount.setLabel(labels.getPerson1ShortLabel());
			quaternaryAmount.setLabel(labels.getPartnerShortLabel());
		} else {
			// Any other status sets the primary, tertiary and quaternary labels; this branch
			// leaves the secondary field untouched.
			primaryAmount.setLabel(context.getLabels().getPersonLabel());
			tertiaryAmount.setLabel(context.getLabels().getMaleShortLabel());
			quaternaryAmount.setLabel(context.getLabels().getFemaleShortLabel());
		}
	}

}
