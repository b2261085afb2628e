/*
 * The three modes a QualificationCalc's calculate can be asked for.
 */
package unnamed;

public enum QualificationMode {
  STANDARD, FLAT, EFFECTIVE;
}
