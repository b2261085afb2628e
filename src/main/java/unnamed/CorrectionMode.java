package unnamed;

import java.util.logging.Level;

/**
 * Correction mode.
 */
enum CorrectionMode {

  /**
   * Constant names are matched case-insensitively by parse against stored settings values, so
   * renaming one changes which stored values match.
   */
  correctOpeningBalance,
  
  correctFaceValueQuantity,
  
  /* Negative balance is not automatically correctable. */
  negativeBalance;

  /**
   * Parse correction mode from supplied object.
   *
   * @param value value to parse
   * @return correction mode, may return <code>null</code> if specified value cannot be matched
   */
  public static CorrectionMode parse(final Object value) {
    // Non-String values, including null, never match and are logged.
    if(value instanceof String) {
      for(CorrectionMode mode : CorrectionMode.values()) {
        if(mode.name().equalsIgnoreCase((String)value)) {
          return mode;
        }
      }
    }

    // A warning with a stack trace is logged for every failed match, including null input.
    ClosingBalancePanel.logger.log(Level.WARNING, "Unexpected.", new Exception("Failed to match correction mode:" + value));

    return null;
  }
}
