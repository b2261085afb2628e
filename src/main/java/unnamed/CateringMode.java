package unnamed;

/**
 * This enum selects the calculation variant passed to JobCateringCalculation: the amount for the
 * days (regular or shift, subsidized or not), the cap (MAX_) or the rate (RATE_) of each, the capped
 * total (STANDARD) or the full cap (MAXIMUM).
 */
public enum CateringMode {
  SUBSIDIZED, UNSUBSIDIZED, SHIFT_SUBSIDIZED, SHIFT_UNSUBSIDIZED,
  MAX_SUBSIDIZED, MAX_UNSUBSIDIZED, MAX_SHIFT_SUBSIDIZED, MAX_SHIFT_UNSUBSIDIZED,
  RATE_SUBSIDIZED, RATE_UNSUBSIDIZED, RATE_SHIFT_SUBSIDIZED, RATE_SHIFT_UNSUBSIDIZED,
  STANDARD, MAXIMUM;
}
