/*
 * Household kinds passed as a set to HouseholdCalcService.
 */
package unnamed;

public enum HouseholdType {
	STANDARD, BASIC, 
	
	SINGLE, SINGLE_PARENT,  
	
	COUPLE
}
