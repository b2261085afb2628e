/*
 * Fixes shared start and end bounds of one calendar year, computed once by BasicTools when the
 * class is first loaded.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Holds year bounds (start/end).
 */
public abstract class YearBounds {

	private static final Logger logger = Logger.getLogger(YearBounds.class.getName());

	public static final Date startDate = BasicTools.getYearStart(2014);
	public static final Date endDate = BasicTools.getYearEnd(2014);

}
