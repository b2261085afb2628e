/*
 * Adds up the social deductions for natural-person tax by running four other calculators: child
 * allowances, UBP, PBP and child-care costs. Each part gets a new Arguments built from this
 * calculator's own arguments and marked ready. A part is computed only when its calculator reports
 * isImplemented for the current canton, and it counts as 0 when it returns null. Argument 0 is the
 * federal flag; the child and UBP parts use it to decide which flag value they append.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Calculates the total amount of social deductions for NP.
 */
public class SocialDeductionsTotalCalculator extends AbzugCalculatorBase {
	private final static Logger logger = Logger.getLogger(SocialDeductionsTotalCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	// Constants
	
	@Override protected int getSingleArgIndex() {return -1;}
	@Override protected int getBundArgIndex() {return 0;}

//-------------------------------------------------------------------------------------------

	/**
	 * Constructor for SocialDeductionsTotalCalculator.
	 */
	public SocialDeductionsTotalCalculator(Arguments args) {
		super("GH_SozialAbzuegeTotal_Calculator", args);
	}

	//-------------------------------------------------------------------------------------------

	@Override
	public boolean isImplemented() {
    	if (TaxType.TYPE_NP.equals(this.getTypeInfo())) {
        	switch (getKantonInfo()) {
    		case GL:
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
	        		result = calculateTotal();
	        		// The total is null when every part contributes 0.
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

	private double valueOrZero(Double nullable) {
		// Null stands for an absent or failed part, so it adds nothing to the total.
		if (nullable != null) return nullable.doubleValue();
		return 0.0;
	}

	private double calculateTotal() {
		double total = 0.0;
		
		total += sumChildAllowances();
		total += calculateUbpPart();
		total += calculatePbpPart();
		total += calculateChildcarePart();
		
		return total;
	}

	private Arguments copyArguments() {
		Arguments args = new Arguments(getArguments());
		// The new arguments are marked ready before any further values are appended and handed to
		// a sub-calculator.
		args.setReady(true);
		return args;
	}

	private double sumChildAllowances () {
		double sum = 0.0;

		// The federal case runs one child calculator with flag true and counter 0. The cantonal
		// case runs four calculators, with counter codes 1 to 4, and sums their results.
		if (this.isForBund()) {
			Arguments args = this.copyArguments();
			args.add(new Boolean(true));
			args.add(new Integer(0));
			ChildAllowanceCalculator calculator = new ChildAllowanceCalculator (args);
		    if (calculator.isImplemented()) {
		    	sum += this.valueOrZero(calculator.calculate());
		    }
		}
		else {
			// Example: if codes 1 and 3 give 6000 and 2000 and codes 2 and 4 give null, the sum is
			// 8000.
			for (int curChild = 1; curChild <= 4; curChild++) {
				Arguments args = this.copyArguments();
				args.add(new Boolean(false));
				args.add(new Integer(curChild));
		    	ChildAllowanceCalculator calculator = new ChildAllowanceCalculator (args);
			    if (calculator.isImplemented()) {
			    	sum += this.valueOrZero(calculator.calculate());
			    }
			}
		}

		return sum;
	}

	private double calculateUbpPart() {
	    boolean isForBund = this.isForBund();
		Arguments args = this.copyArguments();
	    //--- The added arg is the bund flag.
		args.add(new Boolean(isForBund));
	    // UBP receives the same federal flag this calculator read, so both the child and UBP parts
	    // follow one setting.
	    UbpAllowanceCalculator ubpCalculator = new UbpAllowanceCalculator(args);
	    if (ubpCalculator.isImplemented()) {
	    	return this.valueOrZero(ubpCalculator.calculate());
	    }
	    return 0.0;
	}

	private double calculatePbpPart() {
		Arguments args = this.copyArguments();
		// PBP receives the copied arguments unchanged, and its own isImplemented limits it to SO.
		PbpAllowanceCalculator pbpCalculator = new PbpAllowanceCalculator(args);
		if (pbpCalculator.isImplemented()) {
	    	return this.valueOrZero(pbpCalculator.calculate());
	    }
	    return 0.0;
	}

	private double calculateChildcarePart() {
		Arguments args = this.copyArguments();
		// Child-care costs are always cantonal, because ChildCareCostCalculator uses
		// NpConstants.forCanton whatever flag the copied arguments carry.
		ChildCareCostCalculator PbpCalculator = new ChildCareCostCalculator(args);
		if (PbpCalculator.isImplemented()) {
	    	return this.valueOrZero(PbpCalculator.calculate());
	    }
	    return 0.0;
	}
}
