/*
 * Clamps a value into an optional range whose bounds come from subclasses. Each bound is scaled by
 * the reference rate, which counts as 1.0 when null or unset. The lower bound is tested first, so
 * it wins if the bounds cross.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractLimitedValue extends ValueAdjuster {
	private static final Logger logger = Logger.getLogger(AbstractLimitedValue.class.getName());

	protected FractionValue referenceRate;

	protected abstract Double getMinValue();
	protected abstract Double getMaxValue();

	/** {@inheritDoc}
	 */
	@Override
	public double adjust(double value) {
		// Adjust to limit.
		double rate = 1.0;
		if (this.referenceRate != null && !this.referenceRate.isUnset()) {
			rate = DataTools.getDoubleValue(this.referenceRate);
		}
		Double minValue = this.getMinValue();
		if (minValue != null) {
			// E.g. min 2 and rate 0.5 give 1.0, so an input of 0.8 returns 1.0.
			double min = minValue.doubleValue() * rate;
			if (value <= min) {
				return min;
			}
		}
		Double maxValue = this.getMaxValue();
		if (maxValue != null) {
			double max = maxValue.doubleValue() * rate;
			if (value >= max) {
				return max;
			}
		}
		return value;
	}
}
