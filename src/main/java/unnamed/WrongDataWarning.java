/*
 * Localized warning that hands all its arguments to its base and reports WrongDataWarning as its
 * name.
 */
package unnamed;

import java.util.Locale;

public class WrongDataWarning extends LocalizedWarning 
{
	public WrongDataWarning(String callerTag, String kz, Locale locale, Object... params) 
	{
		super(callerTag, kz, locale, params);
	}

	@Override
	protected String getWarningName() { return "WrongDataWarning"; }
}
