package unnamed;

/**
 * Tax data whose tables of securities a recalculator keeps up to date; reset schedules a new
 * recalculation.
 */
public interface Validator {
  /**
   * Returns true if the recalculator keeps the given table up to date, so that it may be updated.
   * 
   * @param table The table to check.
   * @return true If the table is updated by the recalculator, otherwise false.
   */
  boolean isUpdatable(Table table);

  /**
   * Schedules a new recalculation of the tables.
   */
  void reset();
}
