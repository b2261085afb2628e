package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Ermöglicht dem Anwender einen ganzen Namen in ein einziges Feld zu tippen.
 * Dieser wird am letzten Trennzeichen in Vornamen und Nachnamen aufgesplittet.
 * Umgekehrt wird der Vollname aus Vor- und Nachnamen zusammengesetzt.
 */
public class FullNameSplitter implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(FullNameSplitter.class.getName());

	private ComboValue firstField;
	private ComboValue lastNameField;
	private ComboValue fullNameField;

	/**
	 * Erzeugt einen neuen Namenssplitter.
	 * 
	 * @param firstField
	 *            das Vornamen-Zielfeld.
	 * @param lastNameField
	 *            das Nachnamen-Zielfeld.
	 * @param fullNameField
	 *            das Vollnamen-Feld (wird für Zusammensetzen und Splitting verwendet).
	 */
	public FullNameSplitter(ComboValue firstField, ComboValue lastNameField, ComboValue fullNameField) {
		this.firstField = firstField;
		this.lastNameField = lastNameField;
		this.fullNameField = fullNameField;
		attachListeners();
		// An existing full name takes priority over the separate parts at construction.
		if (BasicTools.hasValue(fullNameField)) {
			splitFullName();
		} else {
			joinNames();
		}
	}

	@Override
	public void dispose() {
		if (firstField != null) {
			detachListeners();
			firstField = null;
			lastNameField = null;
			fullNameField = null;
		}
	}

	private void attachListeners() {
		firstField.addUpdateListener(this);
		lastNameField.addUpdateListener(this);
		fullNameField.addUpdateListener(this);
	}

	private void detachListeners() {
		firstField.removeUpdateListener(this);
		lastNameField.removeUpdateListener(this);
		fullNameField.removeUpdateListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Edits to the full name split it; edits to either part rebuild it.
		if (event.getSource() == fullNameField) {
			splitFullName();
		} else {
			joinNames();
		}
	}

	private void joinNames() {
		// Listeners come off so writing the full name does not trigger a split.
		detachListeners();
		StringBuffer fullNameValue = new StringBuffer();
		if (BasicTools.hasValue(firstField)) {
			fullNameValue.append(DataTools.getStringValue(firstField));
		}
		if (BasicTools.hasValue(lastNameField)) {
			// A space comes before the last name even with no first name, giving " Smith".
			fullNameValue.append(" ");
			fullNameValue.append(DataTools.getStringValue(lastNameField));
		}
		fullNameField.applyText(fullNameValue.toString());
		attachListeners();
	}

	private void splitFullName() {
		detachListeners();
		if (BasicTools.hasValue(fullNameField)) {
			String value = DataTools.getStringValue(fullNameField).trim();
			int idx = -1;
			// Searches from the end for the last whitespace character.
			for (int i = value.length() - 1; i >= 0; i--) {
				char c = value.charAt(i);
				if (Character.isWhitespace(c)) {
					idx = i;
					break;
				}
			}
			// A separator at index 0 or none at all puts the whole value in the first name and
			// clears the last name.
			if (idx > 0) {
				firstField.applyText(value.substring(0, idx));
				// Example: "Anna Maria Muster" gives first "Anna Maria", last "Muster".
				lastNameField.applyText(value.substring(idx + 1));
			} else {
				firstField.applyText(value);
				lastNameField.reset();
			}
		} else {
			firstField.reset();
			lastNameField.reset();
		}
		attachListeners();
	}

}
