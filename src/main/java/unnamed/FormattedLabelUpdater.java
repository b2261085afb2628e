package unnamed;

import com.beltavia.app.tool.Disposable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

/**
 * Keeps a label showing a pattern filled with the text of a source value, recomputed whenever the
 * source changes.
 */
class FormattedLabelUpdater implements Disposable, PropertyChangeListener {

	private final String pattern;
	private final ComboValue target;
	private final ComboValue source;

	/**
	 * @param pattern Pattern for the label text; argument <b>0</b> is the display text of the
	 * source.
	 */
	public FormattedLabelUpdater(FormModule page, String pattern, ComboValue target, ComboValue source) {
		this.pattern = pattern;
		this.target = target;
		this.source = source;

		// Registered before the first render; dispose removes the listener again.
		this.source.addUpdateListener(this);

		propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		this.target.applyText(MessageFormat.format(this.pattern, this.source.getDisplayText()));
	}

	@Override
	public void dispose() {
		source.removeUpdateListener(this);
	}
}
