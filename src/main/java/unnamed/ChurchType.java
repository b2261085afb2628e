/*
 * Distinguishes the municipality from four churches when looking up tax values.
 */
package unnamed;

public enum ChurchType {
   Municipality,
   ChurchReformed,
   ChurchRomanCatholic,
   ChurchChristianCatholic,
   ChurchIsraelic
}
