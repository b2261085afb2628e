/*
 * Exposes one ComboValue that mirrors the IBAN field when it is non-empty and the account field
 * otherwise, recomputed whenever either field changes.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Verwendet den Wert des sekundären Feldes, falls dieses nicht leer ist.
 * Ansonsten wird der Wert des primären Feldes verwendet.
 */
public class FallbackValueBinder implements PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(FallbackValueBinder.class.getName());

	private final ComboValue value = new ComboValue();
	private final FieldList source;

	public FallbackValueBinder(FieldList source) {
		this.source = source;
		// Computed before listeners are added, so the value is already set at construction.
		updateValue();
		registerListeners();
	}

	private void updateValue() {
		if (!source.getIban().isEmpty()) {
			value.assignValue(source.getIban().getValue());
		} else {
			value.assignValue(source.getAccount().getValue());
		}
	}

	private void registerListeners() {
		source.getAccount().addUpdateListener(this);
		source.getIban().addUpdateListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateValue();
	}

	/**
	 * Returns the same instance each time, so holders see later updates.
	 */
	public ComboValue getValue() {
		return value;
	}

}
