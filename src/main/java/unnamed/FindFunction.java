/*
 * find(string, regex [, start]) returns the offset of the first regex match, searching from a
 * start position, or -1 when there is no match. getDisplay checks the argument kinds and rejects
 * an out-of-range start and an uncompilable pattern with localized errors before calling getValue.
 * getValue returns null for those same cases instead of throwing. The constructor accepts only two
 * or three argument nodes.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class FindFunction extends FormulaFunction
{
    private static final Logger LOGGER = Logger.getLogger(FindFunction.class.getName());

    public FindFunction()
    {
    }

    public FindFunction(FormulaNode[] arguments)
    {
        super(arguments);

        // In our implementation arguments must be present
        if (arguments == null || arguments.length < 2 || arguments.length > 3)
            throw new Error("Syntax: find(string, regex [, start])");
    }

    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new FindFunction(arguments);
    }

    public Object getDisplay()
    {
        Object o1 = arguments[0].getDisplay();
        Object o2 = arguments[1].getDisplay();
        Object o3 = (arguments.length > 2) ? arguments[2].getDisplay() : null;
        if (arguments.length > 2)
        {
            if ((o1 instanceof String) || isOperandType(arguments[0]))
                if ((o2 instanceof String) || isOperandType(arguments[1]))
                    if ((o3 instanceof Number) || isOperandType(arguments[2]))
                    {
                        // A start from 0 up to the string length inclusive is accepted. For "abc",
                        // 0 to 3 pass and 4 throws WrongRegexStart.
                        if (o3 != null && !isNull(o1)) // does start correspond
                                                        // with string
                                                        // length?
                        {
                            String s = o1.toString();
                            int i = ((Number) o3).intValue();
                            if (i < 0 || i > s.length())
                            {
                                throw new Error(localize("WrongRegexStart"));
                            }
                        }
                        if (!isNull(o2)) // reject invalid patterns
                        {
                            try
                            {
                                // The pattern is compiled here only to validate it; getValue
                                // compiles it again.
                                Pattern.compile(o2.toString());
                            }
                            catch (PatternSyntaxException e)
                            {
                                throw new Error(localize("RegexError"));
                            }
                        }
                        return getValue();
                    }
        }
        else if ((o1 instanceof String) || isOperandType(arguments[0]))
            if ((o2 instanceof String) || isOperandType(arguments[1]))
            {
                if (!isNull(o2)) // reject invalid patterns
                {
                    try
                    {
                        Pattern.compile(o2.toString());
                    }
                    catch (PatternSyntaxException e)
                    {
                        throw new Error(localize("RegexError"));
                    }
                }
                return getValue();
            }
        // Reached whenever a kind check fails in either branch, because the nested ifs have no
        // else and fall through to here.
        throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
    }

    public Object getValue()
    {
        Object o1 = arguments[0].getValue();
        Object o2 = arguments[1].getValue();
        Object o3 = (arguments.length > 2) ? arguments[2].getValue() : null;
        Pattern pattern = null;
        if (!isNull(o2))
        {
            try
            {
                pattern = Pattern.compile(o2.toString());
            }
            catch (PatternSyntaxException e)
            {
                return null;
            }
        }
        if (isNull(o1) || pattern == null)
            return null;
        String s = o1.toString();
        // Without a third argument the search starts at offset 0.
        int i = (o3 != null) ? ((Number) o3).intValue() : 0;
        // An out-of-range start yields null here, whereas getDisplay throws for the same input.
        if ((i < 0) || (i > s.length()))
            return null;
        // Matching runs on the substring from i, so the match offset is relative to it and i is
        // added back. For example, find("abcabc", "c", 3) searches "abc", matches at 2, and
        // returns 5.
        Matcher m = pattern.matcher(s.substring(i));
        m.find();
        int j = 0;
        try
        {
            // When find returned false, Matcher.start throws IllegalStateException, which is
            // turned into -1 below.
            j = i + m.start();
        }
        catch (IllegalStateException e)
        {
            // no match found
            return new Integer(-1);
        }
        return new Integer(j);
    }

    public String getName()
    {
        return "find";
    }

    public String getSyntax()
    {
        return "find(string, regex [,start])";
    }
}
