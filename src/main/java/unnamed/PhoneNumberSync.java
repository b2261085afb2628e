package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Hält drei Textfelder synchron: die Nummer mit Leerzeichen, dieselbe Nummer
 * ohne Leerzeichen und, sofern diese mit "CH" beginnt, den Rest ohne Präfix.
 */
public class PhoneNumberSync implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(PhoneNumberSync.class.getName());

	private ComboValue numberField;
	private ComboValue prefixField;
	private ComboValue countryField;

	/**
	 * Erzeugt einen neuen Listener, der die drei übergebenen Felder
	 * miteinander synchronisiert.
	 * 
	 * @param numberField
	 *            Nummer, wie eingegeben (mit Leerzeichen).
	 * @param prefixField
	 *            Nummer ohne Leerzeichen.
	 * @param countryField
	 *            Nummer ohne das Präfix "CH".
	 */
	public PhoneNumberSync(ComboValue numberField, ComboValue prefixField, ComboValue countryField) {
		this.numberField = numberField;
		this.prefixField = prefixField;
		this.countryField = countryField;
		attachListeners();
		refresh();
	}

	public void dispose() {
		if (numberField != null) {
			detachListeners();
			numberField = null;
			prefixField = null;
			countryField = null;
		}
	}

	/**
	 * A change to the spaced number rebuilds both derived fields; a change to either derived field
	 * writes back to the number.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getSource() == numberField) {
			refresh();
			return;
		}
		if (evt.getSource() == prefixField) {
			onPrefixChanged();
		}
		if (evt.getSource() == countryField) {
			onCountryChanged();
		}
	}

	private void attachListeners() {
		numberField.addUpdateListener(this);
		prefixField.addUpdateListener(this);
		countryField.addUpdateListener(this);
	}

	private void detachListeners() {
		numberField.removeUpdateListener(this);
		prefixField.removeUpdateListener(this);
		countryField.removeUpdateListener(this);
	}

	/**
	 * Listeners are detached while writing so the sync's own updates do not fire events back into
	 * this listener.
	 */
	private void refresh() {
		detachListeners();
		formatNumber();
		updateCountryCode();
		attachListeners();
	}

	private void onPrefixChanged() {
		detachListeners();
		numberField.applyText(DataTools.getStringValue(prefixField));
		updateCountryCode();
		attachListeners();
	}

	private void onCountryChanged() {
		detachListeners();
		// The prefix "CH" is added back only when the remainder is not blank, so clearing it
		// empties the number, not "CH".
		numberField.applyText((StringUtils.isNotBlank(DataTools.getStringValue(countryField)) ? "CH" : "") + DataTools.getStringValue(countryField));
		formatNumber();
		attachListeners();
	}

	private void formatNumber() {
		// Example: "CH 44 123" becomes "CH44123"; only plain spaces are removed.
		prefixField.applyText(DataTools.getStringValue(numberField).replaceAll(" ", ""));
	}

	private void updateCountryCode() {
		// The prefix test ignores case, so "ch12" yields "12"; without the prefix the remainder
		// field is cleared.
		if (DataTools.getStringValue(prefixField).toUpperCase().startsWith("CH")) {
			countryField.applyText(DataTools.getStringValue(prefixField).substring(2));
		} else {
			countryField.reset();
		}
	}

}
