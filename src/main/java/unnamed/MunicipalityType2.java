/*
 * The same list choice for MunicipalityListModel, which also uses it to pick its all-modules
 * cache.
 */
package unnamed;

public enum MunicipalityType2 {
    WGemeinden,
    VGemeinden
}
