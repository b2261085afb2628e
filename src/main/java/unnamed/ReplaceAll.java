package unnamed;

import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Implements the function "replaceAll"
 * 
 * Replaces each substring of a given string, that matches the given regular expression, with the given replacement. 
 * The result is the same as that of the expression 
 * 
 * <code>Pattern.compile(regex).matcher(str).replaceAll(repl)</code>
 * 
 * Note that backslashes (\) and dollar signs ($) in the replacement string may 
 * cause the results to be different than if it were being 
 * treated as a literal replacement string.  Dollar signs may be treated as references 
 * to captured subsequences, and backslashes 
 * are used to escape literal characters in the replacement string.
 *    
 */
public class ReplaceAll extends FormulaFunction
{
	private static final Logger LOGGER = Logger.getLogger(ReplaceAll.class.getName());

	/**
	 * Constructor
	 */
	public ReplaceAll()
	{
		super();
	}

	/**
	 * Constructor
	 * @param arguments
	 */
	public ReplaceAll(FormulaNode[] arguments)
	{
		super(arguments);
		// Exactly three arguments are required; the individual nodes are not checked for null
		// here.
		if(     (arguments == null)
             || (arguments.length != 3)
            ) 
			throw new Error("Syntax: replaceAll(orig_string, regex, replace_with)");
	}

    /**
	 * returns a new instance of this function with the given arguments
	 * @param a the arguments
	 * @return new function instance
	 */
	@Override
	public FormulaFunction withArguments(FormulaNode[] a)
	{
		return new ReplaceAll(a);
	}

	/**
	 * the result value of this method
	 * @return value (calculated) of this function
	 */
	@Override
	public Object getDisplay()
	{
		Object x = this.arguments[0].getDisplay();
		Object y = this.arguments[1].getDisplay();
        Object z = this.arguments[2].getDisplay();

		if ( 		(     (x instanceof String || this.isOperandType(arguments[0]))
			          && (y instanceof String || this.isOperandType(arguments[1]))
			          && (z instanceof String || this.isOperandType(arguments[2]))
			      ) )
		{
 		  // The regex is compiled only to validate it, so a bad pattern becomes a localized error
 		  // on display, while getValue just returns null.
 		  if(!isNull(y)) {
		  	try {
				Pattern.compile(y.toString());
			} catch (PatternSyntaxException e) {
				throw new Error(localize("RegexError"));
			}
		  }
		  return getValue();
		}else
			throw new Error(localize("WrongFunctionArg") + " '" + this.getSyntax() + "'");

	}    

	
	/**
	 * returns the value of this function.
     * @return value (calculated) of this function
	 */
	@Override
	public Object getValue() {
		Object target = this.arguments[0].getValue();
		Object pattern = this.arguments[1].getValue();
		Object replacement = this.arguments[2].getValue();
		
		Pattern p = null;
		
		// A null pattern leaves p null, which makes the result null below.
		if( isNull(pattern) )
			; // just skip; p == null, see below
        else 
			try {
				p = Pattern.compile(pattern.toString());
			} catch (PatternSyntaxException pse) {
				return null; // regexp pattern does not compile.
			}
            
 		// Any null among target, pattern or replacement gives null; '$' and '\' in the replacement
 		// keep their Matcher meaning.
 		return isNull(target) || p == null || isNull(replacement) 
 		     ?  null 
 		     :  p.matcher(target.toString()).replaceAll(replacement.toString());
	}
	
	/**
	 * returns the name of this function
	 * @return name of this function (non-localized)
	 */
	@Override
	public String getName() {
		return "replaceAll";
	}

	/**
	 * returns the syntax of this function (non-localized)
	 * @return syntax of this function
	 */
	@Override
	public String getSyntax()
	    {return "replaceAll(orig_string, regex, replace_with)";}
}
