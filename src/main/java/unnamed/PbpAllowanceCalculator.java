/*
 * Computes the PBP deduction for natural-person tax, implemented only for SO. The result is the
 * countOther value from the counter snapshot times the canton's get_GH_PBP_Abzug constant,
 * adjusted by applyFactor. Both flag indices are -1, so the cantonal constants are always used.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Calculates PBP deductions for NP modules.
 */
public class PbpAllowanceCalculator extends AbzugCalculatorBase {
	private final static Logger logger = Logger.getLogger(PbpAllowanceCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	// Constants
	
	// Arguments
	@Override protected int getSingleArgIndex() {return -1;}
	@Override protected int getBundArgIndex() {return -1;}

//-------------------------------------------------------------------------------------------

	/**
	 * Constructor for GH_PBP_AbzugCalculator.
	 */
	public PbpAllowanceCalculator(Arguments args) {
		super("GH_PBP_AbzugCalculator", args);
	}

	//-------------------------------------------------------------------------------------------

	@Override
	public boolean isImplemented() {
    	if (TaxType.TYPE_NP.equals(this.getTypeInfo())) {
        	switch (getKantonInfo()) {
    		case SO:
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
	        		result = calculatePbpAllowance();
	        		// Zero counted persons give a zero product and thus null. Any exception, such
	        		// as one from a null counter snapshot, also leads to null.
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
	 * Standardversion 
	 * 
	 * @return The PBP allowance.
	 */
	private double calculatePbpAllowance() {
		IModuleConstantsNp constants = getModuleConstants();
		// Example: countOther of 2 and a constant of 1000 give 2000 before applyFactor.
		double result = getSozialabzugData().countOther() * constants.get_GH_PBP_Abzug();

	    return applyFactor(result);
	}
}
