/*
 * The three modes a SidelineCalc's calculate can be asked for.
 */
package unnamed;

public enum SidelineMethod {
  STANDARD, FLAT, EFFECTIVE;
}
