package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.data.ITaxRates;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Looks up tax rate data for a year by loading a class whose name is built from the year.
 */
public class TaxRatesLoader implements ITaxDataProvider {
	private final static Logger log = Logger.getLogger(TaxRatesLoader.class.getName());
	/**
	 * Liefert Steuerdaten
	 * 
	 * @param year
	 *            Steuerjahr (z.B. 2013)
	 * @return ITaxData für Steuerjahr oder <code>null</code> wenn ITaxData fur das Steuerjahr nicht exist
	 */
	@Override
	public ITaxRates getTaxData(int year) {
		String classname = getTaxRatesClassName(year);
		try {
			// Class.newInstance needs a public no-argument constructor; anything thrown by that
			// constructor is not caught here.
			Object o = Class.forName(classname).newInstance();
			if (o instanceof ITaxRates) {
				return (ITaxRates)o;
			}
			log.severe("Class " + classname + " does not implements ITaxRates interface");
		} catch (ClassNotFoundException e) {
			// A missing year is an expected case, so it is logged at info level and the method
			// returns null.
			log.info("Tax Rates for year " + year + " not found");
		} catch (InstantiationException e) {
			log.log(Level.SEVERE, "Failed to instantiate Tax Rates for year " + year, e);
		} catch (IllegalAccessException e) {
			log.log(Level.SEVERE, "Failed to instantiate Tax Rates for year " + year, e);
		}
		return null;
	}
	public boolean haveTaxData(int year) {
		try {
			String clazz = getTaxRatesClassName(year);
			Class<?> cl = Class.forName(clazz);
			// Class.forName either returns a class or throws, so a successful load always yields
			// true; the class is not checked for ITaxRates.
			return cl != null;
		} catch (ClassNotFoundException ex) {
			return false;
		}
	}
	private static String getTaxRatesClassName(int year) {
		// The year is joined directly onto the package name, so 2013 gives
		// com.beltavia.tax.data2013.TaxRates.
		return "com.beltavia.tax.data" + year + ".TaxRates";
	}
}
