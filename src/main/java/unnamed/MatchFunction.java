/*
 * Tests whether a whole string matches a regular expression and returns Boolean true or false.
 * getDisplay type-checks both arguments and compiles the pattern, so a bad regex raises a
 * localized error. getValue compiles the pattern again and returns null for a bad pattern or for a
 * missing value or regex.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Formel:<br>
 * =match(String, Regex)<br>
 */
public class MatchFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(MatchFunction.class.getName());

    public MatchFunction() {
    }

    public MatchFunction(FormulaNode[] parms) {
        super(parms);
        // Exactly two argument nodes are allowed, so a third one is rejected too.
        if (parms == null || parms.length != 2) {
            throw new Error("Syntax: match(string, regex)");
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new MatchFunction(parms);
    }

    @Override
    public Object getDisplay() {
        // Parameter auswerten
        Object value = arguments[0].getDisplay();
        Object regex = arguments[1].getDisplay();

        if (!(value instanceof String) && !isOperandType(arguments[0])) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        if (!(regex instanceof String) && !isOperandType(arguments[1])) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        // An empty regex value skips the compile check here; getValue then returns null for it.
        if (!isNull(regex)) {
            try {
                Pattern.compile(regex.toString());
            } catch (PatternSyntaxException e) {
                throw new Error(localize("RegexError"));
            }
        }
        return getValue();
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object value = arguments[0].getValue();
        Object v  = arguments[1].getValue();

        Pattern regex = null;
        if (!isNull(v)) {
            try {
                regex = Pattern.compile(v.toString());
            } catch (PatternSyntaxException e) {
                return null;
            }
        }
        if (isNull(value) || regex == null) {
            return null;
        }

        // Values that are not Strings are matched through toString. matches() needs the entire
        // text to match, so "abc" matches "a.c" but not "b".
        Matcher m = regex.matcher(value.toString());
        if (m.matches()) {
            return new Boolean(true);
        } else {
            return new Boolean(false);
        }
    }

    @Override
    public String getName() {
        return "match";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "string, regex" + ")";
    }
}
