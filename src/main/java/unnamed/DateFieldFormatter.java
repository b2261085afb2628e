package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

import com.beltavia.app.tool.DateRange;
import com.beltavia.app.tool.MessageBox;
import com.beltavia.app.tool.SharedInstance;

/**<pre>
 * Formatter für Datumsangaben in Formulaten.
 * Das Format ist wie in {@link SimpleDateFormat}.
 * </pre>
 */
public class DateFieldFormatter extends DefaultFormatter {
	private static final Logger logger = Logger.getLogger( DateFieldFormatter.class.getName());
	
	private SimpleDateFormat format = null;
	/** Ein einfacher Formatter für die Ausgabe als Jahreszahl. */
	private SimpleDateFormat yearFormat = null;
	private TextFormat settings = null;
	private JFormattedTextField field;
	/**
	 * Wird ein eingegebenes Jahr auch als Jahreszahl angezeigt?
	 */
	private boolean fourDigitYear = false;
	/**
	 * Diese Variable wird nur gesetzt, wenn tatsächlich eine vierstellige Zahl eingegeben
	 * wurde. Sie dient dazu, anderswo im Programm zu prüfen, ob eine Zahl (Jahr) eingegeben
	 * wurde oder ein tatsächliches Datum.
	 */
	private boolean yearOnlyInput = false;
	/**
	 * Nur Eingaben für das eingestellte Jahr / Periode ist hier erlaubt.
	 */
	private boolean taxYearOnly = false;

	private Date minDate = null;
	private Date maxDate = null;


	public DateFieldFormatter( SimpleDateFormat format) {
		this( new JFormattedTextField(), null, format, false, false);
	}
	
	public DateFieldFormatter( JFormattedTextField field, TextFormat settings, SimpleDateFormat format) {
		this( field, settings, format, false, false);
	}

	/**
	 * @param field JFormattedTextField, für das der DateFormatter hergestellt wird.
	 * @param settings GUI-Einstellungen für Eingaben
	 * @param format	Das zu verwendende Datums-Format
	 * 					Ein Standard-Format für Datumsangaben ist "dd.MM.yyyy".
	 * @param fourDigitYear	Wird ein eingegebenes Jahr als Jahreszahl angezeigt?
	 * 						In diesem Fall fügt der Filter keine Trennzeichen automatisch ein.
	 * @param taxYearOnly Eingaben nur im EJ?
	 */
	public DateFieldFormatter( JFormattedTextField field, TextFormat settings, SimpleDateFormat format,
			boolean fourDigitYear, boolean taxYearOnly) {
		super();
		String formatStr = null;
		
		this.field = field;
		this.yearFormat = new SimpleDateFormat( "yyyy");
		if( settings == null)
			this.settings = TextFormat.getDefault();
		else
			this.settings = settings;
		this.fourDigitYear = fourDigitYear;
		this.taxYearOnly = taxYearOnly;
		if( format == null) {
			formatStr = this.settings.getDatePattern();
			// A configured storage pattern overrides the settings pattern once the configuration
			// is initialised.
			if( !AppConfig.isUninitialized())
				formatStr = AppConfig.getInstance().getStorage().getDatePattern();
			this.format = new SimpleDateFormat( formatStr);
		}
		else
			this.format = format;
		// Strict parsing rejects dates such as 31.02.
		this.format.setLenient( false);
	}
	
	/**
	 * Gibt die Referenzen auf Einstellungen und Feld frei.
	 */
	public void release() {
		settings = null;
		field = null;
	}
	
	/**
	 * @see javax.swing.JFormattedTextField.AbstractFormatter#getDocumentFilter()
	 */
	public DocumentFilter getDocumentFilter() {
		int taxYear = AppConfig.isUninitialized() ?
				AppConfig.getYearCode() :
				AppConfig.getInstance().getTaxYear();
		// The year suffix only applies to fields limited to the tax year; a null suffix turns off
		// auto-completion of the year.
		String yearSuffix =	taxYearOnly ? String.valueOf( taxYear) : null;
		// fourDigitYear is passed as suppressAutoSeparator, so year-only fields get no automatic
		// separators.
		return FilterFactory.getInstance().getDateFilter( format.toPattern(), fourDigitYear,	yearSuffix);
	}
	/**
	 * @see javax.swing.JFormattedTextField.AbstractFormatter#getValueClass()
	 */
	public Class getValueClass() {
		return Date.class;
	}
	/**
	 * Liefert das Datums-Pattern in der Anzeigeform.
	 */
	public String getPattern() {
		return Messages.localizePattern( format.toPattern());
	}
	
