package unnamed;

/**
 * A validator may keep state between checks, so call reset before starting a new check.
 */
public interface Validator {
  /**
   * Returns true if the value in the given table is considered valid.
   * 
   * @param table The table for which the prüfung should occur.
   * @return true If the values are valid, otherwise false.
   */
  boolean isValid(Table table);

  /**
   * Resets the validator for a new prüfung.
   */
  void reset();
}
