/*
 * Keeps one path string, the data mark, in the user preferences node named after the application,
 * or optionally in the node for the previous tax year.
 */
package unnamed;

import com.beltavia.app.tool.AppRuntime;

import java.io.File;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * Stores the data mark path in the user preferences.
 */
public class DataMarkStore
{
	private static final Logger logger = Logger.getLogger(DataMarkStore.class
			.getName());

	private static Preferences userPreferences(boolean preferPreviousYear)
	{
		String nodeName = AppRuntime.getApplication().getShortName();
		if (preferPreviousYear)
		{
			// Every occurrence of the tax year digits is swapped; for example, short name X2024
			// with tax year 2024 becomes X2023.
			nodeName = nodeName.replaceAll(String.valueOf(AppConfig.getInstance().getTaxYear()), String.valueOf(AppConfig.getInstance().getTaxYear() - 1));
		}
			
		return Preferences.userRoot().node(nodeName);
	}

	public static String getDataMark(boolean preferPreviousYear)
	{
		return userPreferences(preferPreviousYear).get("DataMark", "");
	}

	public static void setDataMark(String value)
	{
		try
		{
			// Stored as an absolute path, always under the current year's node; exceptions are
			// ignored.
			value = new File(value).getAbsolutePath();
			userPreferences(false).put("DataMark", value);
		}
		catch (Exception x)
		{
			// silently swallow.
		}
	}
}
