package unnamed;

import com.beltavia.app.tool.MessageBox;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Beobachtet die neue AHV-Nummer und zeigt einen Hinweis an, wenn diese 
 * invalid ist. Der Inhalt des Textfeldes wird zurückgesetzt.
 */
public class AhvNumberValidator implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(AhvNumberValidator.class.getName());

	private ComboValue ahvField;

	public AhvNumberValidator(ComboValue ahvField) {
		this.ahvField = ahvField;
		this.ahvField.addUpdateListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		validate();
	}

	private void validate() {
		
		// An empty field is never reported, so the reset below does not trigger a second message.
		if (!new AhvNumberChecker(ahvField.getDisplayText()).isValid() && !ahvField.isEmpty()) {
			MessageBox.showMessage(Messages.getMessage("TaxData", "AHV.WrongNewAHV.text"));

			// The listener is removed around the reset so clearing the field does not re-run the
			// validation.
			ahvField.removeUpdateListener(this);
			ahvField.reset();
			ahvField.addUpdateListener(this);
		}
	}

}
