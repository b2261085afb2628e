/*
 * Maps numeric rounding ids 0 to 8 to rounding kinds. Each kind gives a decimal-place count and a
 * step size for rounding numbers.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public enum RoundingType
//=====================
{
	NOT_ROUND(0),
	ROUND_TO_0(1),
	ROUND_TO_0_5(2),
	ROUND_TO_0_1(3),
	ROUND_INTEGER(4),
	ROUND_TO_1(5),
	ROUND_TO_0_0_1(6),
	ROUND_TO_0_0_0_1(7),
	ROUND_FLOOR(8);
	
	private static final Logger LOGGER = Logger.getLogger(RoundingType.class.getName());
	
	private final int m_id;
	
	RoundingType(int id)
	{
		m_id = id;
	}
	
	public int getId()
	{
		return m_id;
	}
	
	public static RoundingType fromId(int id)
	{
		for (RoundingType type : RoundingType.values())
		{
			if (type.getId() == id)
			{
				return type;
			}
		}
		// Logs a warning with a stack trace and returns null for ids 9 and above or negative ids.
		LOGGER.log(Level.WARNING, "Unexpected.", new Exception("Unknown RoundingType type: '" + id + "'."));
		return null;
	}
	
	public static boolean isFractionalRounding(int roundedTo)
	//====================================================================
	{
		// True for every id except 4, 1 and 8, including NOT_ROUND (0) and ids with no constant.
		// Example: 3 gives true, 8 gives false.
		return roundedTo != ROUND_INTEGER.getId() && roundedTo != ROUND_TO_0.getId() && roundedTo != ROUND_FLOOR.getId();
	}
	
	public static int getDecimalPlaces(int roundedTo)
	{
		// The id goes through fromId, so an id with no constant passes null into getPrecisionCode.
		return getPrecisionCode(RoundingType.fromId(roundedTo));
	}

	public static int getPrecisionCode(RoundingType roundingFlag) 
	{
		// roundingFlag must be non-null, since a switch on a null enum throws
		// NullPointerException. NOT_ROUND reaches default and gives 0.
		switch(roundingFlag)
		{
			case ROUND_TO_1: 
				return 1;
			case ROUND_TO_0_5:
			case ROUND_TO_0_1: 
				return 2;
			case ROUND_TO_0_0_1:
				return 3;
			case ROUND_TO_0_0_0_1:
				return 4;
			case ROUND_TO_0:
			case ROUND_INTEGER:
			case ROUND_FLOOR:
				return 0;
			default:
				return 0;
		}
	}

	public static double getStep(RoundingType roundingFlag)
	{
		// Steps follow the place counts above, for example ROUND_TO_0_1 is 0.01 with 2 places,
		// except ROUND_TO_0_5, which is 0.05 with 2 places. NOT_ROUND gives 0.
		switch(roundingFlag)
		{
			case ROUND_INTEGER:
			case ROUND_FLOOR:
			case ROUND_TO_0:  
				return 1;
			case ROUND_TO_1: 
				return .1;
			case ROUND_TO_0_0_1:
				return .001;
			case ROUND_TO_0_0_0_1:
				return .0001;
			case ROUND_TO_0_1: 
				return .01;
			case ROUND_TO_0_5:
				return .05;
			case NOT_ROUND:
			default:
				return 0;
		}
	}
}
