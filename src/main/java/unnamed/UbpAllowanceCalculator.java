package unnamed;

import java.util.logging.Logger;

/**
 * Calculates UBP (Unterstuetzungsabzug) deductions for NP modules.
 */
public class UbpAllowanceCalculator extends AbzugCalculatorBase {
	private final static Logger logger = Logger.getLogger(UbpAllowanceCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	// Constants
	
	@Override protected int getSingleArgIndex() {return -1;}
	@Override protected int getBundArgIndex() {return 0;}

//-------------------------------------------------------------------------------------------

	/**
	 * Constructor for UbpAllowanceCalculator.
	 */
	public UbpAllowanceCalculator(Arguments args) {
		super("GH_UBP_AbzugCalculator", args);
	}

	//-------------------------------------------------------------------------------------------

	@Override
	public boolean isImplemented() {
    	if (TaxType.TYPE_NP.equals(this.getTypeInfo())) {
        	switch (getKantonInfo()) {
    		case GR:
    		case GL:
    		case FR:
    		case NE:
    		case NW:
    		case OW:
    		case SH:
    		case SO:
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
    public Double calculate() {
    	try {
	        double result = 0.0;
	
	        switch (getKantonInfo()) {
	        	default:
	        		result = calculateBaseAmount();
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
	 * Gets the base amount of the allowance.
	 * 
	 * @return Base amount of the allowance.
	 */
	private double calculateBaseAmount() {
		PersonTable table = getTaxContext().getCalcSettings().personList;
	    double factor;

	    // The federal flag selects the B amount, otherwise K; each is the full-year support
	    // deduction of the persons supported.
	    if (this.isForBund()) factor = table.supportDeductionB.getDoubleValue();
	    else factor = table.supportDeductionK.getDoubleValue();

	    // The full-year amount is cut to the tax period, e.g. 6500 over half a year gives 3250; a
	    // null context or field throws and calculate() returns null.
	    return getTaxContext().getCalcSettings().taxPeriodFractionDays.getDoubleValue() * factor;
	}
}
