/*
 * Computes the child-care cost deduction for natural-person tax in six cantons and returns it as a
 * Double, or null when it is not positive. calculate() always runs calculateChildcareAllowance.
 * That method walks the persons from the family provider's counters, keeps those younger than the
 * canton's age limit, and adds each one's amount capped at the canton maximum. Constants always
 * come from NpConstants.forCanton; there is no federal variant and no applyFactor.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Calculates child care costs deduction for NP modules.
 */
public class ChildCareCostCalculator extends AbstractProviderFunction {
	private final static Logger logger = Logger.getLogger(ChildCareCostCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	/**
	 * Constructor for ChildCareCostCalculator.
	 */
	public ChildCareCostCalculator(Arguments args) {
		super("GH_FB_KinderAbzugCalculator", args);
	}

	//-------------------------------------------------------------------------------------------

	@Override
	public boolean isImplemented() {
    	// GL has its own return but gives the same outcome as the other five listed cantons.
    	if (TaxType.TYPE_NP.equals(this.getTypeInfo())) {
    		switch (getKantonInfo()) {
        		case GL:
        			return true;
        		case NW:
        		case OW:
        		case SO:
        		case SH:
        		case ZH:
        			return true;
            default:
            	return false;
    		}
    	}
    	return false;
	}

	//-------------------------------------------------------------------------------------------

    @Override
    public Double calculate () {
    	try {
	        double result = 0.0;
	
	        switch (getKantonInfo()) {
	        	default:
	        		result = calculateChildcareAllowance();
	        		// A result of zero, for example when no person qualifies or the counters are
	        		// missing, falls through to the null return.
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

    /**
     * Berechnet den Kinderbetreuungskostenabzug.
     * 
     * @return Der Betrag des Abzugs.
     */
	private double calculateChildcareAllowance() {
		IModuleConstantsNp constants = NpConstants.forCanton(getKantonInfo());
		double maxAllowance = constants.get_KinderbetreuungskostenabzugMax();
		double result = 0.0;
		ObjectCollections counters = getSocialDeductionData();

		if (counters != null) {
			// Each element from iterateThird is cast to InsuredPerson. Any other element type
			// throws, and calculate() logs it and returns null.
			for (Iterator it = counters.iterateThird(); it.hasNext(); ) {
				InsuredPerson person = (InsuredPerson)it.next();
				// apply only when childAge is < maxChildAge
				if (person.getAge() < constants.get_KinderbetreuungskostenabzugMaxAlter()) {
					// The cap applies per person. With a maximum of 10000, amounts of 12000 and
					// 4000 for two young enough children add up to 14000.
					result += Math.min(person.getAmount(), maxAllowance);
				}
			}
		}
		
		return result;
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the provider for the social deduction data.
	 * @return The data provider for the social deduction data. null, if the provider can't be obtained.
	 */
	private ObjectCollections getSocialDeductionData() {
		if (this.getTaxContext() != null) {
			if (this.getTaxContext().getFamilyInfoProvider() != null) {
				ModuleProvider prv = this.getTaxContext().getFamilyInfoProvider();
				if (prv.getCounters() != null) {
					// Unlike AbzugCalculatorBase.getSozialabzugData, which calls newSnapshot, this
					// returns the result of getCounters() directly.
					return prv.getCounters();
				}
				else {
		            System.err.println("WARN! " + this.getName() + ": Unable to obtain SozialabzugData!");
				}
			}
			else {
	            System.err.println("WARN! " + this.getName() + ": Unable to obtain FamilyInfoProvider!");
			}
		}

		return null;
	}
}
