/*
 * Implements Str2Percent. The constructor that takes arguments rejects a missing first argument
 * with an Error. getValue parses a String argument through BasicTools.parseNumber. getDisplay
 * checks that the argument's display is a String or an operand type before returning that parsed
 * value.
 */
package unnamed;

import java.util.logging.Logger;

public class Str2PercentFunction extends FormulaFunction
{
    private static final Logger log = Logger.getLogger(Str2PercentFunction.class.getName());

    public Str2PercentFunction()
    {
    }

    public Str2PercentFunction(FormulaNode[] args)
    {
        super(args);
        if (args == null || args.length < 1 || args[0] == null)
            throw new Error("Syntax: " + getSyntax());
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] args)
    {
        return new Str2PercentFunction(args);
    }

    @Override
    public Object getValue()
    {
        Object val1 = arguments[0].getValue();
        if (val1 instanceof String)
        {
            return BasicTools.parseNumber((String) val1);
        }
        // Values that are not strings, numbers included, are not converted and yield null.
        return null;
    }

    @Override
    public Object getDisplay()
    {
        if (!(arguments[0].getDisplay() instanceof String) && !isOperandType(arguments[0]))
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        return getValue();
    }

    @Override
    public String getName()
    {
        return "Str2Percent";
    }

    @Override
    public String getSyntax()
    {
        return "Str2Percent(x)";
    }
}
