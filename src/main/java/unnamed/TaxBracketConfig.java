package unnamed;

import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Configuration read by the bracket calculators; a null cap, factor or threshold means that step
 * is skipped.
 */
public interface TaxBracketConfig extends TaxCalcConfig {

	// for a cap (soft max)
	BigDecimal getCap();

	// for differentiated tax brackets (different rates for income ranges and couples vs. singles)
	AmountTriple[] getBrackets(boolean isCouple);
	/**
	 * Share of flat amounts subtracted from the total; null disables the subtraction.
	 */
	BigDecimal getCoupleFactor();

	// for income reductions
	BigDecimal getLowerThreshold();
	BigDecimal getBaseAmount();
	BigDecimal getStepAmount();
}
