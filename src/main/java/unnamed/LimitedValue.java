package unnamed;

import java.util.logging.Logger;

/**
 * Value limited by optional minimum and maximum bounds, which are scaled by a reference rate.
 */
public class LimitedValue extends AbstractLimitedValue implements LimitRange {
	private static final Logger logger = Logger.getLogger(LimitedValue.class.getName());

	/**
	 * Lower limit.
	 */
	private FractionValue minBound = null;

	/**
	 * Upper limit.
	 */
	private FractionValue maxBound = null;

	/**
	 * Constructs a <code>LimitedValue</code> object.
	 *
	 * @param minBound Minimal allowed value.
	 * @param maxBound Maximal allowed value.
	 * @param referenceRate Rate used to calculate the min/max range.
	 * @param ignoreEmpty Whether empty values are ignored.
	 */
	public LimitedValue(final FractionValue minBound, final FractionValue maxBound,
			final FractionValue referenceRate, final boolean ignoreEmpty) {

		this.minBound = minBound;
		this.maxBound = maxBound;
		this.referenceRate = referenceRate;
		this.ignoreEmpty = ignoreEmpty;

		if (this.minBound != null) {
			this.minBound.addListener(this);
		}
		if (this.maxBound != null) {
			this.maxBound.addListener(this);
		}
		if (referenceRate != null) {
			referenceRate.addListener(this);
		}
		// Adjusts the current value once at construction, after the bounds and rate listeners are
		// attached.
		this.applyAdjustment((ValueRecord)this.getValue());
	}

	/** (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		this.getValue();
		// The copy shares the same bound and rate objects and registers itself as another listener
		// on them.
		return new LimitedValue(this.minBound, this.maxBound, this.referenceRate, this.ignoreEmpty);
	}

	/** {@inheritDoc}
	 */
	@Override
	protected void onUnbind() {
		// Detaches from the bounds and rate and drops them, so min and max are unbounded
		// afterwards.
		if (this.minBound != null) {
			this.minBound.removeListener(this);
			this.minBound = null;
		}
		if (this.maxBound != null) {
			this.maxBound.removeListener(this);
			this.maxBound = null;
		}
		if (this.referenceRate != null) {
			this.referenceRate.removeListener(this);
			this.referenceRate = null;
		}
	}

	/** {@inheritDoc}
	 */
	@Override
	protected Double getMinValue() {
		// A null bound returns null, which leaves that side unbounded.
		return this.minBound != null ? new Double(DataTools.getDoubleValue(this.minBound)) : null;
	}

	/** {@inheritDoc}
	 */
	@Override
	protected Double getMaxValue() {
		return this.maxBound != null ? new Double(DataTools.getDoubleValue(this.maxBound)) : null;
	}

	// -- LimitRange

	/** {@inheritDoc}
	 */
	@Override
	public AbstractValue getMinBound() {
		return this.minBound;
	}

	/** {@inheritDoc}
	 */
	@Override
	public AbstractValue getMaxBound() {
		return this.maxBound;
	}
}
