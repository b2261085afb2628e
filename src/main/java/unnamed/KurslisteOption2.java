/*
 * Two constants, WithKursliste and WithoutKursliste, with no fields or behaviour.
 */
package unnamed;

public enum KurslisteOption2 {
  WithKursliste,
  WithoutKursliste
}