	/**
	 * @see javax.swing.JFormattedTextField.AbstractFormatter#stringToValue(java.lang.String)
	 */
	public Object stringToValue( String value) {
		// Once released, the formatter returns null for every input.
		if( field == null) return null;
		
		Date result = (Date)field.getValue();
		GregorianCalendar newDate=null;

		try {
			if( value == null || value.length() == 0)
				return null;
			if( containsNonDigit( value)) {
				result = format.parse( value);
				yearOnlyInput = false;
				/*
				 * Bei kurzen Eingaben und einem Format ohne Jahr und Uhrzeit
				 * wird das eingestellte Jahr gesetzt.
				 */
				if( value.length() <= 6
						&& !hasYearField( format) && !hasTimeField( format)) {
					newDate = new GregorianCalendar();
					newDate.setTime( result);
					if( hasTaxYear())
						newDate.set( GregorianCalendar.YEAR, getTaxYear());
					result = newDate.getTime();
				}
			}
			else {
				// Exactly four digits count as a year alone and become 1 January of that year,
				// e.g. "2023" gives 01.01.2023.
				if( isFourDigitYear( value)) {
					newDate = new GregorianCalendar( Integer.valueOf( value).intValue(),
							0, 1); // 1.1. des Jahres
					yearOnlyInput = true;
					result = newDate.getTime();
				}
				else {
					result = format.parse( value);
					yearOnlyInput = false;
				}
			}
			result = BasicTools.expandTwoDigitYear( result);
			// Outside the field's own min/max or outside the global range null is returned after
			// the message.
			if( !isWithinMinMax( result))
				return null;
			if( !isWithinAllowedRange( result))
				return null;
			if( !taxYearOnly)
				return result;
			/*
			 * Bei Jahresabhängigen Feldern muss nun geckeckt werden, ob das neu eingegebene
			 * Datum im Zielintervall liegt
			 */
			int taxYear = getTaxYear();
			Date min = BasicTools.getYearStart( taxYear);
			Date max = BasicTools.getYearEnd( taxYear);
			// The bounds are inclusive: a date on the first or last day of the tax year is
			// accepted.
			if( !min.after( result) && !max.before( result))
				return result;
			MessageBox.showMessage(
					Messages.getString( "VectorForms", "QFDateInputField.OutsideTaxYear.text"));
			if( field != null) {
				field.requestFocusInWindow();
				field.setText( "");
			}
			return null;
		} catch (ParseException pex) {
			StringBuffer msg = new StringBuffer();
			msg.append( Messages.getString( "VectorForms", "QFDateInputField.wrong.date.text"));
			msg.append( "(");
			msg.append( Messages.localizePattern( format.toPattern()));
			msg.append( "): ");
			msg.append( value);
			MessageBox.showMessage( msg.toString());
			if( field != null) {
				field.requestFocusInWindow();
				// After a parse error the text stays when a previous value exists, and that
				// previous value is returned.
				if( result == null)
					field.setText( "");
			}
		}
		return result;
	}

	/**
	 * Reads the text as {@link #stringToValue(String)} does, typed in another field than this
	 * formatter's, one that holds the given value (a table row's "..." entry, CloseDialog): a date
	 * refused leaves that value, and the message's focus and emptying go to no field of the page.
	 */
	public Object stringToValue( String value, Object previous) {
		JFormattedTextField own = field;
		if( own == null) return null;
		field = new JFormattedTextField( previous);
		try {
			return stringToValue( value);
		} finally {
			field = own;
		}
	}

