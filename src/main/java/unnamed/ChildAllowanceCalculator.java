/*
 * Computes the child deduction for natural-person tax and returns it as a Double, or null when it
 * is not positive. The federal flag in argument 0 sends calculate() to calculateFromIncome.
 * Otherwise the canton chooses the method: FR uses an income-reduced per-child sum, NE an
 * alternative per-child sum, and all other cantons the standard sum of per-child constants. The
 * child count comes from the base class's person-counter snapshot, driven by the counter code in
 * argument 1. FR instead counts children directly from the child list.
 */
package unnamed;

import com.beltavia.module.NE.tax.data.TaxData;
import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ermittelt den Kinderabzug.
 */
public class ChildAllowanceCalculator extends AbzugCalculatorBase {
	private final static Logger logger = Logger.getLogger(ChildAllowanceCalculator.class.getName());

//-------------------------------------------------------------------------------------------

	// Constants
	
	// arg1: für Bund
	@Override protected int getSingleArgIndex() {return -1;}
	@Override protected int getBundArgIndex() {return 0;}
	/**
	 * Argument 1 holds the counter code passed to PersonCounter.calculate. The single-person index
	 * is -1, so isForSingle is always false here.
	 */
	protected int getCounterArgIndex() {return 1;}

//-------------------------------------------------------------------------------------------

	public ChildAllowanceCalculator(Arguments args) {
		super("GH_KinderAbzugCalculator", args);
	}

	//-------------------------------------------------------------------------------------------

	/**
	 * Gets the counter to be evaluated.
	 * @return The counter to be evaluated.
	 */
	protected int getCounter() {
		Arguments args = getArguments();
		int index = getCounterArgIndex();

		// A missing, null or non-numeric argument logs a warning and yields counter 0. A
		// fractional number is truncated by intValue.
		if (args.size() > index && args.get(index) != null && args.get(index) instanceof Number) {
			return ((Number)args.get(index)).intValue();
		}
		else {
			logger.log(Level.WARNING, "Unable to get a required argument.");
		}

		return 0;
	}

	//-------------------------------------------------------------------------------------------

