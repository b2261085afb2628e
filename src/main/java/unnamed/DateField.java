package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.Beans;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;

import com.beltavia.app.tool.StringUtils;

/**
 * Editable date field, formatted with a given pattern or the application or local date pattern.
 */
public final class DateField extends JFormattedTextField implements BindableRow,
		FormValueHolder, FocusListener, StatusSource {

	/**
	 * A date field whose hint defaults to its name.
	 */
	public DateField() {
		this("");
	}

	public DateField(String name) {
		this(name, null);
	}

	public DateField(String name, String style) {
		super();

		this.hint = name;
		// The style argument is the explicit date pattern; null selects the default pattern.
		this.formatPattern = style;
		this.painter = new ComponentStyleSnapshot(this);

		initialize();
	}

	@Override
	public void setName(String name) {
		super.setName(name);
		setHint(name);
	}

	// -----------------------------------------------------------------------------

	/**
	 * Load the required-field icon, install border, focus listener, formatter,
	 * listener and extension storage, and the UI delegate.
	 */
	private void initialize() {
		if (!Beans.isDesignTime()) {
			requiredIcon = IconLoader.loadIcon("required_field.icon");
		}
		// configureFormat must run before setUI and after formatPattern is set, because it reads
		// formatPattern and builds the formatter the field uses.
		setBorder(TableBorders.getPaddedStandaloneBorder());
		addFocusListener(this);
		configureFormat();

		this.listeners = new ChangeDispatcher();
		this.features = new ExtensionMap();

		ui = HintTextFieldUI.createDefault();
		setUI(ui);
	}

	/**
	 * Construct a formatter suitable for this data type. Install both a formatter
	 * (for data presentation) and formatter factory (for user parsing), as well
	 * as a tool-tip.
	 */
	private void configureFormat() {
		SimpleDateFormat format = null;
		if ( this.formatPattern != null ) {
			// An explicit pattern overrides the default pattern
			format = new SimpleDateFormat(formatPattern);
		} else {
			// Otherwise use the application pattern, if present
			String pattern = getDefaultPattern();
			// or else the short pattern of the system
			format = createFormat(pattern);
		}

		// Use the same formatter for all states of the field.
		formatter = new DateFieldFormatter(this, null, format, shortYear, lenient); 
		setFormatterFactory(new DefaultFormatterFactory(
				formatter, 
				formatter, 
				formatter));
		if (model != null) {
			applyModelSettings(model);
		}

		if (!Beans.isDesignTime()) {
			// The tool-tip shows the pattern actually in use, which may be the expanded default.
			setToolTipText(Messages.formatPatternHint(format.toPattern()));
		}
	}

	private String getDefaultPattern() {
		String pattern = "";
		
		if ( !Beans.isDesignTime() ) {
			pattern = AppConfig.getInstance().getStorage().getDatePattern();
		}
		
		// An application pattern of "" means none is configured; the system short pattern then
		// applies.
		if ( pattern.length() == 0 ) {
			// System-defined has lower precedence.
			pattern =  ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
		}
		return pattern;
	}

	/**
	 * Expand a short date pattern. Patterns of eight or more characters are used
	 * unchanged. Otherwise day, month and year letters are collected in their
	 * original order, single letters are doubled, a two-letter year becomes four
	 * letters when another part was a single letter, and the parts are joined with
	 * the first non-alphanumeric character of the pattern. The result is stored as
	 * the format pattern of this field.
	 * 
	 * @param partial Date pattern such as "d.M.yy" or "dd/MM/yyyy".
	 * @return Date format for the expanded pattern.
	 */
	private SimpleDateFormat createFormat(String partial) {
		String[] fields = new String[3];
		StringBuffer day = new StringBuffer();
		StringBuffer month = new StringBuffer();
		StringBuffer year = new StringBuffer();
		char separator = 0;
		// Simplify this by breaking the string into subcomponents.
		char[] remaining = partial.toCharArray();
		// Eight or more characters cover full patterns such as "dd.MM.yy"; they skip the
		// expansion.
		if ( remaining.length >= 8 ) {
			// Already sufficient size, therefore it is what it is.
			return new SimpleDateFormat(partial);
		}

		// Parse the pattern, extract fragments for the day, month and year.
		int index = 0;
		int indexDay = -1, indexMonth = -1, indexYear = -1; 
		// Letters are matched case-insensitively but kept in their case, so "M" stays month and
		// not minute.
		for ( int loop = 0; loop < remaining.length; loop++ ) {
			switch ( Character.toLowerCase(remaining[loop]) ) {
				case 'd':
					day.append(remaining[loop]);
					// Each part gets the next slot the first time its letter appears, which
					// records the field order, e.g. "M/d/yy" gives month 0, day 1, year 2.
					if ( indexDay == -1 ) indexDay = index++;
					break;
				case 'm':
					month.append(remaining[loop]);
					if ( indexMonth == -1 ) indexMonth = index++;
					break;
				case 'y':
					year.append(remaining[loop]);
					if ( indexYear == -1 ) indexYear = index++;
					break;
				default:
					// Check for separator.
					if ( Character.isLetterOrDigit(remaining[loop]) == false 
							&& separator == 0 ) 
					{
						// Only the first non-alphanumeric character is the separator; it stays 0
						// when the pattern has none.
						separator = remaining[loop];
					}
			}
		}

		// Double any part that was given as a single letter.
		boolean absent = false;
		if ( day.length() == 1 ) {
			absent = true;
			day.append(day.toString());
		}
		if ( month.length() == 1 ) {
			absent = true;
			month.append(month.toString());
		}
		if ( year.length() == 1 ) {
			absent = true;
			year.append(year.toString());
		}
		// Example: "d.M.yy" gives day "dd", month "MM", year widened to "yyyy", so "dd.MM.yyyy";
		// "dd.MM.yy" is eight characters and is not expanded at all.
		if ( year.length() == 2 && absent ) {
			// Widen a two-letter year to four letters when any part was a single letter.
			year.append(year.toString());
		}

		// A pattern lacking a day, month or year letter leaves its index at -1, and this
		// assignment then throws ArrayIndexOutOfBoundsException.
		fields[indexDay] = day.toString();
		fields[indexMonth] = month.toString();
		fields[indexYear] = year.toString();
		// Rebuild the pattern in the original order of the fields.
		String join = separator == 0 ? "" : String.valueOf(separator);
		this.formatPattern = fields[0] + join + fields[1] + join + fields[2];
		return new SimpleDateFormat(formatPattern);
	}

	/**
	 * Draw the required-field icon at the left edge, vertically centred, when the
	 * field is active, required and not focused.
	 * 
	 * @param g Graphics component associated with the form.
	 */
	@Override
	public void paintComponent(Graphics g) {
		// Painting goes through a copy of the graphics so the rendering hint does not affect the
		// caller's context.
		Graphics2D graphics = (Graphics2D) g.create();

		super.paintComponent(graphics);

		// The icon is drawn only when not focused, so it does not cover text being edited;
		// requiredIcon is null at design time.
		if (!hasFocus() && isActive() && isRequired()) {
			graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			graphics.drawImage(
				requiredIcon.getImage(), 
				2, 
				(this.getHeight() - requiredIcon.getIconHeight()) / 2, 
				requiredIcon.getIconWidth(), 
				requiredIcon.getIconHeight(), this);
		}

		StatusPainter.paintStatus(graphics, this);

		if (Beans.isDesignTime() && !hasFocus()) {
			TabOrderRenderer.paintTabOrder(this, graphics, getBounds(), TabStyle.Regular);
		}

		graphics.dispose();
	}

	// -----------------------------------------------------------------------------

	/**
	 * Determine whether or not this field is required.
	 * 
	 * @return True if the required-field icon should be drawn; false if no model is set.
	 */
	public boolean isRequired() {
		if (model != null) {
			return model.isRequired();
		}
		return false;
	}

	/**
	 * Commit the text of this editor to its value. An empty text sets the value to null.
	 */
	@Override
	public void commitEdit() {
		try {
			// Empty text clears the value first; the commit that follows then stores null.
			if (this.getText().length() == 0) {
				this.setValue(null);
			}
			super.commitEdit();
		} catch (ParseException pe) {
			// Text that cannot be parsed is left uncommitted.
		}
	}

	/**
	 * Commit the current text and return the resulting value.
	 * 
	 * @return Value of the field.
	 */
	public Object getCommittedValue() {
		commitEdit();
		return this.getValue();
	}

	/**
	 * Commit the current text and return the resulting date, or null when the field holds none.
	 */
	public java.util.Date getDateValue() {
		Object value = getCommittedValue();
		return value instanceof java.util.Date ? (java.util.Date) value : null;
	}

	/**
	 * Set the value of this component. A null value also clears the text.
	 * 
	 * @param date
	 *            Value or null.
	 */
	public void setValueOrClear(Object date) {
		if ( date == null ) {
			// Clearing the text as well is needed because setValue(null) alone can leave the old
			// text showing.
			setText("");
		}
		setValue(date);
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * Set the read-only state of this date field.
	 * 
	 * @param lock
	 *            True to make the field read-only, otherwise false to make it editable.
	 */
	private void applyReadOnly(boolean lock) {
		setEditable(!lock);
		updateEditState();
	}

	public String getDisplayHint() {
		return getHint();
	}

	// ----------------------------------------------------------------

	@Override
	public void dispose() {
		model = null;
		
		if (listeners != null) {
			listeners.dispose();
			listeners = null;
		}

		if (features != null) {
			features.disposeAll();
			features = null;
		}
		
		formatter = null;
	}

	public void releaseModel(boolean gc) {
		if (model != null) {
			model = null;
		}
	}

	public void attachModel(ValueRecord value) {
		this.model = value;

		refresh();
	}

	/**
	 * Apply the date limits and year setting of the model's Timestamped feature to the formatter.
	 * 
	 * @param model Input cell reference.
	 */
	private void applyModelSettings(ValueRecord model) {
		// The model must not be null here; refresh calls this without a check.
		Timestamped alternative = model.get(Timestamped.class);
		
		if ( alternative != null ) {
			// Apply the start and end dates 
			formatter.setMinDate(alternative.getCreatedDate());
			formatter.setMaxDate(alternative.getModifiedDate());
			
			if ( alternative.getVersion() != null ) {
				formatter.setTaxYearOnly(alternative.getVersion() != null);
			}
		}
	}

	public boolean isActive() {
		if (model != null) {
			return model.isEnabled();
		} else {
			return true;
		}
	}

	public boolean isModelVisible() {
		if (model != null) {
			return model.isVisible();
		} else {
			return true;
		}
	}

	@Override
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	// Focus events --------------------------------------------------------------------

	@Override
	public void focusGained(FocusEvent e) {
		invalidate();
		repaint();
		// Selecting later lets the focus handling finish first, which would otherwise reset the
		// caret and undo the selection.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				selectAll();
			}
		});
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Commit runs before the value is copied to the model, so the model gets the parsed text
		// and not a stale value.
		commitEdit();
		setCaretPosition(0);
		if (model != null) {
			// If the entry is in two-digit mode, then apply this value to the underlying model.
			if ( shortYear ) {
				Timestamped timestamp = model.get(Timestamped.class);
				if ( timestamp != null ) {
					// Only in short-year mode does the formatter's year-only state go to the
					// model's Timestamped feature.
					timestamp.setActive(formatter.isYearOnlyInput());
				}
			}
			
			model.setValue(getValue());
			// Listeners are notified on every focus loss with a model, even when the value did not
			// change.
			fireChange();
		}
		invalidate();
		repaint();
	}

	/**
	 * Methods relating to events --------------------------------------------------------
	 * 
	 * This object supports "on change" events.
	 */

	public void addListener(ValueListener l) {
		listeners.addListener(l);
	}

	public void removeListener(ValueListener l) {
		listeners.removeListener(l);
	}

	private void fireChange() {
		if (listeners != null) {
			listeners.fire(this);
		}
	}

	// Model binding ---------------------------------------------------

	public void setModel(ValueRecord value) {
		attachModel(value);
	}

	public void bindModel(ValueRecord param) {
		model = param;
		refresh();
	}

	/**
	 * Requires a model; both setModel and bindModel call it, so a null model throws here.
	 */
	private void refresh() {
		applyModelSettings(model);
		setValueOrClear(model.getValue());
		if (!isLocked()) {
			// While locked, the read-only state is not taken from the model.
			applyReadOnly(model.isReadOnly());
		}
		if (model.isHidden()) {
			setIndex(-1);
		}
		updateEditState();
	}

	void updateEditState() {
		if(!locked && model != null) {
			// Without a SelectableExtension feature the field keeps its normal style; with one, an
			// unselected record gets the disabled style.
			SelectableExtension select = model.get(SelectableExtension.class);
			if(select != null) {
				if(select.isSelected()) {
					painter.restore(this);
				} else {
					painter.applyDisabledStyle(this);
				}
			} else {
				painter.restore(this);
			}
		}
	}

	/**
	 * Fetch a reference to the underlying cell for this date field component.
	 * 
	 * @return ValueRecord model reference.
	 */
	public ValueRecord getModel() {
		return model;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getSubtext() {
		return subtext;
	}

	public String getErrorMessage() {
		if (model != null && StringUtils.isNotBlank(model.getValueId())) {
			return model.getValueId();
		}
		return null;
	}

	public <T extends Extension> T getFeature(Class<T> key) {
		return features.get(key);
	}

	public <T extends Extension> void putFeature(Class<T> key, T feature) {
		features.put(key, feature);
	}

	/**
	 * Return the status of this field.
	 */
	@Override
	public Status getStatus() {
		return this.decoration;
	}

	/**
	 * Set whether a two-digit year may be entered, and rebuild the formatter.
	 * 
	 * @param shortPattern True if the shortened form of year entry is acceptable.
	 */
	public void setShortYear(boolean shortPattern) {
		this.shortYear = shortPattern;
		// Rebuilds the formatter, so the new setting takes effect at once, even on an existing
		// value.
		configureFormat();
	}

	public void setLenient(boolean lenient) {
		this.lenient = lenient;
		configureFormat();
	}

	/**
	 * Set the date pattern used to format and parse values, and rebuild the formatter.
	 * 
	 * @param pattern date pattern, or null or blank to use the default pattern.
	 */
	public void setFormatPattern(String pattern) {
		if ( StringUtils.isNotBlank(pattern) ) {
			this.formatPattern = pattern;
		} else {
			this.formatPattern = null;
		}
		configureFormat();
	}

	@Override
	public void setBackground(Color bg) {
		super.setBackground(bg);
		// The style snapshot is retaken so that restore brings back the new background and not the
		// old one.
		painter = new ComponentStyleSnapshot(this);
	}

	public void setStyle(String style) {
		ui.setHintText(style);
		
		invalidate();
		revalidate();
		repaint();
	}

	// --------------------------------------------------------------------------

	private static final Logger LOG = Logger.getLogger(DateField.class.getName());

	private String hint = "";

	private String caption = "";

	private String subtext = "";

	private ValueRecord model = null;

	private String formatPattern;

	private int index = -1;

	private boolean locked = false;

	/**
	 * Passed to the formatter; also decides whether the formatter's year-only input is stored on focus loss.
	 */
	private boolean shortYear = false;

	/**
	 * Passed to the formatter.
	 */
	private boolean lenient = false;

	private boolean enabledFlag = true;
	
	/**
	 * Formatter used for display and editing of the date.
	 */
	private DateFieldFormatter formatter;

	/**
	 * Icon drawn at the left edge when a value is required.
	 */
	private static ImageIcon requiredIcon;

	/**
	 * Status returned by getStatus().
	 */
	private Status decoration;

	private ChangeDispatcher listeners;

	private ExtensionMap features;

	private ComponentStyleSnapshot painter;

	private HintTextFieldUI ui;

	/** The path of the bound date, set as the caption. */
	@Override
	public String getKey() {
		return getCaption();
	}

	@Override
	public <T extends Extension> T getExtension(Class<T> key) {
		return getFeature(key);
	}
}
