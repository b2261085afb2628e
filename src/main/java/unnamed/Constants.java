/*
 * Shared defaults for the canton form: the default canton code and name, single-entry option
 * sources for canton, country and municipality lists, and fixed amounts and limits. All fields are
 * public static and not final, so any code can reassign them, and every reader then sees the new
 * value.
 */
package unnamed;

import java.util.logging.Logger;

public final class Constants {
	
	private static final Logger logger = Logger.getLogger(Constants.class.getName());
	
    public static String defaultCanton = ModuleCode.NE.getConstantName();
    public static String cantonName = "Neuchâtel";
    public static String[] cantonCodes = new String[] { "==SYS.Kantone[13]" };
    public static String[] cantonCodesWithoutNE = new String[] { "==SYS.KantoneOhneNE" };
    public static String[] countryCodesWithoutCH = new String[] { "==SYS.Laender_OHNE_CH" };
    public static String[] municipalityCodesWithoutPLZ = new String[] { "=@=VGemeindeOhnePLZ" };
   
    /**
     * A one-entry array holding the empty string, not an empty array.
     */
    public static String emptyDefault[] = new String[] { "" };
    
    /**
     * Plain integers with no unit or currency attached here.
     */
    public static int maxPensionDeduction = 3600;
    public static int childAllowance = 2000; 
    public static int incomeCeiling = 48000;
    public static int wealthThreshold = 26000;

    public static int smallAmount = 1000;
    public static int minimumAmount = 200;
    public static int tinyAmount = 100;
    public static int mediumLimit = 7200;
    public static int upperLimit  = 12000;
}
