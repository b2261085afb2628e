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

	private Calculator context;
	
	private ComboValue civilStatusField;
	private DisplayField primaryAmount;
	private DisplayField secondaryAmount;
	private DisplayField tertiaryAmount;
	private DisplayField quaternaryAmount;
	
	public TaxEntryFieldsBinder(Calculator context) {
		this.context = context; 
		this.civilStatusField = context.getFields().getCivilStatus();
		primaryAmount = context.getPrimaryAmountField();
		secondaryAmount = context.getSecondaryAmountField();
		tertiaryAmount = context.getTertiaryAmountField();
		quaternaryAmount = context.getQuaternaryAmountField();
		
		civilStatusField.addUpdateListener(this);
		// Applies the labels once at construction with a null event, which this method never
		// reads.
		propertyChange(null);
	}

	@Override
	public void dispose() {
		// A second dispose call does nothing because the status field is already null.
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
		TaxDataLabels labels = context.getTaxLabels();
		
		// First status code selects husband and wife labels, the second selects person and partner
		// labels.
		if (civilStatusField.getIndex3() == context.getFirstStatusCode()) {
			primaryAmount.setLabel(labels.getHusbandLabel());
			secondaryAmount.setLabel(labels.getWifeLabel());
			tertiaryAmount.setLabel(labels.getHusbandShortLabel());
			quaternaryAmount.setLabel(labels.getWifeShortLabel());
		} else if (civilStatusField.getIndex3() == context.getSecondStatusCode()) {
			primaryAmount.setLabel(context.getTaxLabels().getPerson1Label());
			secondaryAmount.setLabel(context.getTaxLabels().getPartnerLabel());
			tertiaryAmount.setLabel(labels.getPerson1ShortLabel());
			quaternaryAmount.setLabel(labels.getPartnerShortLabel());
		} else {
			primaryAmount.setLabel(context.getTaxLabels().getPersonLabel());
			tertiaryAmount.setLabel(context.getTaxLabels().getMaleShortLabel());
			quaternaryAmount.setLabel(context.getTaxLabels().getFemaleShortLabel());
		}
	}

}
