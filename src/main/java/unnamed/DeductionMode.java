/*
 * Deduction choices: flat, effective or none, with no attached behaviour.
 */
package unnamed;

public enum DeductionMode {
  Flat,
  Effective,
  None
}
