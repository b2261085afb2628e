/*
 * Selects which municipality list MunicipalityListFiller reads from the module data.
 */
package unnamed;

public enum MunicipalityType
{
	WGemeinden,
	VGemeinden
}
