/*
 * Three-state setting: NotDefined, WithKursliste or WithoutKursliste.
 */
package unnamed;

public enum KurslisteMode {

    NotDefined,
    WithKursliste,
    WithoutKursliste
}
