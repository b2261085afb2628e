/*
 * Computes the additional child deduction for natural-person tax in GR, NW and OW. Argument 0
 * gives the deduction code, and argument 1 picks which person count from the counter snapshot is
 * used. calculateSupplement adds one constant per counted person, looked up by code and position,
 * and then applies the factor. Both flag indices are -1, so isForBund is false and
 * getModuleConstants always returns the canton's constants.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Calculates the additional child deduction.
 */
public class ChildSupplementCalculator extends AbzugCalculatorBase {
	private final static Logger logger = Logger.getLogger(ChildSupplementCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	// Constants
	
	//--- Arguments
	@Override protected int getSingleArgIndex() {return -1;}
	@Override protected int getBundArgIndex() {return -1;}
	protected int getAbzugCodeArgIndex() {return 0;}
	protected int getCounterArgIndex() {return 1;}
	
//-------------------------------------------------------------------------------------------

	/**
	 * Constructor for GH_KinderZusatzAbzugCalculator.
	 */
	public ChildSupplementCalculator(Arguments args) {
		super("GH_KinderZusatzAbzugCalculator", args);
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the abzug code.
	 * @return The abzug code.
	 */
	protected int getAbzugCode() {
		Arguments args = getArguments();
		int index = getAbzugCodeArgIndex();

		// A missing or non-numeric argument prints a warning to System.err and yields code 0,
		// which is still passed on to the constant lookup.
		if (args.size() > index && args.get(index) != null && args.get(index) instanceof Number) {
			return ((Number)args.get(index)).intValue();
		}
		else {
	        System.err.println("WARN. " + this.getName() + ".getAbzugCode: Unable to get a required argument.");
		}

		return 0;
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the counter type.
	 * @return The counter type.
	 */
	protected int getCounter() {
		Arguments args = getArguments();
		int index = getCounterArgIndex();

		// A missing argument yields 0, which getPeriodCount treats like any unknown code: it
		// counts all eligible persons.
		if (args.size() > index && args.get(index) != null && args.get(index) instanceof Number) {
			return ((Number)args.get(index)).intValue();
		}
		else {
	        System.err.println("WARN. " + this.getName() + ".getCounter: Unable to get a required argument.");
		}

		return 0;
	}

	//-------------------------------------------------------------------------------------------

	@Override
	public boolean isImplemented() {
    	if (TaxType.TYPE_NP.equals(this.getTypeInfo())) {
        	switch (getKantonInfo()) {
    		case GR:
    		case NW:
    		case OW:
    			return true;
        	default:
        		return false;
        	}
    	}
    	return false;
	}

	//-------------------------------------------------------------------------------------------

    @Override
    public Double calculate() {
    	try {
	        double result = 0.0;
	
	        switch (getKantonInfo()) {
	        	default:
	        		result = calculateSupplement();
	        		// A zero or negative sum, including the case of no counted persons, leads to
	        		// null.
	        		if (result > 0.0) return new Double(result);
	    }
	    return null;
    	}
    	catch (Throwable e) {
			logException(e);
		}

		return null;
    }

	//-------------------------------------------------------------------------------------------
	// Private methods

    /**
     * Obtain the number from the PersonCounters.
     * 
     * @return Anzahl Kinder
     */
	private int getPeriodCount() {
		PersonCounter counter = getSozialabzugData();

		// Codes 1 to 4 select children, adult children, students or apprentices. A null snapshot
		// throws here, and calculate() then returns null.
		switch (getCounter()) {
		case 1:
			return counter.countChildren();
		case 2:
			return counter.countAdultChildren();
		case 3:
			return counter.countStudents();
		case 4:
			return counter.countApprentices();
		default: // all
			return counter.countEligible();
		}

	}

	/**
	 * Standardversion: Summe der Zusatzabzüge für jede gezählte Person.
	 * @return Der Betrag des Zusatzabzugs.
	 */
    private double calculateSupplement () {
    	IModuleConstantsNp constants = this.getModuleConstants();
    	int abzugCode = this.getAbzugCode();
		int childBase = this.getPeriodCount();
    	double result = 0.0;
    	
    	for (int i = 0; i < childBase; i++) {
    		// Each position gets its own constant. For example, code 2 with three counted persons
    		// sums the lookups for (2, 0), (2, 1) and (2, 2).
    		result += constants.get_KinderZusatzabzug (abzugCode, i);
    	}

    	return this.applyFactor(result);
    }
}
