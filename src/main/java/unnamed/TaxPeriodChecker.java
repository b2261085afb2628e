package unnamed;

import com.beltavia.app.tool.Disposable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * checks if the tax period and tax year values are within plausible bounds.
 */
public class TaxPeriodChecker implements Disposable, PropertyChangeListener {

	private static final Logger logger = Logger.getLogger(TaxPeriodChecker.class.getName());
	
	private DateValue taxPeriodStart;
	
	private DateValue taxPeriodEnd;
	
	private FractionValue yearFractionDays;
	
	private FractionValue yearFractionMonths;
	
	/**
	 * 
	 * @param c non-null calculator instance
	 */
	public TaxPeriodChecker(final Calculator c) {
	
		this.taxPeriodStart 	= c.getStartDate(); 
		this.taxPeriodEnd		= c.getEndDate();
		this.yearFractionDays	= c.getPeriod().getDaysFractionValue();
		this.yearFractionMonths = c.getPeriod().getMonthsFractionValue();
		
		taxPeriodStart.addUpdateListener(this);
		taxPeriodEnd.addUpdateListener(this);
		// These listeners are removed in dispose, together with those on the two date
		// fields.
		yearFractionDays.addUpdateListener(this);
		yearFractionMonths.addUpdateListener(this);
		
		checkBounds();
	}
	
	/**
	 * Safe to call twice: each field is detached only while still referenced, then all
	 * references are dropped.
	 */
	@Override
	public void dispose() {
		
		if (taxPeriodStart != null) {
			taxPeriodStart.removeUpdateListener(this);
		}
		
		if (taxPeriodEnd != null) {
			taxPeriodEnd.removeUpdateListener(this);
		}
		
		if (yearFractionDays != null) {
			yearFractionDays.removeUpdateListener(this);
		}
		
		if (yearFractionMonths != null) {
			yearFractionMonths.removeUpdateListener(this);
		}
		
		this.taxPeriodStart	= null;
		this.taxPeriodEnd 	= null;
		this.yearFractionDays = null;
		this.yearFractionMonths = null;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		checkBounds();
	}
	
	/**
	 * logs a warning for each value outside its plausible bounds
	 */
	private void checkBounds() {
		if (!taxPeriodStart.isEmpty()) {
			if (taxPeriodStart.getYear() != taxYear()) {
				logger.log(
					Level.WARNING,
					"investigate: tax period start is outside tax year: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(taxPeriodStart.getDate()));
			}
		}
		
		if (!taxPeriodEnd.isEmpty()) {
			if (taxPeriodEnd.getYear() != taxYear()) {
				logger.log(
					Level.WARNING,
					"investigate: tax period end is outside tax year: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(taxPeriodEnd.getDate()));
			}
		}
		
		if (yearFractionDays.getDoubleValue() < 0.0 || yearFractionDays.getDoubleValue() > 1.0) {
			logger.log(Level.WARNING, "investigate: tax year fraction in days is out of bounds: " + yearFractionDays.getValue());
		}
		
		if (yearFractionMonths.getDoubleValue() < 0.0 || yearFractionMonths.getDoubleValue() > 1.0) {
			logger.log(Level.WARNING, "investigate: tax year fraction in months is out of bounds: " + yearFractionMonths.getValue());
		}
	}
	
	/**
	 * Uses the year code while AppConfig is uninitialized so checks during startup do not need the
	 * instance.
	 */
	private int taxYear() {
		return AppConfig.isUninitialized() ? 
				AppConfig.getYearCode() : AppConfig.getInstance().getTaxYear();
	}
}
