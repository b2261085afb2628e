package unnamed;

import java.math.BigDecimal;

/**
 * Keeps the distributed debt interest total of a canton (source, the repartition's result: its
 * own uncovered interest positive, the shares charged to it negative) and the output value
 * (target) in step. The output has the opposite sign: the debt interest the canton bears, so a
 * share of 100 charged to it is shown as 100 and an uncovered interest of 100 passed on as -100.
 */
public class UncoveredInterestOutputProcessor extends SourceTargetProcessor {

	@Override
	protected Object toTarget(Object sourceValue) {
		BigDecimal total = UncoveredInterestInputProcessor.toDecimal(sourceValue);
		return total == null ? null : total.negate();
	}

	@Override
	protected Object toSource(Object targetValue) {
		BigDecimal change = UncoveredInterestInputProcessor.toDecimal(targetValue);
		return change == null ? null : change.negate();
	}
}