	private int getTaxYear() {
		return AppConfig.isUninitialized() ? AppConfig.getYearCode() : AppConfig.getInstance().getTaxYear();
	}

	/**
	 * Liegt ein Jahr vor?
	 */
	private boolean hasTaxYear() {
		return AppConfig.isUninitialized() ? true : AppConfig.getInstance().hasPeriods();
	}
	
	/**
	 * Liefert <code>true</code>, wenn im SimpleDateFormat ein Jahr vorkommt.
	 */
	public static boolean hasYearField( SimpleDateFormat format) {
		return format.toPattern().indexOf( "y") != -1;
	}

	/**
	 * Liefert <code>true</code>, wenn im SimpleDateFormat eine Stunden- oder Minutenangabe vorkommt.
	 */
	public static boolean hasTimeField( SimpleDateFormat format) {
		String pattern = format.toPattern();
		return pattern.indexOf( "H") != -1
				|| pattern.indexOf( "m") != -1;
	}

	/**
	 * @see javax.swing.JFormattedTextField.AbstractFormatter#valueToString(java.lang.Object)
	 */
	public String valueToString(Object value) {
		if( field == null) return "";
		
		String result = "";

		if( value == null || value.equals( "")) return result;
		if( value instanceof String)
			result = (String)value;
		// Shows only the year when the value came from a four-digit year entry.
		if( fourDigitYear &&
				(isFourDigitYear( result) || yearOnlyInput))
			result = yearFormat.format( value);
		else
			result = format.format( value);
		return result;
	}
	
	public boolean isYearOnlyInput() {
		return yearOnlyInput;
	}
	
	public void setYearOnlyInput( boolean yearOnlyInput) {
		this.yearOnlyInput = yearOnlyInput;
	}

	/**
	 * Liefert <code>true</code>, wenn eine Zeichenkette nicht ausschließlich aus Ziffern besteht.
	 */
	private static boolean containsNonDigit( String str) {
		if( str != null) {
			for( int i = 0; i < str.length(); i++) {
				if( !Character.isDigit( str.charAt( i))) return true;
			}
		}
		return false;
	}

	private static boolean isFourDigitYear( String str) {
		if( str == null) return false;
		
		// Only the length is checked; "12ab" counts as a year here, so callers check the digits
		// first.
		return str.length() == 4;
	}
	
	/**
	 * Überprüft, ob das Datum im global erlaubten Bereich liegt.<br>
	 * Ohne Einschränkung ist das Ergebnis immer <code>true</code>.<br>
	 * Ist das Datum außerhalb des erlaubten Bereichs, wird eine Meldung angezeigt und
	 * <code>false</code> zurückgegeben.
	 */
	private boolean isWithinAllowedRange( Date date) {
		if( !SharedInstance.getInstance().isUnrestricted())
			return checkRange( date,
					SharedInstance.getInstance().getMinDate(),
					SharedInstance.getInstance().getMaxDate());
		return true;
	}

	private boolean isWithinMinMax( Date date) {
		if( getMinDate() == null && getMaxDate() == null)
			return true;
		return checkRange( date, getMinDate(), getMaxDate());
	}

	private boolean checkRange( Date date, Date min, Date max) {
		StringBuffer msg = new StringBuffer();
		
		// A bound that is null is not checked; with both null the date is always within range.
		if(( min != null && max != null
					&& (min.after( date) || max.before( date))) ||
				(min != null && min.after( date)) ||
				(max != null && max.before( date))) {
			msg.append( Messages.getString( "VectorForms", "QFDateInputField.wrong.date.text"));
			msg.append( " ");
			msg.append( new DateRange( min, max).format());
			MessageBox.showMessage( msg.toString());
			if( field != null) {
				field.requestFocusInWindow();
				field.setText( "");
			}
			return false;
		}
		return true;
	}

	public Date getMinDate() {
		return minDate;
	}

	public void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	public Date getMaxDate() {
		return maxDate;
	}
	
	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}
	
	public void setTaxYearOnly( boolean taxYearOnly) {
		this.taxYearOnly = taxYearOnly;
	}
}
