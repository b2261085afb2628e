/*
 * Enum of module codes with numeric codes 0 to 44, looked up by code or by name. Unknown lookups
 * log a warning and fall back to CODE_NONE.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public enum ModuleCode
{
	CODE_NONE(0),
	AG(1),
	AI(2),
	AR(3),
	BE(4),
	BL(5),
	BS(6),
	FR(7),
	GE(8),
	GL(9),
	GR(10),
	JU(11),
	LU(12),
	NE(13),
	NW(14),
	OW(15),
	SG(16),
	SH(17),
	SO(18),
	SZ(19),
	TG(20),
	TI(21),
	UR(22),
	VD(23),
	VS(24),
	ZG(25),
	ZH(26),
	FL(27),
	CN(28),
	MWST(29),
	TaxDE(30),
	ATL(31),
	ATE(32),
	ATU(33),
	ATK(34),
	PLPIT(35),
	PLCIT(36),
	PLVAT(37),
	PLAKC(38),
	INPIT(39),
	INVATKA(40),
	ATP(41),
	PLZUS(42),
	PLPITP(43),
	LA(44);
	

	private static final Logger LOGGER  = Logger.getLogger(ModuleCode.class.getName());

	private int m_code;
	ModuleCode(int code)
	{
		m_code = code;
	}

	/**
	 * Narrowing to byte keeps every value, since all codes are below 128.
	 */
	public byte getCode()
	{
		return (byte) m_code;
	}

	public String getConstantName()
	{
		return name();
	}

	public boolean isCantonal()
	{
		// True for codes 1 through 26 inclusive, that is AG to ZH. CODE_NONE and codes from 27 up
		// give false.
		return getCode() >= AG.getCode() && getCode() <= ZH.getCode();
	}

	public static ModuleCode fromCode(int code)
	{
		ModuleCode module;
		for (ModuleCode entry : values())
		{
			module = entry;
			if (code == module.m_code)
				return module;
		}
		// The new Exception only supplies a stack trace for the warning; nothing is thrown.
		LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to find ModuleCode by code: " + code));
		return CODE_NONE;
	}
	
	public static ModuleCode fromName(String name)
	{
		for (ModuleCode entry : values())
		{
			// Case-insensitive, so "zh" finds ZH. A null name matches nothing and reaches
			// CODE_NONE.
			if (entry.getConstantName().equalsIgnoreCase(name))
				return entry;
		}
		// Null or empty names return CODE_NONE with no warning.
		if (name != null && name.length() > 0) {
			LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unable to find ModuleCode by name: " + name));
		}
			
		return CODE_NONE;
	}

    public static final String nameForCode(int code)
    {
    	// Unknown codes resolve to CODE_NONE, so their name comes back as "CODE_NONE".
    	ModuleCode module = fromCode(code);
    	if (module != null)
    		return module.getConstantName();
		return null;
    }

}
