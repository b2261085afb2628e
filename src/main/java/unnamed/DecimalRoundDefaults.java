package unnamed;

import com.beltavia.core.domain.jaxb.DecimalRoundMode;
import com.beltavia.core.domain.jaxb.DecimalRoundType;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of a decimal entity: the mode, and the step as multiplier (0 rounds to whole numbers).
 * Without a mode, values are rounded half-up.
 */
public class DecimalRoundDefaults extends DecimalRoundType {

	public DecimalRoundDefaults() {
		super();
	}

	/**
	 * The rounding mode, or null for no rounding.
	 */
	public RoundingMode toRoundingMode() {
		DecimalRoundMode mode = getMode() != null ? getMode() : DecimalRoundMode.HALF_UP;
		switch (mode) {
		case HALF_DOWN:
			return RoundingMode.HALF_DOWN;
		case UP:
			return RoundingMode.UP;
		case DOWN:
			return RoundingMode.DOWN;
		case FLOOR:
			return RoundingMode.FLOOR;
		case CEILING:
			return RoundingMode.CEILING;
		case NO_ROUNDING:
			return null;
		default:
			return RoundingMode.HALF_UP;
		}
	}

	public BigDecimal round(BigDecimal value) {
		RoundingMode mode = toRoundingMode();
		if (value == null || mode == null) {
			return value;
		}
		return DecimalMath.roundToStep(value, mode, getMultiplier());
	}
}