	@Override
	public boolean isImplemented() {
    	// Only natural-person tax in the ten listed cantons is handled; any other type or canton
    	// returns false.
    	if (TaxType.TYPE_NP.equals(this.getTypeInfo())) {
        	switch (getKantonInfo()) {
    		case GL:
    		case GR:
    		case FL:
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
	        double result = 0;
	
	        // The federal flag takes precedence over the canton switch, so FR and NE use their own
	        // formulas only for the cantonal part.
	        if (this.isForBund()) result = calculateFromIncome();
	    	else {
	    		switch (getKantonInfo()) {
	    		case FR:
	    			result = calculateReducedAllowance();
	    			break;
	    		case NE:
	    			result = calculateAlternativeAllowance();
	    			break;
	    		// SO is listed but falls through to the default, so it shares the standard
	    		// calculation with every unlisted canton.
	    		case SO:
	    		default:
	    			result = calculateStandardAllowance();
	    		}
			}
	        // Zero or negative results become null. Any exception, such as a NullPointerException
	        // from a missing context or counter snapshot, is logged and also yields null.
	        if (result > 0.0) return new Double(result);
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
	 * Ermittelt die Anzahl der Kinder
     * @return Die Anzahl der Kinder.
     */
	private double calculateChildBase() {
		PersonCounter counter = this.getSozialabzugData();

		// The count is a double and may be fractional. A null snapshot from getSozialabzugData
		// throws here.
		return counter.calculate(getCounter(), this.isForBund());
	}

	/**
	 * Standardvariante: Summe der Kinderabzüge der Konstanten für jedes Kind.
	 * 
	 * @return Betrag des Kinderabzugs.
	 */
	private double calculateStandardAllowance() {
		IModuleConstantsNp constants = getModuleConstants();
		double childBase = this.calculateChildBase();
		double result = 0.0;
		
		// The loop runs once per started child, each index with its own get_Kinderabzug constant.
		// For example, a base of 2.5 gives lookups for 0.0, 1.0 and 2.0.
		for (double curChild = 0.0; curChild < childBase; curChild++) {
			result += constants.get_Kinderabzug(curChild);
		}

		return applyFactor(result);
	}

	/**
	 * Kinderabzug wird ueber das Einkommen gerechnet, falls die Bedingung des Zählers erfüllt ist,
	 * sonst nach der Standardvariante.
	 * 
	 * @return Der Kinderabzug.
	 */
	private double calculateFromIncome() {
		// When the counter condition holds, the tax-period fraction times the children's federal
		// deductions is used as is, without applyFactor.
		if (this.getSozialabzugData().usesCantonRule(getTaxContext().getModuleCode().isCantonal(), this.isForBund())) {
			return getTaxContext().getCalcSettings().taxPeriodFractionDays.getDoubleValue() * getTaxContext().getCalcSettings().kindList.kinderabzugB.getDoubleValue();
		}
		
		// When the condition fails, the standard sum runs with federal constants: isForBund is
		// true on this path, so getModuleConstants returns NpConstants.getFederalConstants().
		return calculateStandardAllowance();
	}

	/**
	 * Kinderabzug pro Kind mit Reduktion um 100 je Kind für jede angefangenen 1000 steuerbaren Einkommens
	 * über der Grenze, höchstens bis zum reduzierten Abzug.
     * 
     * @return Kinderabzug
     */
    private double calculateReducedAllowance() {
    	double result = 0.0;
    	double abzugVolleKinder = 0.0;
    	double abzugReduzierteKinder = 0.0;
    	double kinder = 0.0;
    	
    	// Without a tax context the result stays 0, and applyFactor is applied to 0.
    	if (this.getTaxContext() != null) {
    		for (DetailRecord kind : this.getTaxContext().getCalcSettings().kindList.getRepeatables()) {
    			// Only children with a positive kinderabzugB are counted; the rest of the list is
    			// ignored.
    			if (kind.kinderabzugB.getDoubleValue() > 0) kinder++;
    		}
    		
    		double steuerbaresEinkommen = 0;

    		if (((TaxData) this.getTaxContext()).getIncome() != null) {
            	if (((TaxData) this.getTaxContext()).getIncome().income != null) {
        			steuerbaresEinkommen = DataTools.getDoubleValue(((TaxData) this.getTaxContext()).getIncome().income);
            	}
    		}
    		
    		// The negated comparison maps NaN to 0 as well as negative values.
    		if (!(steuerbaresEinkommen > 0.0)) {
        		steuerbaresEinkommen = 0;
    		}
    		
    		// Example with 2 children and income 75000: stufe is 72000, reduktion is 200, the full
    		// sum is 17000 and the floor is 14000. The 3000 excess makes 3 started thousands, so
    		// the result is 17000 - 600 = 16400, which stays above 14000.
    		double stufe = 62000.0 + 10000.0 * (kinder - 1.0);

    		double reduktion = 100.0 * kinder;
    		
    		// The first two children get the lower pair of amounts, and each further child gets
    		// the higher pair.
    		for (int i = 0; i < kinder; i++) {
    			if (i < 2) {
        			abzugVolleKinder += 8500.0;
        			abzugReduzierteKinder += 7000.0;
    			}
    			else {
        			abzugVolleKinder += 9500.0;
        			abzugReduzierteKinder += 8000.0;
    			}
    		}
    		result = abzugVolleKinder;
    		
    		if (steuerbaresEinkommen > stufe) {
    			double a = abzugVolleKinder - (Math.ceil ((steuerbaresEinkommen - stufe) / 1000.0) * reduktion);
    			// The reduced sum is a floor, so a large income never pushes the deduction below
    			// abzugReduzierteKinder.
    			result = Math.max (a, abzugReduzierteKinder);
    		}
    	}

    	return applyFactor(result);
    }

    /**
     * Ermittelt den Betrag des Kinderabzugs.
     * <p>
     * Werte:
     * <ul>
     * <li>1. Kind: 5'500
     * <li>2. Kind: 6'000
     * <li>3. Kind: 6'500
     * </ul>
     * 
     * @return Der Betrag des Kinderabzugs.
     */
    private double calculateAlternativeAllowance () {
    	double kinder = this.calculateChildBase ();
    	double result = 0.0;
    	double abzugKind = 0.0;
    	double reduzierterAbzug = 0.0;
    	double _Einkommen = 0.0;
    	
    	// A missing context, a missing income or a non-positive income returns 0 at once, without
    	// applyFactor, and calculate() then returns null.
    	if (this.getTaxContext() == null || ((TaxData) this.getTaxContext()).getIncome() == null || ((TaxData) this.getTaxContext()).getIncome().income == null) return 0.0;
		_Einkommen = DataTools.getDoubleValue(((TaxData) this.getTaxContext()).getIncome().income);
		if (_Einkommen <= 0.0) return 0.0;
		// Example with 1 child and income 72500: grenze is 70000, result is 5500 and the floor is
		// 4500. The 2500 excess gives (2500 / 1000) * 100 = 250, so the result becomes 5250.
		double grenze = 70000.0 + (kinder - 1.0) * 10000.0;
		double stufe = 100.0;
		
		for (int i = 0; i < kinder; i++) {
			if (i == 0) {
				result += 5500.0;
				reduzierterAbzug += 4500.0;
			}
			else if (i == 1) {
				result += 6000.0;
				reduzierterAbzug += 5000.0;
			}
			else {
				result += 6500.0;
				reduzierterAbzug += 5500.0;
			}
		}

	    //--- Grenze ueberschritten?
    	if (_Einkommen > grenze) {
    		// Math.ceil wraps the whole product, so the reduction grows in proportion to the
    		// excess rather than in steps of 1000.
    		double max = result - Math.ceil (((_Einkommen - grenze) / 1000.0) * stufe);
    		result = Math.max (max, reduzierterAbzug);
    	}

    	return applyFactor(result);
    }
}
