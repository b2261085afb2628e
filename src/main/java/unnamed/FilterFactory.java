package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.text.DocumentFilter;

/**
 * Fabrik für DocumentFilter-Objekte.<br>
 * Die numerischen Filter werden einmal erzeugt und wiederverwendet,
 * Datums-Filter werden je Parameter-Kombination zwischengespeichert.
 */
public class FilterFactory {
	private static final Logger logger = Logger.getLogger( FilterFactory.class.getName());

	/**
	 * Lazy singleton without synchronization; it is expected to be used from the Swing event
	 * thread only.
	 */
	private static FilterFactory instance = null;
	private DocumentFilter integerSigned = null;
	private DocumentFilter integerUnsigned = null;
	private DocumentFilter decimalSigned = null;
	private DocumentFilter decimalUnsigned = null;
	private Map< String, DateInputFilter> dateFilters = new HashMap<String, DateInputFilter>();


	private FilterFactory() {
		super();
		// The numeric filters hold no per-field state, so one instance of each variant is shared
		// by all fields.
		integerSigned = new NumericInputFilter( true, true);
		integerUnsigned = new NumericInputFilter( true, false);
		decimalSigned = new NumericInputFilter( false, true);
		decimalUnsigned = new NumericInputFilter( false, false);
	}

	public static FilterFactory getInstance() {
		if( instance == null)
			instance = new FilterFactory();
		return instance;
	}
	
	/**
	 * Liefert einen DateInputFilter für das angegebene Pattern.
	 * Ein Pattern ist beispielsweise "dd.MM.yyyy".
	 * @param pattern					Das ist das Pattern, aus welchem der Filter erstellt wird.
	 * @return							Ein DateFilter.<br>
	 */
	public DocumentFilter getDateFilter( String pattern, boolean suppressAutoSeparator,	String yearSuffix) {
		// Concatenation makes the key; a null yearSuffix becomes the text "null", e.g.
		// "dd.MM.yyyyfalsenull".
		String key = pattern + suppressAutoSeparator + yearSuffix;
		DateInputFilter filter = null;
		
		if( dateFilters.containsKey( key))
			return dateFilters.get( key);

		filter = new DateInputFilter( pattern, suppressAutoSeparator, yearSuffix);
		dateFilters.put( key, filter);
		return filter;
	}
	
	public DocumentFilter getIntegerFilter( boolean unsigned) {
		// Here true selects the filter without a sign.
		if( unsigned)
			return integerUnsigned;
		return integerSigned;
	}

	public DocumentFilter getDecimalFilter( boolean unsigned) {
		if( unsigned)
			return decimalUnsigned;
		return decimalSigned;
	}
}
