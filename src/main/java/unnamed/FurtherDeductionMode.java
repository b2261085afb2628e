package unnamed;

/**
 * This enum selects the calculation variant passed to JobFurtherDeductionCalculation.
 */
public enum FurtherDeductionMode {
  STANDARD, FLAT, EFFECTIVE;
}
