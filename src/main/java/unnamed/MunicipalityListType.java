/*
 * Selects the list MunicipalityListBinder loads, WGemeinden or VGemeinden; its shorter constructor
 * uses VGemeinden.
 */
package unnamed;

public enum MunicipalityListType {
    WGemeinden,
    VGemeinden
}
