package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Setzt die Texte zweier Quellfelder, durch Komma getrennt, zusammen und legt
 * das Ergebnis im Zielfeld ab. Die Quellen werden dabei nicht verändert.
 */
public class LocationTextJoiner implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(LocationTextJoiner.class.getName());

	private ComboValue primaryField;
	private ComboValue secondaryField;
	private ComboValue targetField;

	/**
	 * Legt fest, welche Felder als Quelle dienen.
	 * 
	 * @param primary
	 *            das primäre Quellfeld.
	 * @param secondary
	 *            das sekundäre Quellfeld.
	 */
	public void setSources(ComboValue primary, ComboValue secondary) {
		// Must be called before bindTarget, which registers on both sources.
		primaryField = primary;
		secondaryField = secondary;
	}

	public void bindTarget(ComboValue target) {
		targetField = target;
		primaryField.addUpdateListener(this);
		secondaryField.addUpdateListener(this);
		// The target is filled at once, so it matches the sources before any change.
		updateTarget();
	}

	public void dispose() {
		// A second dispose call does nothing because the primary field is already null.
		if (primaryField != null) {
			primaryField.removeUpdateListener(this);
			secondaryField.removeUpdateListener(this);
			targetField = null;
			primaryField = null;
			secondaryField = null;
		}
	}

	private void updateTarget() {
		StringBuffer sb = new StringBuffer();
		String addendum = secondaryField.getDisplayText();
		// The primary text goes through prefixPoBox before joining.
		String locationExt = BasicTools.prefixPoBox(primaryField.getDisplayText());

		boolean hasAddendum = StringUtils.isNotBlank(addendum);
		boolean hasLocationExt = StringUtils.isNotBlank(locationExt);
		if (hasLocationExt) {
			sb.append(locationExt);
		}
		// The comma appears only when both parts are non-blank; an empty result is written when
		// both are blank.
		if (hasAddendum) {
			if (hasLocationExt) {
				sb.append(", ");
			}

			sb.append(addendum);
		}
		targetField.applyText(sb.toString());
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		updateTarget();
	}

}
