/*
 * The three modes a DependentCalc's calculate can be asked for.
 */
package unnamed;

public enum DependentMethod {
  STANDARD, FLAT, EFFECTIVE;
}
