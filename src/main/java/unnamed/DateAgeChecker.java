package unnamed;

import java.text.SimpleDateFormat;
import java.util.logging.Logger;

public class DateAgeChecker  extends AbstractChecker{
	private static final Logger log = Logger.getLogger(DateAgeChecker.class.getName());
	
	private int maxAge;
	
	public DateAgeChecker(AbstractValue value, int maxAge){
		super(value);
		this.maxAge = maxAge;
	}
	@Override
	public boolean isValid() {
		/** 
		 * Valid if the birth date lies less than maxAge years before the tax year,
		 * or exactly maxAge years when the counter is set and not greater than the birth month.
		 */
		DateValue born = (DateValue)values[0];
		Counter cnt = null;
		if ( values.length > 1 ) cnt = (Counter)values[1];
		if ( born.isEmpty() == false ) {
			SimpleDateFormat ft = new SimpleDateFormat ("MM");
			// The birth month is 1-12, taken from the date formatted as "MM".
			int i = Integer.parseInt(ft.format(born.getDate())); 
			SimpleDateFormat ft2 = new SimpleDateFormat ("yyyy");
			int j = Integer.parseInt(ft2.format(born.getDate()));
			// With tax year 2024 and maxAge 18, a birth year of 2007 gives 17 and is valid. A
			// birth year of 2006 gives exactly 18 and depends on the counter.
			if ( AppConfig.getInstance().getTaxYear() - j < maxAge ) return true;
			if ( (cnt == null || cnt.isEmpty()) ) return false;
			if ( AppConfig.getInstance().getTaxYear() - j > maxAge ) return false;
			if ( cnt.getIntValue() > i ) return false; //Counter darf nicht größer als der Geburtsmonat sein
		} else return false;
		return true;
	}
	  
}
