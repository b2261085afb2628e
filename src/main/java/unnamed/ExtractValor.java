/*
 * Finds the first match of a pattern in a string and returns the first run of 1 to 8 digits inside
 * it, or null. The pattern is the default one unless argument 1 supplies another.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExtractValor
	extends AbstractOperandFunction
{
	private static final Logger LOGGER = Logger.getLogger
		(ExtractValor.class.getName());

		/**
		 * Matches "VNr", optional whitespace and 1 to 8 digits. For example, "Aktie VNr 1234567
		 * XY" yields "1234567".
		 */
		private static Pattern	VNR_PATTERN =
			Pattern.compile ("VNr\\s*\\d{1,8}\\s?");
		
		private static Pattern	DIGITS_PATTERN = Pattern.compile ("\\d{1,8}");

		@Override
	public String getFunctionName ()
	{
		return "extractValor";
	}

		@Override
	public String getSignature ()
	{
		String	sig = getFunctionName () + "(searchStr [, vnrPattern])";

		return sig;
	}

	@Override
	final protected Object evaluate (ScopeView scope)
	{
		Pattern	pattern = VNR_PATTERN;
		
		if (getOperandCount () > 1)
		{
			String	ptrnStr = (String) getOperand (1).getValue4 (scope);
				
			// A blank custom pattern, or one that fails to compile, leaves the default in place.
			if (ptrnStr != null && ptrnStr.trim ().length () > 0)
			{
				try
				{
					pattern = Pattern.compile (ptrnStr);
				}
				catch (Exception exc)
				{
					// invalid pattern: keep the default
					;
				}
			}
		}
		
		String	searchStr = (String) getOperand (0).getValue4 (scope);
		
		if (searchStr != null)
		{
			Matcher	matcherA = pattern.matcher (searchStr);
			
			// Only the first match is used. If a custom pattern matches text with no digits, the
			// result is null. A longer digit run yields only its first 8 digits.
			if (matcherA.find ())
			{
				// Extract the digit part
				Matcher	matcherB = DIGITS_PATTERN.matcher (matcherA.group ());
				
				if (matcherB.find ())
					return (matcherB.group ());
			}
		}
		
		return (null);
	}

		@Override
	protected int getMinArgCount ()
	{
		return 1;
	}

		@Override
	protected int getMaxArgCount ()
	{
		return 2;
	}
}
