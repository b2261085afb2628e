package unnamed;

import com.beltavia.app.tool.Disposable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.Date;

/**
 * Keeps a label showing the from date, the to date and the tax-day count, recomputed whenever
 * either date field changes.
 */
class DurationLabelBinder implements Disposable, PropertyChangeListener {

	private final String pattern;
	private final DateValue from;
	private final DateValue to;
	private final ComboValue target;
	private final MessageFormat format;

	final CantonTaxPage page;

	/**
	 * @param pattern Pattern for duration text. Arguments: <br/>
	 * <ul>
	 * <li><b>0</b>: from date as <code>java.util.Date</code>
	 * <li><b>1</b>: to date as <code>java.util.Date</code>
	 * <li><b>2</b>: days count
	 * </ul>
	 *
	 */
	public DurationLabelBinder(CantonTaxPage page, String pattern, DateValue from, DateValue to, ComboValue target) {
		this.page = page;
		this.pattern = pattern;
		this.from = from;
		this.to = to;
		this.target = target;

		// Listeners are registered before the first render; call dispose to remove them, or the
		// fields keep this object alive.
		this.from.addUpdateListener(this);
		this.to.addUpdateListener(this);

		this.format = new MessageFormat(this.pattern);

		// A null event forces the first render, so the label is filled before any edit.
		propertyChange(null);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// An unset end becomes the start or the end of the configured tax year.
		Date d1 = from.isNull() ? TaxDateUtils.startOfYear(AppConfig.getInstance().getTaxYear()) : from.getDateValue();
		Date d2 = to.isNull() ? TaxDateUtils.endOfYear(AppConfig.getInstance().getTaxYear()) : to.getDateValue();
		Integer taxDays = new Integer(TaxDateUtils.countTaxDays(d1, d2));
		StringBuffer buffer = this.format.format(new Object[] {d1, d2, taxDays}, new StringBuffer(), new FieldPosition(0));
		this.target.applyText(buffer.toString());
	}

	@Override
	public void dispose() {
		if (from != null) {
			from.removeUpdateListener(this);
		}
		if (to != null) {
			to.removeUpdateListener(this);
		}
	}
}
